// Stand-in for the backend REST server: follows, blocks and a user's home page header (its live totals
// from LiveSquareRoutes). Store.table("follows") and Store.table("blocks") hold "a>b" keys (a follows /
// blocked b); the live area reads them too (following an anchor is following its user).
// The follow call toggles; fans and following lists are paged newest first; blocking also drops
// the follows between the two users.
package backend;

import static backend.AppData.F;
import static backend.AppData.blank;
import static backend.AppData.map;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SocialRoutes implements Routes {

    public static boolean follows(String a, String b) {
        return a != null && AppData.related("follows", a, b);
    }

    @Override
    public void register(Router router) {
        router.post(F + "/audience/anchor/user/{uid}/follow", req -> {
            String me = (String) AppData.me(req).get("id");
            Map<String, Object> target = AppData.existing(req.pathVar("uid"));
            String uid = (String) target.get("id");
            if (uid.equals(me)) throw Reply.fail(400, "400", "不能关注自己");
            boolean follow = !follows(me, uid);
            if (follow && (AppData.related("blocks", uid, me) || AppData.related("blocks", me, uid))) {
                throw Reply.fail(400, "400", "对方在黑名单中，无法关注");
            }
            AppData.relate("follows", me, uid, follow);
            if (follow) AppData.notify(uid, "REMIND", "FOLLOW", AppData.user(me).get("name") + " 关注了你");
            return Reply.envelope("0", follow ? "关注成功" : "已取消关注", "data", follow);
        });
        for (String side : List.of("follower", "followee")) {
            Router.Handler list = req -> followList(req, side.equals("follower"));
            router.get(F + "/audience/anchor/" + side, list);
            router.get(F + "/audience/anchor/" + side + "/{uid}", list);
        }

        router.put(F + "/post/block/person/{uid}/{block}", req -> {
            String me = (String) AppData.me(req).get("id");
            String uid = req.pathVar("uid");
            boolean block = Boolean.parseBoolean(req.pathVar("block"));
            if (block) {
                AppData.existing(uid);
                if (uid.equals(me)) throw Reply.fail(400, "400", "不能拉黑自己");
                AppData.relate("follows", me, uid, false);
                AppData.relate("follows", uid, me, false);
            }
            AppData.relate("blocks", me, uid, block);
            return Reply.message(block ? "已拉黑" : "已解除拉黑");
        });
        router.get(F + "/post/block", req -> {
            List<Object> rows = new ArrayList<>();
            for (String uid : AppData.related("blocks", (String) AppData.me(req).get("id"), true)) {
                if (AppData.user(uid) != null) rows.add(AccountRoutes.customerInfo(AppData.user(uid)));
            }
            return CommunityRoutes.res(AppData.datas(AppData.page(rows, req, 20), rows.size()));
        });

        Router.Handler home = req -> {
            String uid = req.pathVar("uid");
            Map<String, Object> user = blank(uid) ? AppData.me(req) : AppData.existing(uid);
            String id = (String) user.get("id");
            String viewer = AppData.viewer(req);
            long[] live = LiveSquareRoutes.anchorTotals(id);
            return map("id", id, "uid", id, "nickName", user.get("name"), "avatar", user.get("avatar"),
                "fansNum", String.valueOf(AppData.related("follows", id, false).size()),
                "focusNum", String.valueOf(AppData.related("follows", id, true).size()),
                "postLikeNum", String.valueOf(CommunityRoutes.likesReceived(id)),
                "liveLikeNum", String.valueOf(live == null ? 0 : live[0]), "totalDuration", String.valueOf(live == null ? 0 : live[1]),
                "isAnchor", Boolean.TRUE.equals(user.get("isAnchor")), "isFollow", follows(viewer, id), "isBlock", viewer != null && AppData.related("blocks", viewer, id));
        };
        router.get(F + "/customer/home", home);
        router.get(F + "/customer/home/{uid}", home);
    }

    /** Fans (fans = true) or followed users of uid (blank: the logged-in user), as MyFansBean. */
    private static Object followList(Req req, boolean fans) {
        String uid = req.pathVar("uid");
        String owner = (String) (blank(uid) ? AppData.me(req) : AppData.existing(uid)).get("id");
        List<Object> rows = new ArrayList<>();
        for (String other : AppData.related("follows", owner, !fans)) {
            Map<String, Object> o = AppData.user(other);
            if (o == null) continue;
            Map<String, Object> follower = fans ? o : AppData.user(owner);
            Map<String, Object> followee = fans ? AppData.user(owner) : o;
            // Fans: "2" when followed back, else "0". Following: "1" mutual, "2" one-way.
            String status = fans ? (follows(owner, other) ? "2" : "0") : (follows(other, owner) ? "1" : "2");
            rows.add(map("uid", follower.get("id"), "followeeUid", followee.get("id"),
                "followerNickName", follower.get("name"), "followerPic", follower.get("avatar"),
                "followeeNickName", followee.get("name"), "followeePic", followee.get("avatar"), "followStatus", status));
        }
        return Reply.ok(map("rows", AppData.page(rows, req, 20), "total", rows.size()));
    }

    static void forget(String id) {
        AppData.unrelateAll("follows", id);
        AppData.unrelateAll("blocks", id);
    }

    @Override
    public void seed() {
        AppData.relate("follows", "10002", "10003", true);
        AppData.relate("follows", "10003", "10002", true);
        AppData.relate("follows", "10001", "10002", true);
    }
}
