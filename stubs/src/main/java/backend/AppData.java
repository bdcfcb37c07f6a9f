// Stand-in for the backend REST server: what the app-side areas (AccountRoutes, SocialRoutes,
// CommunityRoutes) share: users by id or token, relations kept as "a>b" keys, paging, times,
// password hashes and the notifications behind the Mine message badge.
package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AppData {
    static final String F = "/api/tbt-mall-front-api";
    static final String C = "/api/tbt-mall-common";
    static final SecureRandom RANDOM = new SecureRandom();

    private AppData() {
    }

    public static Map<String, Map<String, Object>> users() {
        return Store.table("users");
    }

    /** The user row of that id, or null. */
    public static Map<String, Object> user(String id) {
        return id == null ? null : users().get(id);
    }

    /** The user of that id; 400 "用户不存在" when there is none. */
    public static Map<String, Object> existing(String id) {
        Map<String, Object> user = user(id);
        if (user == null) throw Reply.fail(400, "400", "用户不存在");
        return user;
    }

    /** The logged-in user's row; 401 without a valid token or when the user is gone. */
    public static Map<String, Object> me(Req req) {
        Map<String, Object> user = user(Auth.requireUser(req));
        if (user == null) throw Reply.fail(401, "401", "登录已过期，请重新登录");
        return user;
    }

    /** The logged-in user's id, or null (anonymous viewer). */
    public static String viewer(Req req) {
        String id = Auth.userId(req);
        return user(id) == null ? null : id;
    }

    /** The first user whose field has that value, or null. */
    public static Map<String, Object> userBy(String field, Object value) {
        if (value == null) return null;
        for (Map<String, Object> user : AppData.<Map<String, Object>>rows("users")) {
            if (value.equals(user.get(field))) return user;
        }
        return null;
    }

    /** A snapshot of a table's values, in insertion order. */
    public static <V> List<V> rows(String table) {
        Map<String, V> map = Store.table(table);
        synchronized (map) {
            return new ArrayList<>(map.values());
        }
    }

    // Relations (follows, blocks, likes) are tables whose keys are "a>b", in the order made.

    public static boolean related(String table, String a, String b) {
        return Store.table(table).containsKey(a + ">" + b);
    }

    public static void relate(String table, String a, String b, boolean on) {
        if (on) Store.<Object>table(table).putIfAbsent(a + ">" + b, System.currentTimeMillis());
        else Store.table(table).remove(a + ">" + b);
    }

    /** The b's that a relates to (from = true) or the a's relating to b (from = false), newest first. */
    public static List<String> related(String table, String id, boolean from) {
        Map<String, Object> map = Store.table(table);
        List<String> ids = new ArrayList<>();
        synchronized (map) {
            for (String key : map.keySet()) {
                String[] ab = key.split(">", 2);
                if (ab[from ? 0 : 1].equals(id)) ids.add(0, ab[from ? 1 : 0]);
            }
        }
        return ids;
    }

    /** Drops every relation that names the id on either side. */
    public static void unrelateAll(String table, String id) {
        Map<String, Object> map = Store.table(table);
        synchronized (map) {
            map.keySet().removeIf(key -> key.startsWith(id + ">") || key.endsWith(">" + id));
        }
    }

    /** The 0-based page "page" (param pageName) of size "size" (param sizeName) of the list. */
    public static <T> List<T> page(List<T> all, Req req, String pageName, String sizeName, int defaultSize) {
        int size = Math.max(1, req.intParam(sizeName, defaultSize));
        int from = Math.max(0, req.intParam(pageName, 0)) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    public static <T> List<T> page(List<T> all, Req req, int defaultSize) {
        return page(all, req, "page", "size", defaultSize);
    }

    /** {"count": total, "datas": items}: the page shape of the "res" answers. */
    public static Map<String, Object> datas(List<?> items, int total) {
        return map("count", total, "datas", items);
    }

    /** An ordered map from key, value, key, value, ... */
    public static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        return map;
    }

    public static String str(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    public static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** "yyyy-MM-dd HH:mm:ss" of a time in ms. */
    public static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** "salt:sha256(salt + password)"; null for no password. */
    public static String hash(String password) {
        if (password == null) return null;
        byte[] salt = new byte[8];
        RANDOM.nextBytes(salt);
        String s = HexFormat.of().formatHex(salt);
        return s + ":" + sha256(s + password);
    }

    public static boolean matches(String password, Object hash) {
        if (password == null || !(hash instanceof String) || !((String) hash).contains(":")) return false;
        String[] parts = ((String) hash).split(":", 2);
        return MessageDigest.isEqual(sha256(parts[0] + password).getBytes(StandardCharsets.UTF_8),
            parts[1].getBytes(StandardCharsets.UTF_8));
    }

    private static String sha256(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Random digits, e.g. an SMS code. */
    public static String digits(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    /** Adds an unread notification of that type (e.g. "REMIND") and category for the user. */
    public static void notify(String userId, String type, String category, String title) {
        String id = Store.nextId();
        Store.<Map<String, Object>>table("notifications").put(id,
            map("id", id, "uid", userId, "type", type, "category", category, "title", title, "read", false,
                "createdTime", time(System.currentTimeMillis())));
    }
}
