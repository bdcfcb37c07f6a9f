// Stand-in for the backend REST server: users and login tokens. POST .../auth/token (client credentials
// in a Basic header) issues an access/refresh token pair through the grant named by grantType; other
// routes call userId(req) / requireUser(req) to check "Authorization: Bearer <access token>".
// Users live in Store.table("users"): id -> {id, username (phone), password, name, avatar, phone}.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Auth {

    public interface Grant {
        /** The id of the user the request logs in, or throws a Reply.Fail. */
        String userId(Req req);
    }

    private static final Map<String, Grant> GRANTS = new ConcurrentHashMap<>();

    static {
        grant("password", req -> {
            Map<String, Object> user = userByName(req.param("username"));
            if (user == null || !String.valueOf(user.get("password")).equals(req.param("password"))) {
                throw Reply.fail(400, "400", "用户名或密码错误");
            }
            return (String) user.get("id");
        });
        grant("refresh_token", req -> {
            String userId = Store.<String>table("refreshTokens").remove(String.valueOf(req.param("refreshToken")));
            if (userId == null) throw Reply.fail(401, "401", "登录已过期，请重新登录");
            return userId;
        });
    }

    private Auth() {
    }

    /** Adds (or replaces) the handling of one grantType. */
    public static void grant(String grantType, Grant grant) {
        GRANTS.put(grantType, grant);
    }

    /** The token endpoint. */
    static Object token(Req req) {
        String basic = req.header("Authorization");
        if (basic == null || !basic.startsWith("Basic ")
            || !"app".equals(req.param("clientId")) || !"app_secret".equals(req.param("clientSecret"))) {
            throw Reply.fail(401, "401", "客户端认证失败");
        }
        Grant grant = GRANTS.get(String.valueOf(req.param("grantType")));
        if (grant == null) throw Reply.fail(400, "400", "不支持的授权类型");
        return issue(grant.userId(req));
    }

    /** A new token pair for the user, answered as the token endpoint does. */
    public static Map<String, Object> issue(String userId) {
        Map<String, Object> user = Store.<Map<String, Object>>table("users").get(userId);
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("sub", userId);
        payload.put("iss", "backend");
        payload.put("aud", "app");
        payload.put("client_id", "app");
        payload.put("scope", List.of("front"));
        payload.put("preferred_username", user == null ? null : user.get("username"));
        payload.put("name", user == null ? null : user.get("name"));
        payload.put("picture", user == null ? null : user.get("avatar"));
        payload.put("phone_number", user == null ? null : user.get("phone"));
        // "false" once the user logged in with a password that fails the strength rule (AccountRoutes)
        payload.put("password_strength", user == null || user.get("passwordStrength") == null ? "true" : user.get("passwordStrength"));
        payload.put("jti", UUID.randomUUID().toString());
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String access = b64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
            + b64.encodeToString(Reply.GSON.toJson(payload).getBytes(StandardCharsets.UTF_8)) + "."
            + UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString();
        Store.<String>table("accessTokens").put(access, userId);
        Store.<String>table("refreshTokens").put(refresh, userId);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("access_token", access);
        answer.put("refresh_token", refresh);
        answer.put("token_type", "bearer");
        answer.put("expires_in", 7200);
        answer.put("scope", "front");
        return answer;
    }

    /** The logged-in user's id, or null without a valid Bearer token. */
    public static String userId(Req req) {
        String header = req.header("Authorization");
        if (header == null || !header.startsWith("Bearer ")) return null;
        return Store.<String>table("accessTokens").get(header.substring(7));
    }

    /** As userId(req), answering 401 when nobody is logged in. */
    public static String requireUser(Req req) {
        String id = userId(req);
        if (id == null) throw Reply.fail(401, "401", "登录已过期，请重新登录");
        return id;
    }

    /** The user whose username (phone) is that, or null. */
    public static Map<String, Object> userByName(String username) {
        Map<String, Map<String, Object>> users = Store.table("users");
        synchronized (users) {
            for (Map<String, Object> user : users.values()) {
                if (user.get("username") != null && user.get("username").equals(username)) return user;
            }
        }
        return null;
    }
}
