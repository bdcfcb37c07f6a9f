// Stand-in for the backend REST server: the viewer side — the live square tabs (follow, live,
// upcoming, replay), anchor status, search, watching a room (enter, swipe list, leave), likes, click
// and comment counts, the anchor card, follow / block, subscribing to a scheduled live. Entering and
// leaving tell the anchor the counts (notices 18 and 1), a like the new total (notice 2). Data: see Live.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class LiveSquareRoutes implements Routes {

    @Override
    public void register(Router r) {
        // ---- square ----
        Live.route(r, "GET", "/audience/room/liveHot", req -> {
            String status = req.query("status") == null ? "16" : req.query("status");
            List<Map<String, Object>> rooms = new ArrayList<>();
            for (Map<String, Object> room : Live.rooms()) if (status.equals(room.get("status"))) rooms.add(room);
            if ("15".equals(status)) rooms.sort(Comparator.comparingLong(room -> Live.l(room.get("startTime"))));
            if ("16".equals(status)) rooms.sort(Comparator.comparingInt(room -> -Live.i(room.get("watchNum"))));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> room : Live.page(rooms, req.intParam("page", 0), req.intParam("size", 20))) {
                Map<String, Object> a = Live.anchorOfRoom(room);
                list.add(Live.map("number", room.get("number"), "homeCover", room.get("homeCover"), "squareCover", room.get("squareCover"),
                    "videoUrl", room.get("videoUrl"), "anchorName", a.get("name"), "anchorPic", a.get("pic"),
                    "likeNum", Live.s(room.get("likeNum")), "title", room.get("title"), "startTime", Live.s(room.get("startTime"))));
            }
            return Reply.ok(list);
        });
        Live.route(r, "GET", "/audience/user/follow", req -> {
            String uid = Auth.requireUser(req);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> a : followed(uid)) {
                Map<String, Object> room = showcase(a);
                if (room == null) continue;
                list.add(Live.map("number", room.get("number"), "homeCover", room.get("homeCover"), "squareCover", room.get("squareCover"),
                    "videoUrl", room.get("videoUrl"), "pic", a.get("pic"), "name", a.get("name"), "status", room.get("status")));
            }
            return Reply.ok(Live.page(list, req.intParam("page", 0), req.intParam("size", 20)));
        });
        Live.route(r, "GET", "/grapher/anchorInfo/findAnchorInfoByUid/{uid}", req -> {
            Map<String, Object> a = Live.anchorBy("uid", req.pathVar("uid"));
            if (a == null) return Live.code("800010", "您还不是主播");
            return Reply.ok(Live.map("id", a.get("id"), "name", a.get("name"), "number", a.get("number"), "pic", a.get("pic"),
                "auditStatus", a.get("auditStatus"), "status", a.get("status"), "isDelete", "0", "creator", a.get("uid"),
                "createTime", a.get("createTime"), "account", "anchor_" + a.get("number"), "tradeId", null));
        });

        // ---- search ----
        Live.route(r, "GET", "/audience/anchor/search", req -> {
            String uid = Live.uid(req);
            String keyword = req.query("keyword");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> a : Live.values("anchors")) {
                if (!Live.blank(keyword) && !String.valueOf(a.get("name")).contains(keyword) && !keyword.equals(a.get("number"))) continue;
                Map<String, Object> room = showcase(a);
                list.add(Live.map("uid", a.get("uid"), "pic", a.get("pic"), "name", a.get("name"), "nickName", a.get("name"),
                    "liveStatus", room == null ? "0" : room.get("status"), "number", room == null ? null : room.get("number"),
                    "followNum", String.valueOf(fans(Live.s(a.get("uid")))), "isFollow", following(uid, a) ? 1 : 0));
            }
            return Live.map("content", Live.page(list, req.intParam("page", 0), req.intParam("size", 20)), "totalElements", list.size());
        });
        Live.route(r, "GET", "/audience/live/search", req -> {
            String keyword = req.query("keyword");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> room : Live.rooms()) {
                Map<String, Object> a = Live.anchorOfRoom(room);
                if (!Live.blank(keyword) && !String.valueOf(room.get("title")).contains(keyword)
                    && !String.valueOf(a.get("name")).contains(keyword) && !keyword.equals(room.get("number"))) continue;
                list.add(Live.map("number", room.get("number"), "squareCover", room.get("squareCover"), "nickName", a.get("name"),
                    "name", a.get("name"), "pic", a.get("pic"), "uid", a.get("uid"), "startTime", Live.s(room.get("startTime")),
                    "status", room.get("status"), "liveStatus", room.get("status"), "title", room.get("title"), "videoUrl", room.get("videoUrl")));
            }
            return Live.map("content", Live.page(list, req.intParam("page", 0), req.intParam("size", 20)), "totalElements", list.size());
        });

        // ---- follow, anchor card, block ----
        Live.route(r, "POST", "/audience/anchor/user/{uid}/follow", req -> {
            String uid = Auth.requireUser(req);
            String target = req.pathVar("uid");
            if (target.equals(uid)) throw Reply.fail(400, "800050", "不能关注自己");
            if (Live.user(target) == null) throw Reply.fail(404, "800051", "用户不存在");
            boolean now = Live.t("follows").remove(uid + ":" + target) == null;
            if (now) Live.t("follows").put(uid + ":" + target, Live.map("uid", uid, "target", target, "liveNum", req.param("liveNum"),
                "time", System.currentTimeMillis()));
            return Reply.ok(Live.map("isFollow", now ? "1" : "0"));
        });
        Live.route(r, "GET", "/audience/anchor/uid/{uid}", req -> {
            Map<String, Object> a = Live.anchorBy("uid", req.pathVar("uid"));
            if (a == null) return Live.code("800052", "主播不存在");
            int likes = 0;
            List<Map<String, Object>> rooms = roomsOf(a);
            for (Map<String, Object> room : rooms) likes += Live.i(room.get("likeNum"));
            return Reply.ok(Live.map("pic", a.get("pic"), "name", a.get("name"), "followNum", String.valueOf(fans(Live.s(a.get("uid")))),
                "times", String.valueOf(rooms.size()), "likeNums", String.valueOf(likes), "isFollow", following(Live.uid(req), a) ? "1" : "0",
                "liveInfoResponseList", roomItems(rooms, req.intParam("page", 0), req.intParam("size", 3))));
        });
        Live.route(r, "GET", "/audience/anchor/uid/{uid}/recode", req -> {
            Map<String, Object> a = Live.anchorBy("uid", req.pathVar("uid"));
            if (a == null) return Live.code("800052", "主播不存在");
            return Reply.ok(roomItems(roomsOf(a), req.intParam("page", 0), req.intParam("size", 20)));
        });
        Router.Handler home = req -> {
            String me = Live.uid(req);
            String uid = req.pathVar("uid") == null ? me : req.pathVar("uid");
            Map<String, Object> u = Live.user(uid);
            if (u == null) throw Reply.fail(404, "800051", "用户不存在");
            Map<String, Object> a = Live.anchorBy("uid", uid);
            int likes = 0;
            long minutes = 0;
            for (Map<String, Object> room : a == null ? new ArrayList<Map<String, Object>>() : roomsOf(a)) {
                likes += Live.i(room.get("likeNum"));
                if (room.get("liveStartAt") != null && room.get("endAt") != null) {
                    minutes += (Live.l(room.get("endAt")) - Live.l(room.get("liveStartAt"))) / 60_000;
                }
            }
            int focus = 0;
            for (Map<String, Object> f : Live.values("follows")) if (uid.equals(f.get("uid"))) focus++;
            return Live.map("nickName", u.get("name"), "avatar", a == null ? u.get("avatar") : a.get("pic"),
                "fansNum", String.valueOf(fans(uid)), "focusNum", String.valueOf(focus), "postLikeNum", "0",
                "liveLikeNum", String.valueOf(likes), "totalDuration", String.valueOf(minutes), "isAnchor", a != null,
                "isFollow", me != null && Live.t("follows").containsKey(me + ":" + uid),
                "isBlock", me != null && Live.t("blocks").containsKey(me + ":" + uid));
        };
        Live.route(r, "GET", "/customer/home", home);
        Live.route(r, "GET", "/customer/home/{uid}", home);
        Live.route(r, "PUT", "/post/block/person/{id}/{block}", req -> {
            String uid = Auth.requireUser(req);
            if (Boolean.parseBoolean(req.pathVar("block"))) Live.t("blocks").put(uid + ":" + req.pathVar("id"), Live.map("time", System.currentTimeMillis()));
            else Live.t("blocks").remove(uid + ":" + req.pathVar("id"));
            return Reply.ok(null);
        });

        // ---- watching a room ----
        Live.route(r, "POST", "/audience/room/{no}", req -> {
            Map<String, Object> room = Live.room(req.pathVar("no"));
            if (room == null) return Live.code("101100", "直播间不存在");
            String uid = Live.uid(req);
            if (!"17".equals(room.get("status"))) {
                String viewer = uid != null ? uid : "device:" + req.param("deviceId");
                Map<String, Object> online = Live.sub(room, "online");
                Live.inc(room, "watchNum", 1);
                online.put(viewer, System.currentTimeMillis());
                room.put("onlineNum", online.size());
                Live.notify(room, 18, Live.map("watchNum", Live.s(room.get("watchNum"))));
                Live.notify(room, 1, Live.map("onlineNum", Live.s(room.get("onlineNum"))));
            }
            return Reply.ok(Live.roomBean(room, uid));
        });
        Live.route(r, "GET", "/audience/liveInfo/slidingList/{no}", req -> {
            String uid = Live.uid(req);
            List<Map<String, Object>> others = new ArrayList<>();
            for (Map<String, Object> room : Live.rooms()) if (Live.isLive(room) && !room.get("number").equals(req.pathVar("no"))) others.add(room);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> room : Live.page(others, req.intParam("page", 0), req.intParam("size", 10))) list.add(Live.roomBean(room, uid));
            return Reply.ok(list);
        });
        Live.route(r, "POST", "/audience/liveWatchRecord/leave", req -> {
            Map<String, Object> room = Live.room(req.param("liveNum"));
            if (room == null) return Reply.ok(null);
            String uid = Live.uid(req);
            Map<String, Object> online = Live.sub(room, "online");
            online.remove(uid != null ? uid : "device:" + req.param("deviceId"));
            room.put("onlineNum", online.size());
            Live.notify(room, 1, Live.map("onlineNum", Live.s(room.get("onlineNum"))));
            return Reply.ok(null);
        });
        Live.route(r, "GET", "/audience/room/{no}/like", req -> {
            Map<String, Object> room = Live.requireRoom(req.pathVar("no"));
            String uid = Live.uid(req);
            if (uid != null) Live.t("likes").put(room.get("number") + ":" + uid, Live.map("time", System.currentTimeMillis()));
            String likes = Live.inc(room, "likeNum", 1);
            Live.notify(room, 2, Live.map("likeNum", likes));
            return Reply.ok(likes);
        });
        Live.route(r, "GET", "/audience/room/{no}/liveCount", req -> {
            Map<String, Object> room = Live.requireRoom(req.pathVar("no"));
            Live.inc(Live.sub(room, "counts"), String.valueOf(req.query("type")), 1);
            if (!Live.blank(req.query("productNumber"))) Live.inc(room, "clickNum", 1);
            return Reply.ok(null);
        });
        Live.route(r, "POST", "/audience/liveRemindRecord/open", req -> remind(req, true));
        Live.route(r, "POST", "/audience/liveRemindRecord/close", req -> remind(req, false));
    }

    private static Object remind(Req req, boolean on) {
        String uid = Auth.requireUser(req);
        Map<String, Object> room = Live.requireRoom(req.param("liveNumber"));
        if (!"15".equals(room.get("status"))) return Live.code("800053", "直播已开始");
        String key = uid + ":" + room.get("number");
        if (on) Live.t("reminds").put(key, Live.map("uid", uid, "number", room.get("number"), "time", System.currentTimeMillis()));
        else Live.t("reminds").remove(key);
        return Reply.ok(null);
    }

    private static boolean following(String uid, Map<String, Object> anchor) {
        return uid != null && Live.t("follows").containsKey(uid + ":" + anchor.get("uid"));
    }

    private static int fans(String uid) {
        int n = 0;
        for (Map<String, Object> f : Live.values("follows")) if (uid.equals(f.get("target"))) n++;
        return n;
    }

    private static List<Map<String, Object>> followed(String uid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> f : Live.values("follows")) {
            Map<String, Object> a = uid.equals(f.get("uid")) ? Live.anchorBy("uid", Live.s(f.get("target"))) : null;
            if (a != null) list.add(0, a);
        }
        return list;
    }

    private static List<Map<String, Object>> roomsOf(Map<String, Object> anchor) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> room : Live.rooms()) if (anchor.get("id").equals(room.get("anchorId"))) list.add(room);
        return list;
    }

    /** The anchor's room to show: the live one, else the next scheduled, else the latest. */
    private static Map<String, Object> showcase(Map<String, Object> anchor) {
        Map<String, Object> upcoming = null;
        Map<String, Object> latest = null;
        for (Map<String, Object> room : roomsOf(anchor)) {
            if (Live.isLive(room)) return room;
            if ("15".equals(room.get("status")) && (upcoming == null || Live.l(room.get("startTime")) < Live.l(upcoming.get("startTime")))) upcoming = room;
            if (latest == null) latest = room;
        }
        return upcoming != null ? upcoming : latest;
    }

    private static List<Object> roomItems(List<Map<String, Object>> rooms, int page, int size) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> room : Live.page(rooms, page, size)) {
            list.add(Live.map("number", room.get("number"), "homeCover", room.get("homeCover"), "squareCover", room.get("squareCover"),
                "videoUrl", room.get("videoUrl"), "title", room.get("title"), "videoNum", Live.s(room.get("watchNum")),
                "status", room.get("status"), "startTime", Live.s(room.get("startTime"))));
        }
        return list;
    }
}
