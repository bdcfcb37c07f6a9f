// Stand-in for the backend REST server: the community. Categories, topics, posts (video topicType
// "0" / pictures "1"), likes, comments, reports (of posts and live rooms), goods search and linking
// goods to a post or live room (the list of a channel's goods is LiveRoutes'), and the VOD upload used
// for short videos (GET C/vod/signature, then multipart POST /vod/upload with signature, video, cover
// -> data {fileId, videoURL, coverURL}).
// Tables: posts, postLikes ("postId>uid"), comments, topics, goods, injectGoods ("TYPE/channel" ->
// spu ids), vodSignatures, vodFiles, complaints; Store value "post.categories". The post service
// answers {"code":"10000","msg","res"}; post/save without login answers code "80000".
package backend;

import static backend.AppData.C;
import static backend.AppData.F;
import static backend.AppData.blank;
import static backend.AppData.map;
import static backend.AppData.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the community endpoints on the shared Router, reading and writing the Store tables that
 * AppData, Live, FileRoutes and SocialRoutes also use, with seed() refilling them after each
 * Store.clear(). Only posts whose auditStatus is 1 are listed, and visiblePost also lets a
 * publisher open or act on their own unpublished posts, so the detail, like, comment and delete
 * routes all pass through it. A video post (topicType "0") can only be saved after /vod/upload has
 * stored a vodFiles row for the same user; its fileId goes to post/save, which also takes that
 * row's cover when none is sent. List routes build newest-first lists by inserting each match at
 * index 0, then cut one page through AppData.page. Deleting a post through removePost, or a user
 * through forget, also drops its likes, comments and short-video goods link.
 */
public final class CommunityRoutes implements Routes {

    private static final String CATEGORIES = "post.categories";

    /** {"code":"10000","msg":"success","res":res}: the post service's answer. */
    static Reply res(Object res) {
        return Reply.envelope("10000", "success", "res", res);
    }

    static Map<String, Map<String, Object>> posts() {
        return Store.table("posts");
    }

    /** Likes on the posts of that user. */
    static int likesReceived(String uid) {
        int n = 0;
        for (Map<String, Object> post : AppData.<Map<String, Object>>rows("posts")) {
            if (uid.equals(post.get("pubId"))) n += AppData.related("postLikes", str(post.get("id")), true).size();
        }
        return n;
    }

