// Stand-in for the backend REST server: anchors together — link mic (PK, type 1), the six-seat multi
// mic (type 2), the reserved auto-mic activities (type 3) and co-broadcast with a star anchor. A
// session ("live.sessions": key -> {key, type, host, activityId, members: room -> seat, pending:
// room -> invite, current}) lives from the first invite to its end; every step is told to the rooms
// involved through chat-room notices: 40 invite, 41 accepted (to the host; 51 with the seats to a
// multi-mic guest), 42 busy (the invited room is linked or invited already), 43 left, 44 refused, 50 no answer in 30 s, 52 invite withdrawn, 60 queue
// place; co-broadcast ("live.mixes": current room -> {target}): 48 partner paused/resumed/ended,
// 49 count of anchors co-broadcasting with the star.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class LinkMicRoutes implements Routes {
    private static final String L = "/api/tbt-live-core-server";
    private static final long ANSWER_MS = 30_000;
    private static final String RULE = "1. 自动连麦活动需提前报名，审核通过后按报名顺序排麦；\n"
        + "2. 活动开始后，主持主播开启自动连麦，系统依次邀请排队主播连麦；\n"
        + "3. 被邀请主播需处于直播中，30秒内未接受视为放弃本轮连麦；\n"
        + "4. 连麦过程中请遵守平台直播规范。";

    @Override
    public void register(Router r) {
        // ---- PK and multi mic ----
        Live.route(r, "POST", "/grapher/MLVB/queryOnlineAnchorList", req -> {
            String me = req.param("reqNumber");
            String search = req.param("searchColumn");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> room : Live.rooms()) {
                Map<String, Object> anchor = Live.anchorOfRoom(room);
                String number = Live.s(room.get("number"));
                if (!Live.isLive(room) || number.equals(me) || anchor == null) continue;
                if (!Live.blank(search) && !String.valueOf(anchor.get("name")).contains(search) && !number.equals(search)) continue;
                Map<String, Object> s = busySession(number);
                String status = s == null ? "0" : members(s).containsKey(number) && members(s).containsKey(me) ? "4"
                    : pending(s).containsKey(number) ? "3" : "1";
                list.add(Live.map("number", number, "anchorName", anchor.get("name"), "pic", anchor.get("pic"), "status", status));
            }
            return Reply.ok(Live.map("data", Live.page(list, req.intParam("pageNum", 1) - 1, req.intParam("pageSize", 20))));
        });
        Live.route(r, "POST", "/grapher/MLVB/connectRequest", req -> request(req, "1"));
        Live.route(r, "POST", "/grapher/MLVB/connectRequest/v2", req -> request(req, "2"));
        Live.route(r, "POST", "/grapher/MLVB/request/shutdown", req -> {
            String invited = req.param("invitedNumber");
            Map<String, Object> s = sessionOf(req.param("reqNumber"));
            if (s != null && pending(s).remove(invited) != null) {
                Live.notify(Live.room(invited), 52, Live.map("number", s.get("host")));
                dropIfIdle(s);
            }
            return Reply.ok(null);
        });
        Live.route(r, "POST", "/grapher/MLVB/dealConnectRequest", req -> {
            Map<String, Object> s = Live.t("sessions").get(req.param("sessionKey"));
            String invited = req.param("invitedNumber");
            if (s == null || pending(s).remove(invited) == null) return Live.code("800027", "连麦邀请已失效");
            String host = Live.s(s.get("host"));
            Map<String, Object> hostRoom = Live.room(host);
            Map<String, Object> invitedRoom = Live.room(invited);
            if ("0".equals(req.param("allowConnect"))) {
                Live.notify(hostRoom, 44, Live.map("number", invited, "name", name(invited), "isVersionLow", "0"));
                dropIfIdle(s);
                return Reply.ok(null);
            }
            if (!Live.isLive(hostRoom) || !Live.isLive(invitedRoom)) {
                dropIfIdle(s);
                return Live.code("800020", "对方未在直播");
            }
            if ("2".equals(s.get("type"))) {
                String seat = freeSeat(s);
                if (seat == null) return Live.code("800024", "麦位已满");
                members(s).put(invited, seat);
                Live.notify(hostRoom, 41, pkResponse(s, host, invited));
                Live.notify(invitedRoom, 51, micInfo(s, invited));
            } else {
                members(s).put(invited, "1");
                Live.notify(hostRoom, 41, pkResponse(s, host, invited));
                Live.notify(invitedRoom, 41, pkResponse(s, invited, host));
            }
            return Reply.ok(null);
        });
        Live.route(r, "PUT", "/grapher/MLVB/disconnect", req -> {
            String invited = req.param("invitedNumber");
            Map<String, Object> s = Live.t("sessions").get(req.param("sessionKey"));
            if (s == null && !Live.blank(req.query("activityId"))) {
                for (Map<String, Object> x : Live.values("sessions")) if (req.query("activityId").equals(x.get("activityId"))) s = x;
            }
            for (String n : Arrays.asList(req.param("reqNumber"), req.param("sessionKey"), invited)) if (s == null) s = sessionOf(n);
            if (s == null) return Reply.ok(null);
            // a guest of a multi or auto mic leaves alone (its app names itself, or only its token does);
            // the host, or either side of a PK, ends the session
            String leaver = invited;
            if (leaver == null && !"1".equals(s.get("type"))) {
                Map<String, Object> caller = Live.liveRoomOf(Live.anchorBy("uid", Live.uid(req)));
                leaver = caller == null ? null : Live.s(caller.get("number"));
            }
            if (!"1".equals(s.get("type")) && leaver != null && !leaver.equals(s.get("host")) && members(s).containsKey(leaver)) {
                leave(s, leaver);
            } else {
                end(s);
            }
            return Reply.ok(null);
        });
        Live.route(r, "POST", "/grapher/MLVB/start", req -> {
            Map<String, Object> room = Live.requireRoom(req.param("number"));
            if (!Live.isLive(room)) return Live.code("800017", "直播未开始");
            if (sessionOf(Live.s(room.get("number"))) != null) return Live.code("800025", "您正在连麦中");
            session("2", Live.s(room.get("number")), null);
            return Reply.ok(null);
        });
        Live.route(r, "POST", "/grapher/MLVB/close", req -> {
            Map<String, Object> s = sessionOf(req.param("number"));
            if (s != null && String.valueOf(s.get("host")).equals(req.param("number"))) end(s);
            return Reply.ok(null);
        });

        // ---- auto mic ----
        Live.route(r, "GET", "/grapher/MLVB/queryMicAnchorList", LinkMicRoutes::activityInfo);
        Live.route(r, "GET", "/grapher/MLVB/queryMicList", LinkMicRoutes::activityInfo);
        Live.route(r, "POST", "/grapher/MLVB/startAutoConnectRequest", req -> {
            Map<String, Object> activity = Live.t("activities").get(req.param("activityId"));
            if (activity == null) return Live.code("800030", "活动不存在");
            Map<String, Object> room = Live.requireRoom(req.param("reqNumber"));
            if (!Live.isLive(room)) return Live.code("800017", "直播未开始");
            if (sessionOf(Live.s(room.get("number"))) != null) return Live.code("800025", "您正在连麦中");
            activity.put("status", "ATTENDING");
            return next(session("3", Live.s(room.get("number")), Live.s(activity.get("id"))));
        });
        Live.route(r, "PUT", "/grapher/MLVB/connectNextRequest", req -> {
            Map<String, Object> s = sessionOf(req.param("reqNumber"));
            if (s == null || !"3".equals(s.get("type"))) return Live.code("800031", "自动连麦未开启");
            for (String id : Arrays.asList(req.param("enrollId"), Live.s(s.get("current")))) {
                Map<String, Object> done = id == null ? null : Live.t("enrolls").get(id);
                if (done != null) done.put("connectStatus", "COMPLETED");
            }
            for (String n : new ArrayList<>(members(s).keySet())) if (!n.equals(s.get("host"))) leave(s, n);
            for (String n : new ArrayList<>(pending(s).keySet())) {
                pending(s).remove(n);
                Live.notify(Live.room(n), 52, Live.map("number", s.get("host")));
            }
            return next(s);
        });
        Live.route(r, "GET", "/grapher/MLVB/queryAutomaticActivityList", req -> activities(req, false));
        Live.route(r, "GET", "/grapher/MLVB/queryHistoryAutomaticActivityList", req -> activities(req, true));
        Live.route(r, "POST", "/grapher/MLVB/enrollAutomaticActivity", req -> {
            Map<String, Object> anchor = Live.anchorBy("uid", Live.uid(req));
            if (anchor == null) anchor = Live.anchorById(req.param("anchorId"));
            if (anchor == null) return Live.code("800010", "您还不是认证主播");
            Map<String, Object> activity = Live.t("activities").get(req.param("activityId"));
            if (activity == null) return Live.code("800030", "活动不存在");
            if (!"ACTIVE".equals(activity.get("status"))) return Live.code("800032", "活动未开放报名");
            List<Map<String, Object>> enrolled = enrolls(activity);
            for (Map<String, Object> e : enrolled) if (anchor.get("id").equals(e.get("anchorId"))) return Live.code("800033", "您已报名该活动");
            if (enrolled.size() >= Live.i(activity.get("upper"))) return Live.code("800034", "报名人数已满");
            enroll(activity, anchor, req.param("name"), req.param("familyName"), "WAIT_CONNECT");
            return Reply.ok("报名成功，请按时参加连麦");
        });
        Live.route(r, "GET", "/grapher/MLVB/getAutoConnectMicRule", req -> Reply.ok(RULE));

        // ---- co-broadcast ----
        Live.route(r, "GET", L + "/liveUnion/getStarAnchorList", req -> {
            Map<String, Object> mine = Live.room(req.param("liveRome"));
            String name = req.param("nickname");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> a : Live.values("anchors")) {
                if (!Boolean.TRUE.equals(a.get("isStar")) || mine != null && a.get("id").equals(mine.get("anchorId"))) continue;
                if (!Live.blank(name) && !String.valueOf(a.get("name")).contains(name)) continue;
                Map<String, Object> room = Live.liveRoomOf(a);
                // status as the list shows it: 0 not live, 1 live (waiting to be linked), 2 live and linked already
                list.add(Live.map("id", Live.l(a.get("id")), "uid", Live.l(a.get("uid")), "number", a.get("number"), "pic", a.get("pic"),
                    "nickname", a.get("name"), "liveRome", room == null ? null : room.get("number"),
                    "status", room == null ? 0 : unionCount(room) > 0 ? 2 : 1,
                    "pullAddress", room == null ? null : Live.pullAddress(room)));
            }
            return Reply.ok(Live.page(list, req.intParam("pageNum", 1) - 1, req.intParam("pageSize", 20)));
        });
        Live.route(r, "POST", "/grapher/ml/createMix", req -> {
            Map<String, Object> current = Live.requireRoom(req.param("currentLiveNumber"));
            Map<String, Object> target = Live.room(req.param("targetLiveNumber"));
            if (!Live.isLive(current)) return Live.code("800017", "直播未开始");
            if (!Live.isLive(target)) return Live.code("800035", "对方未在直播");
            Live.t("mixes").put(Live.s(current.get("number")), Live.map("target", target.get("number"),
                "currentInputType", req.param("currentInputType"), "mode", req.param("mode")));
            current.put("unionStatus", "1");
            current.put("starLiveRomeNumber", target.get("number"));
            announceUnion(target);
            return Reply.ok(null);
        });
        Live.route(r, "PUT", "/grapher/ml/cancelMix/{current}/{target}", req -> {
            cancelMix(Live.room(req.pathVar("current")));
            return Reply.ok(null);
        });
    }

    // ---- sessions ----

    static Map<String, String> members(Map<String, Object> s) {
        return Live.sub(s, "members");
    }

    static Map<String, Object> pending(Map<String, Object> s) {
        return Live.sub(s, "pending");
    }

    /** The session the room hosts, sits in or is invited to, or null. */
    static Map<String, Object> sessionOf(String number) {
        if (number == null) return null;
        for (Map<String, Object> s : Live.values("sessions")) {
            if (members(s).containsKey(number) || pending(s).containsKey(number)) return s;
        }
        return null;
    }

    /**
     * The session that keeps the room from being invited: one it is linked in or invited to. A host
     * still alone in its session (waiting for answers, or seats all empty) is free; its app refuses
     * such invites itself.
     */
    static Map<String, Object> busySession(String number) {
        for (Map<String, Object> s : Live.values("sessions")) {
            if (pending(s).containsKey(number) || members(s).containsKey(number) && members(s).size() > 1) return s;
        }
        return null;
    }

    /** LiveRoomBean.mlvbType: the type of the room's session, "0" without one. */
    static String sessionTypeOf(String number) {
        Map<String, Object> s = sessionOf(number);
        return s == null || !members(s).containsKey(number) ? "0" : Live.s(s.get("type"));
    }

    private static Map<String, Object> session(String type, String host, String activityId) {
        String key = "mlvb" + Store.nextId();
        Map<String, Object> s = Live.map("key", key, "type", type, "host", host, "activityId", activityId, "rtcRoomId", "rtc_" + key);
        members(s).put(host, "0");
        Live.t("sessions").put(key, s);
        return s;
    }

    private static String name(String number) {
        Map<String, Object> room = Live.room(number);
        Map<String, Object> a = room == null ? null : Live.anchorOfRoom(room);
        return a == null ? "" : Live.s(a.get("name"));
    }

    private static Object request(Req req, String type) {
        String host = req.param("reqNumber");
        String invited = req.param("invitedNumber");
        Map<String, Object> hostRoom = Live.room(host);
        Map<String, Object> invitedRoom = Live.room(invited);
        if (!Live.isLive(hostRoom)) return Live.code("800017", "直播未开始");
        if (!Live.isLive(invitedRoom)) return Live.code("800020", "对方未在直播");
        if (host.equals(invited)) return Live.code("800021", "不能邀请自己");
        Map<String, Object> s = sessionOf(host);
        if ("2".equals(type)) {
            if (s == null || !"2".equals(s.get("type")) || !host.equals(s.get("host"))) return Live.code("800022", "请先开启多人连麦");
            if (members(s).size() + pending(s).size() > 6) return Live.code("800024", "麦位已满");
        } else if (s != null) {
            return Live.code("800025", "您正在连麦中");
        }
        if (busySession(invited) != null) {
            Live.notify(hostRoom, 42, Live.map("number", invited, "name", name(invited)));
            return Live.code("800026", "对方正在连麦中");
        }
        if (s == null) s = session(type, host, null);
        invite(s, invited);
        Map<String, Object> a = Live.anchorOfRoom(invitedRoom);
        return "2".equals(type) ? Reply.ok(Live.map("number", invited, "anchorName", a.get("name"), "pic", a.get("pic"), "status", "3"))
            : Reply.ok(s.get("key"));
    }

    /** Invites the room into the session (notice 40); no answer within 30 s withdraws it (notice 50 to both). */
    private static void invite(Map<String, Object> s, String invited) {
        String host = Live.s(s.get("host"));
        Map<String, Object> hostAnchor = Live.anchorOfRoom(Live.room(host));
        Map<String, Object> invite = Live.map("since", System.currentTimeMillis());
        pending(s).put(invited, invite);
        Live.notify(Live.room(invited), 40, Live.map("uid", hostAnchor.get("uid"), "reqNumber", host, "invitedNumber", invited,
            "reqNickName", hostAnchor.get("name"), "reqPic", hostAnchor.get("pic"), "sessionKey", s.get("key"),
            "mlvbType", s.get("type"), "anchorName", name(invited)));
        Live.later(ANSWER_MS, () -> {
            if (Live.t("sessions").get(Live.s(s.get("key"))) != s || pending(s).get(invited) != invite) return;
            pending(s).remove(invited);
            Live.notify(Live.room(invited), 50, Live.map("number", host, "name", name(host)));
            Live.notify(Live.room(host), 50, Live.map("number", invited, "name", name(invited)));
            dropIfIdle(s);
        });
    }

    /** A PK with nobody left in it ends. */
    private static void dropIfIdle(Map<String, Object> s) {
        if ("1".equals(s.get("type")) && members(s).size() <= 1 && pending(s).isEmpty()) Live.t("sessions").remove(Live.s(s.get("key")));
    }

    private static String freeSeat(Map<String, Object> s) {
        for (int seat = 1; seat <= 6; seat++) if (!members(s).containsValue(String.valueOf(seat))) return String.valueOf(seat);
        return null;
    }

    /** A member leaves (notice 43 with its number to it and to the host). */
    private static void leave(Map<String, Object> s, String number) {
        members(s).remove(number);
        Map<String, Object> done = Live.t("enrolls").get(Live.s(s.get("current")));
        if (done != null && "3".equals(s.get("type"))) done.put("connectStatus", "COMPLETED");
        Map<String, Object> notice = Live.map("number", number, "name", name(number));
        Live.notify(Live.room(number), 43, notice);
        Live.notify(Live.room(Live.s(s.get("host"))), 43, notice);
    }

    /** Ends the session: every member hears notice 43 with its own number, invitees 52. */
    private static void end(Map<String, Object> s) {
        Live.t("sessions").remove(Live.s(s.get("key")));
        for (String n : new ArrayList<>(members(s).keySet())) {
            if (!n.equals(s.get("host"))) {
                Map<String, Object> done = Live.t("enrolls").get(Live.s(s.get("current")));
                if (done != null && "3".equals(s.get("type"))) done.put("connectStatus", "COMPLETED");
            }
            Live.notify(Live.room(n), 43, Live.map("number", n, "name", name(n)));
        }
        for (String n : pending(s).keySet()) Live.notify(Live.room(n), 52, Live.map("number", s.get("host")));
        members(s).clear();
        pending(s).clear();
    }

    private static Map<String, Object> streamInfo(String number) {
        Map<String, Object> room = Live.room(number);
        Map<String, Object> a = Live.anchorOfRoom(room);
        return Live.map("number", number, "pic", a.get("pic"), "anchorName", a.get("name"), "title", room.get("title"),
            "pullAddress", Live.pullAddress(room), "pushAddress", Live.pushAddress(room), "chatId", room.get("chatId"),
            "streamName", Live.pullAddress(room), "liveStatus", 1, "status", 1);
    }

    /** Notice 41 for receiver, whose partner is partner. */
    private static Map<String, Object> pkResponse(Map<String, Object> s, String receiver, String partner) {
        String host = Live.s(s.get("host"));
        String invited = host.equals(receiver) ? partner : receiver;
        Map<String, Object> p = streamInfo(partner);
        List<Object> infos = new ArrayList<>();
        for (String n : members(s).keySet()) {
            Map<String, Object> info = streamInfo(n);
            info.put("mlvbKey", s.get("key"));
            infos.add(info);
        }
        return Live.map("id", s.get("key"), "mlvbKey", s.get("key"), "sessionKey", s.get("key"),
            "uid", Live.anchorOfRoom(Live.room(partner)).get("uid"), "reqNumber", host, "invitedNumber", invited,
            "reqNickName", name(host), "reqPic", p.get("pic"), "anchorName", p.get("anchorName"),
            "pullAddress", p.get("pullAddress"), "pushAddress", Live.pushAddress(Live.room(receiver)),
            "mlvbType", s.get("type"), "allowConnect", "1", "seatNo", members(s).get(invited),
            "rtcRoomId", s.get("rtcRoomId"), "rtcNumber", receiver, "rtcToken", "rtc_token_" + s.get("key") + "_" + receiver,
            "mlvbLiveInfos", infos);
    }

    /** Notice 51 for a multi-mic guest: the host and every seat. */
    private static Map<String, Object> micInfo(Map<String, Object> s, String receiver) {
        Map<String, Object> info = seat(s, Live.s(s.get("host")));
        List<Object> seats = new ArrayList<>();
        for (String n : members(s).keySet()) if (!n.equals(s.get("host"))) seats.add(seat(s, n));
        info.put("liveInfos", seats);
        info.put("rtcNumber", receiver);
        info.put("rtcToken", "rtc_token_" + s.get("key") + "_" + receiver);
        info.put("rtcRoomId", s.get("rtcRoomId"));
        return info;
    }

    private static Map<String, Object> seat(Map<String, Object> s, String number) {
        Map<String, Object> i = streamInfo(number);
        return Live.map("number", number, "pic", i.get("pic"), "anchorName", i.get("anchorName"), "pullAddress", i.get("pullAddress"),
            "pushAddress", i.get("pushAddress"), "seatNo", members(s).get(number), "sessionKey", s.get("key"), "isLoading", false);
    }

    /** The room ended: its sessions, invites and co-broadcasts end with it. */
    static void roomEnded(Map<String, Object> room) {
        String number = Live.s(room.get("number"));
        Map<String, Object> s = sessionOf(number);
        if (s != null) {
            if (pending(s).remove(number) != null) dropIfIdle(s);
            else if ("2".equals(s.get("type")) && !number.equals(s.get("host"))) leave(s, number);
            else end(s);
        }
        cancelMix(room);
        for (Map.Entry<String, Map<String, Object>> e : new ArrayList<>(Live.t("mixes").entrySet())) {
            if (number.equals(e.getValue().get("target"))) {
                Map<String, Object> current = Live.room(e.getKey());
                Live.notify(current, 48, Live.map("number", number, "status", "3"));
                cancelMix(current);
            }
        }
    }

    /** The room paused ("1") or resumed ("2"): anchors co-broadcasting with it hear notice 48. */
    static void roomStreamChanged(Map<String, Object> room, String status) {
        for (Map.Entry<String, Map<String, Object>> e : new ArrayList<>(Live.t("mixes").entrySet())) {
            if (room.get("number").equals(e.getValue().get("target"))) {
                Live.notify(Live.room(e.getKey()), 48, Live.map("number", room.get("number"), "status", status));
            }
        }
    }

    private static void cancelMix(Map<String, Object> current) {
        if (current == null) return;
        Map<String, Object> mix = Live.t("mixes").remove(Live.s(current.get("number")));
        current.put("unionStatus", "0");
        current.put("starLiveRomeNumber", null);
        if (mix != null) announceUnion(Live.room(Live.s(mix.get("target"))));
    }

    private static void announceUnion(Map<String, Object> target) {
        if (target == null) return;
        Live.notify(target, 49, Live.map("unionOnlineNum", unionCount(target)));
    }

    /** How many anchors co-broadcast with the star's room. */
    private static int unionCount(Map<String, Object> target) {
        int count = 0;
        for (Map<String, Object> mix : Live.values("mixes")) if (target.get("number").equals(mix.get("target"))) count++;
        return count;
    }

    // ---- auto mic ----

    private static List<Map<String, Object>> enrolls(Map<String, Object> activity) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> e : Live.values("enrolls")) if (activity.get("id").equals(e.get("activityId"))) list.add(e);
        return list;
    }

    private static Map<String, Object> enroll(Map<String, Object> activity, Map<String, Object> anchor, String name, String family, String status) {
        String id = Store.nextId();
        Map<String, Object> e = Live.map("id", id, "activityId", activity.get("id"), "anchorId", anchor.get("id"),
            "name", Live.blank(name) ? anchor.get("name") : name, "familyName", family, "pic", anchor.get("pic"),
            "connectStatus", status, "enrollStatus", "COMPLETED".equals(status) ? "ACTED" : "AUDITED",
            "createTime", Live.time(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        Live.t("enrolls").put(id, e);
        return e;
    }

    /** The entry as the list shows it: CONNECTED while linked in its activity, NOT_LIVE while waiting with no live room. */
    private static Map<String, Object> dto(Map<String, Object> e) {
        Map<String, Object> room = Live.liveRoomOf(Live.anchorById(Live.s(e.get("anchorId"))));
        Map<String, Object> s = room == null ? null : sessionOf(Live.s(room.get("number")));
        Object status = e.get("connectStatus");
        if (s != null && "3".equals(s.get("type")) && e.get("activityId").equals(s.get("activityId"))
            && members(s).containsKey(Live.s(room.get("number"))) && !room.get("number").equals(s.get("host"))) status = "CONNECTED";
        else if (room == null && "WAIT_CONNECT".equals(status)) status = "NOT_LIVE";
        return Live.map("id", e.get("id"), "activityId", e.get("activityId"), "name", e.get("name"), "pic", e.get("pic"),
            "connectStatus", status);
    }

    private static Object activityInfo(Req req) {
        Map<String, Object> a = Live.t("activities").get(req.param("activityId"));
        if (a == null) return Live.code("800030", "活动不存在");
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> e : enrolls(a)) list.add(dto(e));
        return Reply.ok(Live.map("id", a.get("id"), "title", a.get("title"),
            "activityStartTime", Live.time(Live.l(a.get("startTime")), "yyyy-MM-dd HH:mm:ss"),
            "activityEndTime", Live.time(Live.l(a.get("endTime")), "yyyy-MM-dd HH:mm:ss"), "autoMicAnchorList", list));
    }

    /** Invites the next anchor waiting in the activity's queue; 800023 when nobody is left. */
    private static Object next(Map<String, Object> s) {
        Map<String, Object> activity = Live.t("activities").get(Live.s(s.get("activityId")));
        Map<String, Object> hostAnchor = Live.anchorOfRoom(Live.room(Live.s(s.get("host"))));
        for (Map<String, Object> e : enrolls(activity)) {
            if (!"WAIT_CONNECT".equals(e.get("connectStatus")) || e.get("anchorId").equals(hostAnchor.get("id"))) continue;
            s.put("current", e.get("id"));
            Map<String, Object> room = Live.liveRoomOf(Live.anchorById(Live.s(e.get("anchorId"))));
            if (room != null && sessionOf(Live.s(room.get("number"))) == null) invite(s, Live.s(room.get("number")));
            announceQueue(activity, s);
            return Reply.ok(dto(e));
        }
        s.put("current", null);
        return Live.code("800023", "已是最后一位连麦主播");
    }

    /** Notice 60 to every enrolled anchor that is live: its place in the queue, -1 when done. */
    private static void announceQueue(Map<String, Object> activity, Map<String, Object> s) {
        int place = 0;
        for (Map<String, Object> e : enrolls(activity)) {
            boolean waiting = "WAIT_CONNECT".equals(e.get("connectStatus")) && !e.get("id").equals(s.get("current"));
            if (waiting) place++;
            if (!waiting && !"COMPLETED".equals(e.get("connectStatus"))) continue;
            Map<String, Object> room = Live.liveRoomOf(Live.anchorById(Live.s(e.get("anchorId"))));
            Live.notify(room, 60, Live.map("queueNum", waiting ? String.valueOf(place) : "-1"));
        }
    }

    private static Object activities(Req req, boolean history) {
        Map<String, Object> me = Live.anchorBy("uid", Live.uid(req));
        List<Object> data = new ArrayList<>();
        List<Map<String, Object>> all = Live.values("activities");
        java.util.Collections.reverse(all);
        for (Map<String, Object> a : all) {
            Map<String, Object> mine = null;
            List<Map<String, Object>> enrolled = enrolls(a);
            for (Map<String, Object> e : enrolled) if (me != null && me.get("id").equals(e.get("anchorId"))) mine = e;
            if (history ? mine == null : "CLOSED".equals(a.get("status"))) continue;
            Map<String, Object> organizer = Live.anchorById(Live.s(a.get("anchorId")));
            long start = Live.l(a.get("startTime"));
            data.add(Live.map("id", Live.i(a.get("id")), "anchorId", Live.i(me == null ? a.get("anchorId") : me.get("id")),
                "title", a.get("title"), "anchorName", organizer.get("name"), "anchorPic", organizer.get("pic"),
                "reserveTime", Live.time(start, "MM月dd日 HH:mm") + "~" + Live.time(Live.l(a.get("endTime")), "HH:mm"),
                "reserveTime2", Live.time(start, "yyyy-MM-dd HH:mm"), "enrollCreateTime", mine == null ? null : mine.get("createTime"),
                "status", a.get("status"), "enrollStatus", mine == null ? null : mine.get("enrollStatus"),
                "enrolledPersonCount", enrolled.size(), "upperOfEnrollment", Live.i(a.get("upper"))));
        }
        return Reply.ok(Live.map("data", Live.page(data, req.intParam("page", 0), req.intParam("size", 20))));
    }

    /** Seed: an open activity run by the star with two anchors queued, one not yet open, one closed. */
    static void seedActivities(long now, Map<String, Object> star, Map<String, Object> second) {
        Object[][] rows = {
            {"301", "周末好物连麦夜", "ACTIVE", now - 600_000L, now + 7_200_000L, 10},
            {"302", "新主播连麦交流会", "CREATED", now + 86_400_000L, now + 93_600_000L, 5},
            {"303", "上周连麦挑战赛", "CLOSED", now - 7 * 86_400_000L, now - 7 * 86_400_000L + 7_200_000L, 8},
        };
        for (Object[] a : rows) {
            Live.t("activities").put((String) a[0], Live.map("id", a[0], "title", a[1], "status", a[2], "startTime", a[3],
                "endTime", a[4], "upper", a[5], "anchorId", star.get("id")));
        }
        Map<String, Object> open = Live.t("activities").get("301");
        enroll(open, second, null, "阿强家族", "WAIT_CONNECT");
        enroll(open, Live.anchorById("4"), null, "花花家族", "WAIT_CONNECT");
        enroll(Live.t("activities").get("303"), Live.anchorById("1"), null, "测试家族", "COMPLETED");
        enroll(Live.t("activities").get("303"), second, null, "阿强家族", "COMPLETED");
    }
}
