// Stand-in for the backend REST server: the anchor side of a live (create / schedule a room, its
// goods, my lives, open the room, start / pause / resume / end, push a product card, mute viewers,
// the summary after the end), lucky bags and the beauty resource zip. Data: see Live.
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class LiveRoutes implements Routes {

    /** Store key of the beauty zip's version (header x-cos-version-id). */
    public static final String BEAUTY_VERSION = "live.beauty.version";
    static final String BEAUTY_PATH = "/resource.zip";

    @Override
    public void register(Router r) {
        // ---- create, goods (chosen through CommunityRoutes), my lives ----
        Live.route(r, "POST", "/grapher/room/save", req -> {
            Map<String, Object> anchor = Live.anchorById(req.param("anchorId"));
            if (anchor == null) anchor = Live.anchorBy("uid", Live.uid(req));
            if (anchor == null || !"1".equals(anchor.get("auditStatus"))) return Live.code("800010", "您还不是认证主播");
            String title = req.param("title");
            if (Live.blank(title)) return Live.code("800011", "请输入直播标题");
            long start = Live.parseTime(req.param("startTime"), System.currentTimeMillis());
            return Reply.ok(Live.newRoom(anchor, title, req.param("squareCover"), start).get("number"));
        });
        Live.route(r, "GET", "/inject-goods/channel/{no}", req -> {
            List<Object> goods = new ArrayList<>();
            String type = req.query("type") == null ? "LIVE" : req.query("type");
            for (String id : Live.channelGoods(type, req.pathVar("no"))) {
                Map<String, Object> p = Live.products().get(id);
                if (p != null) goods.add(Live.goodsInfo(p));
            }
            return Reply.ok(goods);
        });
        Live.route(r, "GET", "/grapher/anchorLiveList/{anchorId}", req -> {
            boolean ended = "1".equals(req.param("status"));
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> room : Live.rooms()) {
                if (req.pathVar("anchorId").equals(room.get("anchorId")) && ended == "17".equals(room.get("status"))) mine.add(room);
            }
            mine.sort(Comparator.comparingLong(room -> (ended ? -1 : 1) * Live.l(room.get("startTime"))));
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> room : Live.page(mine, req.intParam("page", 0), req.intParam("size", 10))) {
                rows.add(Live.map("number", room.get("number"), "title", room.get("title"), "squareCover", room.get("squareCover"),
                    "startTime", Live.s(room.get("startTime")), "status", room.get("status")));
            }
            return Reply.ok(Live.map("rows", rows, "total", mine.size()));
        });
        Live.route(r, "DELETE", "/grapher/remove/{number}", req -> {
            Map<String, Object> room = Live.room(req.pathVar("number"));
            if (room == null) return Live.code("101100", "直播间不存在");
            if (Live.isLive(room)) return Live.code("800012", "直播中的直播间不能删除");
            room.put("deleted", true);
            return Reply.ok(null);
        });

        // ---- the anchor's room ----
        Live.route(r, "GET", "/grapher/room/info/{no}", req -> {
            Map<String, Object> room = Live.room(req.pathVar("no"));
            return room == null ? Live.code("101100", "直播间不存在") : Reply.ok(Live.roomBean(room, Live.uid(req)));
        });
        Live.route(r, "POST", "/grapher/room/liveStart/roomNum/anchorNum", req -> {
            Map<String, Object> room = Live.requireRoom(req.param("number"));
            if ("17".equals(room.get("status"))) return Live.code("800013", "直播已结束");
            if (!Live.isLive(room)) {
                room.put("status", "16");
                room.put("liveStartAt", System.currentTimeMillis());
            }
            room.put("streamStatus", "0");
            room.put("city", req.param("city"));
            Live.notify(room, 15, Live.map("number", room.get("number")));
            return Reply.ok(true);
        });
        Live.route(r, "POST", "/grapher/room/stream/stop", req -> stream(req, "1", 16));
        Live.route(r, "POST", "/grapher/room/stream/recovery", req -> stream(req, "0", 17));
        Live.route(r, "GET", "/grapher/room/{no}/close", req -> {
            Map<String, Object> room = Live.requireRoom(req.pathVar("no"));
            if (!"17".equals(room.get("status"))) {
                if (room.get("liveStartAt") == null) room.put("liveStartAt", System.currentTimeMillis());
                room.put("status", "17");
                room.put("streamStatus", "0");
                room.put("endAt", System.currentTimeMillis());
                room.put("videoUrl", replayUrl(room));
                room.put("liveProductInfo", null);
                LinkMicRoutes.roomEnded(room);
                Live.notify(room, 11, Live.map("number", room.get("number")));
            }
            return Reply.ok(17);
        });
        Live.route(r, "POST", "/grapher/push", req -> {
            Map<String, Object> room = Live.requireRoom(req.param("liveNumber"));
            Map<String, Object> p = Live.products().get(req.param("productNumber"));
            if (p == null) return Live.code("800014", "商品不存在");
            List<String> explained = Live.list(room, "explained");
            explained.remove(Live.s(p.get("id")));
            explained.add(Live.s(p.get("id")));
            Map<String, Object> card = Live.productBean(p, explained.size());
            room.put("liveProductInfo", card);
            Live.notify(room, 3, card);
            return Reply.ok(null);
        });

        // ---- mute ----
        Live.route(r, "GET", "/grapher/room/estoppel/{anchorNum}", req -> {
            String uid = req.param("uid");
            if (Live.blank(uid)) return Live.code("800015", "用户不存在");
            Map<String, Object> u = Live.user(uid);
            Live.t("bans").put(req.pathVar("anchorNum") + ":" + uid, Live.map("uid", uid, "number", req.param("liveNumber"),
                "name", Live.blank(req.param("userName")) ? Live.userName(uid) : req.param("userName"),
                "pic", u == null ? null : u.get("avatar"), "anchorNum", req.pathVar("anchorNum")));
            announceBans(req.pathVar("anchorNum"), req.param("liveNumber"));
            return Reply.ok(null);
        });
        Live.route(r, "GET", "/grapher/room/{anchorNum}/estoppel", req -> Reply.ok(Live.page(banned(req.pathVar("anchorNum")),
            req.intParam("page", 0), req.intParam("size", 500))));
        Live.route(r, "GET", "/grapher/room/anchorNum/{anchorNum}", req -> {
            if (Live.t("bans").remove(req.pathVar("anchorNum") + ":" + req.param("uid")) == null) return Live.code("800016", "该用户未被禁言");
            announceBans(req.pathVar("anchorNum"), req.param("liveNumber"));
            return Reply.ok(null);
        });

        // ---- summary ----
        Live.route(r, "GET", "/audience/liveInfo/getOffData/{no}", req -> {
            Map<String, Object> room = Live.requireRoom(req.pathVar("no"));
            Map<String, Object> anchor = Live.anchorOfRoom(room);
            long start = Live.l(room.get("liveStartAt"));
            long end = room.get("endAt") == null ? System.currentTimeMillis() : Live.l(room.get("endAt"));
            List<Object> list = new ArrayList<>();
            for (String id : Live.<String>list(room, "explained")) {
                Map<String, Object> p = Live.products().get(id);
                if (p != null) list.add(Live.productBean(p, list.size() + 1));
            }
            Map<String, Object> counts = Live.sub(room, "counts");
            int comments = Live.i(counts.get("5")) + Live.i(counts.get("6"));
            return Reply.ok(Live.map("number", room.get("number"), "anchorName", anchor.get("name"), "anchorPic", anchor.get("pic"),
                "anchorNumber", anchor.get("number"), "uid", anchor.get("uid"),
                "duration", String.valueOf(start == 0 ? 0 : Math.max(0, end - start) / 60_000.0),
                "videoNum", Live.s(room.get("watchNum")), "likeNum", Live.s(room.get("likeNum")),
                "clickNum", Live.s(room.get("clickNum")), "shareNum", Live.s(room.get("shareNum")),
                "commentNum", String.valueOf(comments), "total", "0.00",
                "status", room.get("videoUrl") == null ? "0" : "1", "isPlayback", room.get("videoUrl") == null ? "0" : "1",
                "list", list));
        });

        // ---- lucky bag ----
        Live.route(r, "POST", "/audience/drawPower/save/{prizeNum}", req -> {
            String uid = Auth.requireUser(req);
            Map<String, Object> draw = Live.t("draws").get(req.pathVar("prizeNum"));
            if (draw == null) return Live.code("800040", "福袋不存在");
            if (Boolean.TRUE.equals(draw.get("drawn"))) return Live.code("800042", "福袋已开奖");
            Live.<String>sub(draw, "participants").putIfAbsent(uid, Live.blank(req.param("userName")) ? Live.userName(uid) : req.param("userName"));
            return Reply.ok(null);
        });
        Live.route(r, "GET", "/audience/draw/{prizeNum}", req -> {
            Map<String, Object> draw = Live.t("draws").get(req.pathVar("prizeNum"));
            if (draw == null) return Live.code("800040", "福袋不存在");
            String uid = Live.uid(req);
            Map<String, Object> claim = uid == null ? null : Live.<Map<String, Object>>sub(draw, "claims").get(uid);
            return Reply.ok(Live.map("number", draw.get("number"), "drawUser", String.join(",", Live.<String>list(draw, "winners")),
                "prizeName", draw.get("prizeName"), "pic", draw.get("pic"), "prizeType", draw.get("prizeType"),
                "remark", Boolean.TRUE.equals(draw.get("drawn")) ? "已开奖" : "待开奖",
                "isAddress", claim == null ? "0" : "1", "addressId", claim == null ? null : claim.get("addressId")));
        });
        Live.route(r, "POST", "/audience/pushAddress", req -> {
            String uid = Auth.requireUser(req);
            Map<String, Object> draw = Live.t("draws").get(req.param("number"));
            if (draw == null) return Live.code("800040", "福袋不存在");
            if (!Live.<String>list(draw, "winners").contains(uid)) return Live.code("800041", "您未中奖");
            Map<String, Object> claim = Live.map("createTime", System.currentTimeMillis());
            for (String k : new String[]{"consignee", "mobile", "province", "city", "district", "address", "addressId"}) claim.put(k, req.param(k));
            Live.<Map<String, Object>>sub(draw, "claims").put(uid, claim);
            return Reply.ok(null);
        });
        Live.route(r, "GET", "/grapher/draw/luckDrawResult/{id}", req -> {
            Map<String, Object> draw = Live.t("draws").get(req.pathVar("id"));
            if (draw == null) return Live.code("800040", "福袋不存在");
            List<Object> users = new ArrayList<>();
            for (String uid : Live.<String>list(draw, "winners")) {
                Map<String, Object> u = Live.user(uid);
                users.add(Live.map("name", Live.<String>sub(draw, "participants").get(uid), "pic", u == null ? null : u.get("avatar")));
            }
            return Reply.ok(Live.map("userList", users));
        });

        // ---- beauty resources (HEAD gives the version header only) ----
        Live.route(r, "GET", BEAUTY_PATH, req -> FileRoutes.serve(req).header("x-cos-version-id", Store.get(BEAUTY_VERSION)));
    }

    @Override
    public void seed() {
        Live.seed();
        FileRoutes.files().put(BEAUTY_PATH, beautyZip());
        Store.put(BEAUTY_VERSION, "v1");
    }

    private static Object stream(Req req, String streamStatus, int notice) {
        Map<String, Object> room = Live.requireRoom(req.param("number"));
        if (!Live.isLive(room)) return Live.code("800017", "直播未开始");
        room.put("streamStatus", streamStatus);
        Live.notify(room, notice, Live.map("number", room.get("number")));
        LinkMicRoutes.roomStreamChanged(room, "1".equals(streamStatus) ? "1" : "2");
        return Reply.ok(Integer.parseInt(streamStatus));
    }

    private static List<Map<String, Object>> banned(String anchorNum) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> b : Live.values("bans")) {
            if (anchorNum.equals(b.get("anchorNum"))) {
                list.add(Live.map("uid", b.get("uid"), "number", b.get("number"), "name", b.get("name"), "pic", b.get("pic")));
            }
        }
        return list;
    }

    /** Tells the room who is muted now (notice 10, numbers = the muted uids). */
    private static void announceBans(String anchorNum, String liveNumber) {
        List<String> uids = new ArrayList<>();
        for (Map<String, Object> b : banned(anchorNum)) uids.add(Live.s(b.get("uid")));
        Live.notify(Live.room(liveNumber), 10, Live.map("numbers", String.join(",", uids)));
    }

    static String replayUrl(Map<String, Object> room) {
        String path = "/files/live/replay_" + room.get("number") + ".m3u8";
        FileRoutes.files().put(path, ("#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10,\nreplay_" + room.get("number")
            + ".ts\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8));
        return BackendServer.url(path);
    }

    /** A room of the anchor with that uid scheduled for startTime (status 15), as the create screens make it; returns its number. */
    public static String scheduleRoom(String anchorUid, String title, long startTime) {
        synchronized (Live.LOCK) {
            return Live.s(Live.newRoom(Live.anchorBy("uid", anchorUid), title, Live.img("cover_" + title.hashCode(), 0x7986CB), startTime).get("number"));
        }
    }

    // ---- lucky draws (started by the operations console; drawn when the countdown ends) ----

    /**
     * Starts a lucky bag in the room (notice 4, time = the countdown in ms, as the screens count it);
     * after seconds the first `winners` participants win (notice 5). type "0": join by liking, "1": join by commenting the keyword. Returns the prize number.
     */
    public static String startLuckyDraw(String roomNumber, String prizeName, String pic, int seconds, String keyword, String type, int winners) {
        synchronized (Live.LOCK) {
            Map<String, Object> room = Live.requireRoom(roomNumber);
            String number = Store.nextId();
            long drawAt = System.currentTimeMillis() + seconds * 1000L;
            Map<String, Object> draw = Live.map("number", number, "room", roomNumber, "prizeName", prizeName, "pic", pic,
                "prizeType", "1", "keyword", keyword, "type", type, "winnersCount", winners, "drawAt", drawAt,
                "shownUntil", drawAt + 300_000L, "drawn", false);
            Live.t("draws").put(number, draw);
            room.put("luckDraw", number);
            Live.notify(room, 4, Live.map("number", number, "time", seconds * 1000L, "keyword", keyword, "type", type));
            Live.later(seconds * 1000L, () -> draw(number));
            return number;
        }
    }

    /** Draws the lucky bag now (if not drawn yet) and tells the room (notice 5). */
    public static void draw(String prizeNum) {
        synchronized (Live.LOCK) {
            Map<String, Object> draw = Live.t("draws").get(prizeNum);
            if (draw == null || Boolean.TRUE.equals(draw.get("drawn"))) return;
            List<String> winners = Live.list(draw, "winners");
            for (String uid : Live.<String>sub(draw, "participants").keySet()) {
                if (winners.size() < Live.i(draw.get("winnersCount"))) winners.add(uid);
            }
            draw.put("drawn", true);
            draw.put("drawAt", System.currentTimeMillis());
            Live.notify(Live.room(Live.s(draw.get("room"))), 5, Live.map("draw", prizeNum));
        }
    }

    /** The room's current lucky bag as LiveRoomBean.LiveLuckDraw, or null. */
    static Map<String, Object> luckDrawBean(Map<String, Object> room) {
        Map<String, Object> draw = Live.t("draws").get(Live.s(room.get("luckDraw")));
        long now = System.currentTimeMillis();
        if (draw == null || now >= Live.l(draw.get("shownUntil"))) return null;
        return Live.map("number", draw.get("number"), "status", Boolean.TRUE.equals(draw.get("drawn")) ? "1" : "0",
            "time", String.valueOf(Math.max(0, Live.l(draw.get("drawAt")) - now)),
            "endTime", Live.l(draw.get("shownUntil")) - now, "keyword", draw.get("keyword"), "type", draw.get("type"));
    }

    /** A small zip laid out as the effect SDK's resource folder (Resource/…); it holds no licence, none is made. */
    private static byte[] beautyZip() {
        String[][] entries = {
            {"Resource/ModelResource.bundle/readme.txt", "models"},
            {"Resource/ComposeMakeup.bundle/ComposeMakeup/beauty_Android_live/config.json", "{\"nodes\":[\"whiten\",\"smooth\",\"sharp\"]}"},
            {"Resource/FilterResource.bundle/Filter/Filter_01_38/config.json", "{\"name\":\"Filter_01_38\"}"},
            {"Resource/StickerResource.bundle/stickers/sticker_01/config.json", "{\"name\":\"sticker_01\"}"},
        };
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                for (String[] e : entries) {
                    zip.putNextEntry(new ZipEntry(e[0]));
                    zip.write(e[1].getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                }
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