    @Override
    public void register(Router router) {
        // Fixed paths first: post/{id} would take them.
        router.get(F + "/post/category/codes", req -> res(Store.get(CATEGORIES)));
        router.get(F + "/post/list", req -> {
            String category = req.query("category");
            return postPage(req, p -> published(p) && (blank(category) || category.equals(p.get("category"))));
        });
        router.get(F + "/post/myPosts", req -> {
            Object me = AppData.me(req).get("id");
            return postPage(req, p -> me.equals(p.get("pubId")));
        });
        router.get(F + "/post/user/{uid}", req -> postPage(req, p -> published(p) && req.pathVar("uid").equals(p.get("pubId"))));
        router.get(F + "/post/like/list", req -> {
            String me = (String) AppData.me(req).get("id");
            List<String> liked = AppData.related("postLikes", me, false);
            return postPage(req, p -> published(p) && liked.contains(str(p.get("id"))));
        });
        router.get(F + "/post/topic", req -> {
            List<Object> topics = new ArrayList<>();
            for (Map<String, Object> t : AppData.<Map<String, Object>>rows("topics")) if (!Boolean.TRUE.equals(t.get("isDelete"))) topics.add(t);
            return res(AppData.datas(AppData.page(topics, req, 100), topics.size()));
        });
        router.get(F + "/post/topic/{id}", req -> {
            Map<String, Object> topic = Store.<Map<String, Object>>table("topics").get(req.pathVar("id"));
            if (topic == null || Boolean.TRUE.equals(topic.get("isDelete"))) throw Reply.fail(400, "404", "话题不存在");
            List<Object> records = posts(p -> published(p) && ((List<?>) p.get("topicIds")).contains(topic.get("id")), AppData.viewer(req));
            Map<String, Object> answer = new HashMap<>(topic);
            answer.put("postVos", pageOf(records, req));
            return res(answer);
        });
        router.get(F + "/post/comment/{id}", req -> {
            List<Object> records = new ArrayList<>();
            for (Map<String, Object> c : AppData.<Map<String, Object>>rows("comments")) {
                if (!req.pathVar("id").equals(c.get("postId"))) continue;
                Map<String, Object> user = AppData.user(str(c.get("userId")));
                records.add(0, map("id", c.get("id"), "postId", c.get("postId"), "userId", c.get("userId"),
                    "nickname", user == null ? "已注销用户" : user.get("name"), "avatar", user == null ? null : user.get("avatar"),
                    "content", c.get("content"), "createdTime", str(c.get("createdTime")).replace(' ', 'T')));
            }
            return pageOf(records, req);
        });
        router.post(F + "/post/comment", req -> {
            Map<String, Object> me = AppData.me(req);
            Map<String, Object> post = visiblePost(req.param("postId"), (String) me.get("id"));
            String content = req.param("content");
            if (blank(content)) throw Reply.fail(400, "400", "评论内容不能为空");
            if (content.length() > 200) throw Reply.fail(400, "400", "评论不能超过200字");
            String id = Store.nextId();
            Store.<Map<String, Object>>table("comments").put(id, map("id", id, "postId", str(post.get("id")),
                "userId", me.get("id"), "content", content.trim(), "createdTime", AppData.time(System.currentTimeMillis())));
            if (!me.get("id").equals(post.get("pubId"))) AppData.notify(str(post.get("pubId")), "REMIND", "COMMENT", me.get("name") + " 评论了你的作品");
            return Reply.envelope("10000", "评论成功", "res", id);
        });
        router.post(F + "/post/save", CommunityRoutes::save);
        router.get(F + "/post/{id}/like", req -> res(like(visiblePost(req.pathVar("id"), AppData.viewer(req)), AppData.viewer(req))));
        router.put(F + "/post/{id}/like/{flag}", req -> {
            String me = (String) AppData.me(req).get("id");
            Map<String, Object> post = visiblePost(req.pathVar("id"), me);
            String id = str(post.get("id"));
            boolean on = "1".equals(req.pathVar("flag"));
            if (on && !AppData.related("postLikes", id, me) && !me.equals(post.get("pubId"))) {
                AppData.notify(str(post.get("pubId")), "REMIND", "LIKE", AppData.user(me).get("name") + " 赞了你的作品");
            }
            AppData.relate("postLikes", id, me, on);
            return res(like(post, me));
        });
        router.get(F + "/post/{id}", req -> {
            String viewer = AppData.viewer(req);
            Map<String, Object> post = visiblePost(req.pathVar("id"), viewer);
            Map<String, Object> detail = homePost(post, viewer);
            detail.put("id", Integer.parseInt(str(post.get("id"))));
            detail.put("commentCount", String.valueOf(commentCount(str(post.get("id")))));
            detail.put("followStatus", SocialRoutes.follows(viewer, str(post.get("pubId"))) ? "1" : "0");
            detail.put("updatedTime", str(post.get("updatedTime")));
            List<Object> topics = new ArrayList<>();
            for (Object topicId : (List<?>) post.get("topicIds")) {
                Map<String, Object> t = Store.<Map<String, Object>>table("topics").get(str(topicId));
                if (t != null) topics.add(map("id", t.get("id"), "name", t.get("name")));
            }
            detail.put("postTopics", topics);
            return res(detail);
        });
        router.delete(F + "/post/{id}", req -> {
            String me = (String) AppData.me(req).get("id");
            Map<String, Object> post = visiblePost(req.pathVar("id"), me);
            if (!me.equals(post.get("pubId"))) throw Reply.fail(403, "403", "只能删除自己的作品");
            removePost(str(post.get("id")));
            return Reply.envelope("10000", "删除成功", "res", null);
        });

        router.post(F + "/complaint", req -> {
            Map<String, Object> me = AppData.me(req);
            String targetId = req.param("targetId");
            String type = req.param("complaintType");
            if (blank(targetId) || blank(type)) throw Reply.fail(400, "400", "请选择举报原因");
            if ("ShortVideo".equals(req.param("targetType"))) visiblePost(targetId, (String) me.get("id"));
            List<String> pictures = strings(req.json().get("reportPicture"));
            String id = Store.nextId();
            String now = AppData.time(System.currentTimeMillis());
            Map<String, Object> row = map("id", id, "number", me.get("id"), "nickName", me.get("name"), "pic", me.get("avatar"),
                "reportId", targetId, "targetType", req.param("targetType"), "complaintType", type,
                "content", req.param("reportDesc"), "reportPicture", String.join(",", pictures), "status", "Created",
                "createTime", now);
            Store.<Map<String, Object>>table("complaints").put(id, row);
            return Reply.ok(row);
        });
        router.get(F + "/complaint/mine", req -> {
            List<Object> content = new ArrayList<>();
            Object me = AppData.me(req).get("id");
            for (Map<String, Object> c : AppData.<Map<String, Object>>rows("complaints")) {
                if (!me.equals(c.get("number"))) continue;
                String pictures = str(c.get("reportPicture"));
                content.add(0, map("id", c.get("id"), "complaintType", c.get("complaintType"), "reportDate", c.get("createTime"),
                    "reportDesc", c.get("content"), "status", c.get("status"),
                    "reportPicture", pictures.isEmpty() ? List.of() : Arrays.asList(pictures.split(","))));
            }
            return map("content", Live.page(content, req.intParam("pageNumber", 1) - 1, req.intParam("pageSize", 20)),
                "totalElements", content.size());
        });

        router.get(F + "/product/search", req -> {
            String name = req.query("name");
            List<Object> products = new ArrayList<>();
            for (Map<String, Object> g : AppData.<Map<String, Object>>rows("goods")) {
                if (!blank(name) && !str(g.get("name")).contains(name.trim())) continue;
                products.add(map("id", g.get("id"), "mainPicture", g.get("mainPicture"), "name", g.get("name"),
                    "retailPrice", g.get("retailPrice"), "anchorBonus", g.get("anchorBonus"),
                    "invitationBonus", g.get("invitationBonus"), "unionAnchorBonus", g.get("unionAnchorBonus")));
            }
            return map("products", AppData.page(products, req, 20), "total", products.size());
        });
        router.post(F + "/inject-goods", req -> {
            String me = (String) AppData.me(req).get("id");
            String channel = req.param("channel");
            String type = req.param("type");
            if (blank(channel) || blank(type)) throw Reply.fail(400, "400", "参数错误");
            if ("SHORT_VIDIO".equals(type) && !me.equals(visiblePost(channel, me).get("pubId"))) {
                throw Reply.fail(403, "403", "只能为自己的作品关联商品");
            }
            List<String> spuIds = strings(req.json().get("spuIds"));
            for (String spuId : spuIds) {
                if (Store.table("goods").get(spuId) == null) throw Reply.fail(400, "400", "商品不存在");
            }
            Store.<List<String>>table("injectGoods").put(type + "/" + channel, new ArrayList<>(spuIds));
            if ("LIVE".equals(type)) {
                synchronized (Live.LOCK) {
                    Map<String, Object> room = Live.room(channel);
                    if (Live.isLive(room)) Live.notify(room, 31, map("goodsNum", String.valueOf(spuIds.size())));
                }
            }
            return Reply.message("关联成功");
        });

        router.get(C + "/vod/signature", req -> {
            String me = (String) AppData.me(req).get("id");
            String signature = UUID.randomUUID().toString().replace("-", "") + AppData.digits(8);
            Store.<Map<String, Object>>table("vodSignatures").put(signature,
                map("uid", me, "classId", req.query("classId"), "expires", System.currentTimeMillis() + 3600_000L));
            return map("code", "0", "msg", "success", "value", signature);
        });
        router.post("/vod/upload", CommunityRoutes::upload);
    }

