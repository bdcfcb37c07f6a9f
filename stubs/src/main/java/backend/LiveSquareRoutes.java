// Stand-in for the backend REST server: the viewer side — the live square tabs (follow, live,
// upcoming, replay), anchor status, search, watching a room (enter, swipe list, leave), likes, click
// and comment counts, the anchor card, subscribing to a scheduled live (follow, block and the user's
// card are SocialRoutes'). Entering and leaving tell the anchor the counts (notices 18 and 1), a like
// the new total (notice 2). Data: see Live.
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
                    "name", a.get("name"), "pic", a.get("pic"), "uid", a.get("uid"), "startTime", Live.time(Live.l(room.get("startTime")), "yyyy-MM-dd HH:mm:ss"),
                    "status", room.get("status"), "liveStatus", room.get("status"), "title", room.get("title"), "videoUrl", room.get("videoUrl")));
            }
            return Live.map("content", Live.page(list, req.intParam("page", 0), req.intParam("size", 20)), "totalElements", list.size());
        });

        // ---- anchor card (follow, block and the user's card: SocialRoutes) ----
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
        return SocialRoutes.follows(uid, Live.s(anchor.get("uid")));
    }

    private static int fans(String uid) {
        return AppData.related("follows", uid, false).size();
    }

    /** The anchors uid follows, newest first. */
    private static List<Map<String, Object>> followed(String uid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String target : AppData.related("follows", uid, true)) {
            Map<String, Object> a = Live.anchorBy("uid", target);
            if (a != null) list.add(a);
        }
        return list;
    }

    /** {live likes, minutes live} over the rooms of the user's anchor; null when the user is no anchor. */
    static long[] anchorTotals(String uid) {
        synchronized (Live.LOCK) {
            Map<String, Object> a = Live.anchorBy("uid", uid);
            if (a == null) return null;
            long[] totals = new long[2];
            for (Map<String, Object> room : roomsOf(a)) {
                totals[0] += Live.i(room.get("likeNum"));
                if (room.get("liveStartAt") != null && room.get("endAt") != null) {
                    totals[1] += (Live.l(room.get("endAt")) - Live.l(room.get("liveStartAt"))) / 60_000;
                }
            }
            return totals;
        }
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