    private static Object save(Req req) {
        String me = AppData.viewer(req);
        if (me == null) return Reply.envelope("80000", "登录已过期，请重新登录", "res", null);
        JsonObject body = req.json();
        String topicType = req.param("topicType");
        List<Map<String, Object>> attachments = new ArrayList<>();
        JsonElement list = body.get("attachments");
        if (list != null && list.isJsonArray()) {
            for (JsonElement a : list.getAsJsonArray()) {
                JsonObject o = a.getAsJsonObject();
                if (o.get("url") == null || o.get("url").isJsonNull()) continue;
                attachments.add(map("url", o.get("url").getAsString(), "duration", intOf(o, "duration"),
                    "width", intOf(o, "width"), "height", intOf(o, "height")));
            }
        }
        if (!"0".equals(topicType) && !"1".equals(topicType)) throw Reply.fail(400, "400", "作品类型不正确");
        if (attachments.isEmpty()) throw Reply.fail(400, "400", "0".equals(topicType) ? "请上传视频" : "请上传图片");
        if ("1".equals(topicType) && attachments.size() > 9) throw Reply.fail(400, "400", "最多上传9张图片");
        String cover = req.param("cover");
        String fileId = req.param("fileId");
        if ("0".equals(topicType)) {
            Map<String, Object> file = Store.<Map<String, Object>>table("vodFiles").get(String.valueOf(fileId));
            if (file == null || !me.equals(file.get("uid"))) throw Reply.fail(400, "400", "视频不存在，请重新上传");
            if (blank(cover)) cover = str(file.get("coverURL"));
        } else if (blank(cover)) {
            cover = str(attachments.get(0).get("url"));
        }
        List<String> topicIds = new ArrayList<>();
        for (String id : strings(body.get("topicIds"))) {
            if (Store.table("topics").get(id) != null) topicIds.add(id);
        }
        String id = Store.nextId();
        long now = System.currentTimeMillis();
        posts().put(id, map("id", id, "pubId", me, "topicType", topicType, "topic", req.param("topic"),
            "content", req.param("content"), "category", req.param("category"), "cover", cover, "attachments", attachments,
            "topicIds", topicIds, "fileId", fileId, "reference", req.param("reference"), "auditStatus", 1,
            "auditRejectReason", null, "createdTime", AppData.time(now), "updatedTime", now));
        return Reply.envelope("10000", "发布成功", "res", id);
    }

    private static Object upload(Req req) {
        Map<String, Object[]> parts = multipart(req);
        String signature = parts.containsKey("signature")
            ? new String((byte[]) parts.get("signature")[1], StandardCharsets.UTF_8) : req.param("signature");
        Map<String, Object> sig = Store.<Map<String, Object>>table("vodSignatures").get(String.valueOf(signature));
        if (sig == null || (Long) sig.get("expires") < System.currentTimeMillis()) throw Reply.fail(403, "403", "上传签名无效");
        Object[] video = parts.get("video");
        if (video == null || ((byte[]) video[1]).length == 0) throw Reply.fail(400, "400", "缺少视频文件");
        String fileId = Store.nextId();
        String videoPath = "/files/vod/" + fileId + extension((String) video[0], ".mp4");
        FileRoutes.files().put(videoPath, (byte[]) video[1]);
        Object[] cover = parts.get("cover");
        // Without a cover the VOD service makes a snapshot: here a plain frame.
        String coverPath = "/files/vod/" + fileId + (cover == null ? ".png" : extension((String) cover[0], ".jpg"));
        FileRoutes.files().put(coverPath, cover == null ? FileRoutes.png(180, 320, 0x333333) : (byte[]) cover[1]);
        Map<String, Object> file = map("fileId", fileId, "videoURL", BackendServer.url(videoPath), "coverURL", BackendServer.url(coverPath));
        Map<String, Object> row = new HashMap<>(file);
        row.put("uid", sig.get("uid"));
        Store.<Map<String, Object>>table("vodFiles").put(fileId, row);
        return Reply.ok(file);
    }

    private static String extension(String fileName, String fallback) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        return dot < 0 ? fallback : fileName.substring(dot).toLowerCase();
    }

    /** The parts of a multipart/form-data body: name -> {file name or null, bytes}. */
    private static Map<String, Object[]> multipart(Req req) {
        Map<String, Object[]> parts = new HashMap<>();
        String type = req.header("Content-Type");
        Matcher m = type == null ? null : Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (m == null || !m.find()) return parts;
        byte[] body = req.bodyBytes();
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                parts.put(name.group(1), new Object[]{file.find() ? file.group(1) : null,
                    Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2))});
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static int intOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    /** A JSON array (or comma list) as strings. */
    private static List<String> strings(JsonElement element) {
        List<String> values = new ArrayList<>();
        if (element == null || element.isJsonNull()) return values;
        if (element.isJsonArray()) {
            for (JsonElement e : (JsonArray) element) if (!e.isJsonNull()) values.add(e.getAsString());
        } else {
            for (String s : element.getAsString().split(",")) if (!s.isBlank()) values.add(s.trim());
        }
        return values;
    }

    private static boolean published(Map<String, Object> post) {
        return Integer.valueOf(1).equals(post.get("auditStatus"));
    }

    /** The post, if published or the viewer's own; else 400 code "404". */
    private static Map<String, Object> visiblePost(String id, String viewer) {
        Map<String, Object> post = id == null ? null : posts().get(id);
        if (post == null || !(published(post) || post.get("pubId").equals(viewer))) throw Reply.fail(400, "404", "作品不存在或已删除");
        return post;
    }

    private static Map<String, Object> like(Map<String, Object> post, String viewer) {
        String id = str(post.get("id"));
        return map("isLiked", viewer != null && AppData.related("postLikes", id, viewer),
            "likeNum", String.valueOf(AppData.related("postLikes", id, true).size()));
    }

    private static int commentCount(String postId) {
        int n = 0;
        for (Map<String, Object> c : AppData.<Map<String, Object>>rows("comments")) if (postId.equals(c.get("postId"))) n++;
        return n;
    }

    /** A post as HomePost (the feed item). */
    private static Map<String, Object> homePost(Map<String, Object> post, String viewer) {
        Map<String, Object> pub = AppData.user(str(post.get("pubId")));
        Map<String, Object> like = like(post, viewer);
        return map("id", str(post.get("id")), "topicType", post.get("topicType"), "cover", post.get("cover"),
            "topic", post.get("topic"), "content", post.get("content"), "category", post.get("category"),
            "pubId", post.get("pubId"), "pubNickname", pub == null ? null : pub.get("name"),
            "pubAvatar", pub == null ? null : pub.get("avatar"), "createdTime", post.get("createdTime"),
            "auditStatus", post.get("auditStatus"), "auditRejectReason", post.get("auditRejectReason"),
            "attachments", post.get("attachments"), "likes", map("likeNum", like.get("likeNum"), "liked", like.get("isLiked")));
    }

    /** The posts that pass, newest first, as HomePost. */
    private static List<Object> posts(Predicate<Map<String, Object>> filter, String viewer) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> post : AppData.<Map<String, Object>>rows("posts")) {
            if (filter.test(post)) list.add(0, homePost(post, viewer));
        }
        return list;
    }

    private static Reply postPage(Req req, Predicate<Map<String, Object>> filter) {
        List<Object> list = posts(filter, AppData.viewer(req));
        return res(AppData.datas(AppData.page(list, req, 20), list.size()));
    }

    /** {records, total, size, current (1-based), pages} of the requested 0-based page. */
    private static Map<String, Object> pageOf(List<Object> all, Req req) {
        int size = Math.max(1, req.intParam("size", 20));
        return map("records", AppData.page(all, req, 20), "total", all.size(), "size", size,
            "current", Math.max(0, req.intParam("page", 0)) + 1, "pages", (all.size() + size - 1) / size);
    }

    private static void removePost(String id) {
        posts().remove(id);
        AppData.unrelateAll("postLikes", id);
        Map<String, Map<String, Object>> comments = Store.table("comments");
        synchronized (comments) {
            comments.values().removeIf(c -> id.equals(c.get("postId")));
        }
        Store.table("injectGoods").remove("SHORT_VIDIO/" + id);
    }

    /** Removes the user's posts, likes and comments. */
    static void forget(String uid) {
        for (Map<String, Object> post : AppData.<Map<String, Object>>rows("posts")) {
            if (uid.equals(post.get("pubId"))) removePost(str(post.get("id")));
        }
        Map<String, Object> likes = Store.table("postLikes");
        synchronized (likes) {
            likes.keySet().removeIf(key -> key.endsWith(">" + uid));
        }
        Map<String, Map<String, Object>> comments = Store.table("comments");
        synchronized (comments) {
            comments.values().removeIf(c -> uid.equals(c.get("userId")));
        }
    }

    @Override
    public void seed() {
        Store.put(CATEGORIES, List.of(map("code", "", "name", "推荐"), map("code", "video", "name", "视频"),
            map("code", "skin", "name", "护肤"), map("code", "makeup", "name", "美妆"),
            map("code", "health", "name", "健康"), map("code", "cloth", "name", "服饰")));

        seedTopic("2001", "夏日护肤心得", "分享你的夏日护肤小技巧", 0xFFD966);
        seedTopic("2002", "今日穿搭", "晒出你的今日穿搭", 0x93C47D);
        seedTopic("2003", "健康生活", "运动、饮食与好习惯", 0x76A5AF);

        seedGoods("3001", "补水保湿面膜 10片装", "护肤", "59.90", "6.00", "3.00", "2.00", "S1001", 0xEA9999);
        seedGoods("3002", "轻薄防晒霜 SPF50", "护肤", "89.00", "9.00", "4.50", "3.00", "S1001", 0xF9CB9C);
        seedGoods("3003", "纯棉短袖T恤", "服饰", "79.00", "8.00", "4.00", "2.50", "W2001", 0x9FC5E8);
        seedGoods("3004", "每日坚果 750g", "食品", "99.00", "10.00", "5.00", "3.00", "W2001", 0xB4A7D6);

        FileRoutes.files().put("/files/vod/seed_1.mp4", "\0\0\0\u0018ftypmp42\0\0\0\0mp42isom".getBytes(StandardCharsets.ISO_8859_1));
        seedPost("4001", "10002", "1", "skin", "夏天的补水面膜分享", "敷完第二天上妆很服帖～", List.of("2001"), 1, null, 0xF4CCCC, 3);
        seedPost("4002", "10002", "0", "video", "一分钟学会清透底妆", "", List.of(), 1, null, 0xD9D2E9, 1);
        seedPost("4003", "10003", "1", "cloth", "今日份通勤穿搭", "简单舒服的T恤搭配", List.of("2002"), 1, null, 0xCFE2F3, 2);
        seedPost("4004", "10001", "1", "health", "早餐这样吃", "燕麦+坚果+水果", List.of("2003"), 1, null, 0xD9EAD3, 1);
        seedPost("4005", "10001", "1", "makeup", "试色合集", "", List.of(), 2, "图片不清晰，请重新上传", 0xFCE5CD, 1);
        posts().get("4002").put("fileId", "seed_1");

        AppData.relate("postLikes", "4001", "10001", true);
        AppData.relate("postLikes", "4001", "10003", true);
        AppData.relate("postLikes", "4003", "10002", true);
        Store.<List<String>>table("injectGoods").put("SHORT_VIDIO/4001", new ArrayList<>(List.of("3001")));
        seedComment("5001", "4001", "10003", "请问是哪款面膜？", "2024-06-01 12:00:00");
        seedComment("5002", "4001", "10002", "下方商品就是哦", "2024-06-01 12:05:00");
    }

    private static void seedTopic(String id, String name, String content, int colour) {
        String pic = "/files/topic/" + id + ".png";
        FileRoutes.files().put(pic, FileRoutes.png(120, 120, colour));
        Store.<Map<String, Object>>table("topics").put(id, map("id", id, "name", name, "content", content,
            "pic", BackendServer.url(pic), "isEnable", true, "isDelete", false, "minDuration", 0, "type", "0"));
    }

    private static void seedGoods(String id, String name, String category, String price, String anchor, String invitation,
                                  String union, String storeId, int colour) {
        String pic = "/files/goods/" + id + ".png";
        FileRoutes.files().put(pic, FileRoutes.png(160, 160, colour));
        Store.<Map<String, Object>>table("goods").put(id, map("id", id, "name", name, "categoryName", category,
            "mainPicture", BackendServer.url(pic), "retailPrice", price, "anchorBonus", anchor, "invitationBonus", invitation,
            "unionAnchorBonus", union, "storeId", storeId));
    }

    private static void seedPost(String id, String pubId, String topicType, String category, String topic, String content,
                                 List<String> topicIds, int auditStatus, String reason, int colour, int pictures) {
        List<Map<String, Object>> attachments = new ArrayList<>();
        for (int i = 1; i <= pictures; i++) {
            String path = "/files/community/" + id + "_" + i + ".png";
            FileRoutes.files().put(path, FileRoutes.png(180, 240, colour - i * 0x101010));
            attachments.add(map("url", BackendServer.url(path), "duration", 0, "width", 180, "height", 240));
        }
        String cover = str(attachments.get(0).get("url"));
        if ("0".equals(topicType)) attachments = List.of(map("url", BackendServer.url("/files/vod/seed_1.mp4"), "duration", 60000, "width", 720, "height", 1280));
        long time = 1717200000000L + Long.parseLong(id) * 3600_000L;
        posts().put(id, map("id", id, "pubId", pubId, "topicType", topicType, "topic", topic, "content", content,
            "category", category, "cover", cover, "attachments", attachments, "topicIds", topicIds, "fileId", null,
            "reference", null, "auditStatus", auditStatus, "auditRejectReason", reason, "createdTime", AppData.time(time),
            "updatedTime", time));
    }

    private static void seedComment(String id, String postId, String userId, String content, String time) {
        Store.<Map<String, Object>>table("comments").put(id, map("id", id, "postId", postId, "userId", userId,
            "content", content, "createdTime", time));
    }
}
