// Stand-in for the backend REST server: accounts and the Mine page. SMS captchas, the login grants
// (password, sms, wechat, tstCode) of the token endpoint, register, password reset, WeChat/TST
// binding, the TST store host's three calls, profile, phone change, account deletion, Mine counts
// and message badge, the wholesale shop check and the COS STS credentials.
// Users (Store.table("users")) hold id, username (= phone), phone, account, name, avatar, sex,
// passwordHash, passwordStrength ("false" after a password login with a weak password: the token
// says so), wechatOpenId, tstId, tstBindTime, isAnchor, store (StoreBean fields), counts
// (MyCustomerCountNum fields). TST members (Store.table("tstMembers")) are the TST host's accounts:
// uid, code, account (phone), passwordHash, name, grade.
// For tests: smsCode(phone) is the last code sent to a phone (app captcha or TST host) and
// wechatCode(openId) hands out the code the WeChat app would give after the user agrees.
package backend;

import static backend.AppData.F;
import static backend.AppData.blank;
import static backend.AppData.map;
import static backend.AppData.str;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class AccountRoutes implements Routes {

    private static final long CAPTCHA_TTL = 5 * 60 * 1000L;
    /** A strong password: 8-16 characters with a digit, a lower- and an upper-case letter and one of !@#$%^&*? or space. */
    private static final Pattern STRONG_PASSWORD = Pattern.compile("^(?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[!@#$%^&*? ]).{8,16}$");

    /** The last SMS code sent to that phone, or null. */
    public static String smsCode(String phone) {
        return Store.<String>table("smsSent").get(phone);
    }

    /** A one-time WeChat authorization code (SendAuth.Resp.code) for the WeChat user openId. */
    public static String wechatCode(String openId) {
        String code = "wx" + UUID.randomUUID().toString().replace("-", "");
        Store.<String>table("wechatCodes").put(code, openId);
        return code;
    }

    @Override
    public void register(Router router) {
        Auth.grant("password", req -> {
            Map<String, Object> user = Auth.userByName(req.param("username"));
            if (user == null || !AppData.matches(req.param("password"), user.get("passwordHash"))) {
                throw Reply.fail(400, "400", "用户名或密码错误");
            }
            user.put("passwordStrength", String.valueOf(STRONG_PASSWORD.matcher(req.param("password")).matches()));
            return (String) user.get("id");
        });
        Auth.grant("sms", req -> {
            String phone = req.param("username");
            String key = req.param("captchaKey") != null ? req.param("captchaKey") : req.param("captchaId");
            String code = req.param("captchaCode") != null ? req.param("captchaCode") : req.param("captcha");
            checkCaptcha(key, phone, code, "LOGIN");
            Map<String, Object> user = Auth.userByName(phone);
            if (user == null) throw Reply.fail(400, "400", "该手机号未注册");
            return (String) user.get("id");
        });
        Auth.grant("wechat", req -> {
            String openId = Store.<String>table("wechatCodes").remove(String.valueOf(req.param("code")));
            if (openId == null) throw Reply.fail(400, "400", "微信授权失败，请重试");
            Map<String, Object> user = AppData.userBy("wechatOpenId", openId);
            if (user == null) throw Reply.fail(409, "409", "请先绑定手机号", Map.of("openId", openId));
            return (String) user.get("id");
        });
        Auth.grant("tstCode", AccountRoutes::tstCodeLogin);

        router.post(F + "/customer/sms/captcha", AccountRoutes::sendCaptcha);
        router.post(F + "/customer", req -> {
            String phone = req.param("mobile");
            checkCaptcha(req.param("captchaId"), phone, req.param("captcha"), "REGISTER");
            if (Auth.userByName(phone) != null) throw Reply.fail(400, "400", "该手机号已注册");
            newUser(phone);
            return Reply.message("注册成功");
        });
        router.post(F + "/customer/change/password", req -> {
            String phone = req.param("mobile");
            checkCaptcha(req.param("captchaId"), phone, req.param("captcha"), "MODIFY_SENSITIVE_INFO");
            Map<String, Object> user = Auth.userByName(phone);
            if (user == null) throw Reply.fail(400, "400", "该手机号未注册");
            String password = req.param("password");
            if (password == null || password.length() < 6 || password.length() > 20) {
                throw Reply.fail(400, "400", "密码长度为6-20位");
            }
            user.put("passwordHash", AppData.hash(password));
            user.remove("passwordStrength");
            return Reply.message("修改成功");
        });
        router.post(F + "/customer/binding/oauth", AccountRoutes::bindWechat);
        router.post(F + "/customer/link/{tstUid}", req -> {
            Map<String, Object> me = AppData.me(req);
            String tstUid = req.pathVar("tstUid");
            if (Store.table("tstMembers").get(tstUid) == null) throw Reply.fail(400, "400", "淘生活账号不存在");
            Map<String, Object> owner = AppData.userBy("tstId", tstUid);
            if (owner != null && owner != me) throw Reply.fail(400, "400", "该淘生活账号已绑定其他账号");
            me.put("tstId", tstUid);
            me.put("tstBindTime", AppData.time(System.currentTimeMillis()));
            return Reply.message("绑定成功");
        });

        // The TST store host (reached through the same server; paths are its own).
        router.post("/getUserInfoByLoginUser.shop", req -> {
            String account = req.param("account");
            Map<String, Object> member = tstMember("account", account);
            if (member == null) member = tstMember("code", account);
            if (member == null || !AppData.matches(req.param("password"), member.get("passwordHash"))) {
                return tstAnswer("1", "账号或密码错误", null);
            }
            return tstAnswer("0", "登录成功", member);
        });
        router.post("/sendSeemsPhoneCode.shop", req -> {
            String phone = req.param("phoneNumber");
            if (tstMember("account", phone) == null) throw Reply.fail(400, "1", "该手机号未注册淘生活");
            String code = AppData.digits(6);
            Store.<Map<String, Object>>table("tstSms").put(phone, map("code", code, "expires", System.currentTimeMillis() + CAPTCHA_TTL));
            Store.<String>table("smsSent").put(phone, code);
            return map("code", "0", "msg", "验证码已发送");
        });
        router.post("/loginByCode.user", req -> {
            String phone = req.param("phoneNum");
            Map<String, Object> sent = Store.<Map<String, Object>>table("tstSms").get(String.valueOf(phone));
            if (sent == null || (Long) sent.get("expires") < System.currentTimeMillis()
                || !sent.get("code").equals(req.param("validateCode"))) {
                return tstAnswer("1", "验证码错误", null);
            }
            Store.table("tstSms").remove(phone);
            return tstAnswer("0", "登录成功", tstMember("account", phone));
        });

        router.get(F + "/user/info", req -> userInfo(AppData.me(req)));
        // The user's IM account ("cloud letter"): its uid, which the app also gives the IM as the token.
        router.get(F + "/audience/userInfo/cloudLetter", req -> Reply.ok(map("accid", AppData.me(req).get("id"))));
        router.put(F + "/customer/{id}", req -> {
            Map<String, Object> me = AppData.me(req);
            if (!me.get("id").equals(req.pathVar("id"))) throw Reply.fail(403, "403", "无权修改该用户");
            String name = req.param("name");
            String sex = req.param("sex");
            if (name != null && (blank(name) || name.trim().length() > 20)) throw Reply.fail(400, "400", "昵称长度为1-20个字");
            if (sex != null && !List.of("0", "1", "2").contains(sex)) throw Reply.fail(400, "400", "性别不正确");
            if (name != null) me.put("name", name.trim());
            if (sex != null) me.put("sex", sex);
            if (req.param("avatar") != null) me.put("avatar", req.param("avatar"));
            return customerInfo(me);
        });
        router.put(F + "/user/change/account", req -> {
            Map<String, Object> me = AppData.me(req);
            String phone = req.param("account");
            checkCaptcha(req.param("captchaId"), phone, req.param("captchaCode"), "BIND_MOBILE");
            Map<String, Object> other = Auth.userByName(phone);
            if (other != null && other != me) throw Reply.fail(400, "400", "该手机号已被其他账号绑定");
            me.put("username", phone);
            me.put("phone", phone);
            me.put("account", phone);
            return true;
        });
        router.delete(F + "/user/account/logout", req -> {
            forget((String) AppData.me(req).get("id"));
            return Reply.message("注销成功");
        });

        router.get(F + "/customer/info/count", req -> {
            Object counts = AppData.me(req).get("counts");
            return counts != null ? counts : map();
        });
        router.get(F + "/notification/user/reading", req -> {
            String me = (String) AppData.me(req).get("id");
            Map<String, Map<String, Object>> byCategory = new LinkedHashMap<>();
            for (Map<String, Object> n : AppData.<Map<String, Object>>rows("notifications")) {
                if (!me.equals(n.get("uid")) || !String.valueOf(req.query("type")).equals(n.get("type"))) continue;
                Map<String, Object> item = byCategory.computeIfAbsent((String) n.get("category"), c -> map("name", c, "num", 0));
                if (!Boolean.TRUE.equals(n.get("read"))) item.put("num", (Integer) item.get("num") + 1);
            }
            return Reply.ok(new ArrayList<>(byCategory.values()));
        });
        router.get(F + "/shop/product/check", req -> {
            Map<?, ?> store = (Map<?, ?>) AppData.me(req).get("store");
            Object wholesaleId = store == null ? null : store.get("wholesaleStoreId");
            boolean has = wholesaleId != null
                && AppData.<Map<String, Object>>rows("goods").stream().anyMatch(g -> wholesaleId.equals(g.get("storeId")));
            return Reply.text(String.valueOf(has));
        });
        router.get(F + "/sts/tencent/{category}", req -> {
            AppData.me(req);
            String category = req.pathVar("category");
            if (!category.equals("public") && !category.equals("private")) throw Reply.fail(404, "404", "no category " + category);
            String bucket = "tbt-" + category;
            // domainName is the CDN host (host:port) the app puts in place of the upload URL's host.
            Map<String, Object> sts = map("domainName", java.net.URI.create(BackendServer.url("/")).getRawAuthority(),
                "accessKeyId", "AKID" + AppData.digits(16), "accessKeySecret", UUID.randomUUID().toString(),
                "bucket", bucket, "folder", "", "region", "ap-guangzhou", "securityToken", UUID.randomUUID().toString(),
                "expiredTime", System.currentTimeMillis() / 1000 + 1800, "statusCode", 200);
            Store.<Object>table("stsCredentials").put((String) sts.get("accessKeyId"), sts);
            return sts;
        });
    }

    private static Object sendCaptcha(Req req) {
        String phone = req.param("phone");
        String operation = req.query("operation");
        if (phone == null || !phone.matches("1\\d{10}")) throw Reply.fail(400, "400", "手机号格式不正确");
        boolean known = Auth.userByName(phone) != null;
        switch (String.valueOf(operation)) {
            case "REGISTER":
                if (known) throw Reply.fail(400, "400", "该手机号已注册");
                break;
            case "LOGIN":
            case "MODIFY_SENSITIVE_INFO":
                if (!known) throw Reply.fail(400, "400", "该手机号未注册");
                break;
            case "BIND_MOBILE":
                break;
            default:
                throw Reply.fail(400, "400", "不支持的验证码类型");
        }
        String id = UUID.randomUUID().toString().replace("-", "");
        String code = AppData.digits(6);
        Store.<Map<String, Object>>table("captchas").put(id,
            map("phone", phone, "code", code, "operation", operation, "expires", System.currentTimeMillis() + CAPTCHA_TTL));
        Store.<String>table("smsSent").put(phone, code);
        return map("id", id, "phone", phone);
    }

    /** Null when the captcha (id, phone, operation) is valid and code matches (then it is used up), else the message. */
    static String captchaError(String id, String phone, String code, String operation) {
        Map<String, Map<String, Object>> captchas = Store.table("captchas");
        Map<String, Object> captcha = captchas.get(String.valueOf(id));
        if (captcha == null || !captcha.get("phone").equals(phone) || !captcha.get("operation").equals(operation)
            || (Long) captcha.get("expires") < System.currentTimeMillis()) {
            return "验证码已失效，请重新获取";
        }
        if (!captcha.get("code").equals(code)) return "验证码错误";
        captchas.remove(id);
        return null;
    }

    static void checkCaptcha(String id, String phone, String code, String operation) {
        String error = captchaError(id, phone, code, operation);
        if (error != null) throw Reply.fail(400, "400", error);
    }

    private static Object bindWechat(Req req) {
        String phone = req.param("mobile");
        String openId = req.param("openId");
        String error = blank(openId) ? "微信信息已失效，请重新登录" : captchaError(req.param("captchaId"), phone, req.param("captcha"), "BIND_MOBILE");
        Map<String, Object> user = error == null ? Auth.userByName(phone) : null;
        if (error == null && user != null && user.get("wechatOpenId") != null && !openId.equals(user.get("wechatOpenId"))) {
            error = "该手机号已绑定其他微信";
        }
        if (error != null) return Reply.envelope("400", error, "data", null);
        if (user == null) user = newUser(phone);
        Map<String, Object> previous = AppData.userBy("wechatOpenId", openId);
        if (previous != null) previous.remove("wechatOpenId");
        user.put("wechatOpenId", openId);
        return Reply.envelope("200", "绑定成功", "data", null);
    }

    private static String tstCodeLogin(Req req) {
        Map<String, Object> member = tstMember("code", req.param("code"));
        if (member == null || !AppData.matches(req.param("password"), member.get("passwordHash"))) {
            throw Reply.fail(400, "400", "会员码或密码错误");
        }
        Map<String, Object> user = AppData.userBy("tstId", member.get("uid"));
        if (user != null) return (String) user.get("id");
        String phone = req.param("phoneNumber");
        if (blank(phone)) throw Reply.fail(409, "409", "请先绑定手机号", Map.of("code", member.get("code")));
        checkCaptcha(req.param("captchaKey"), phone, req.param("captchaCode"), "BIND_MOBILE");
        user = Auth.userByName(phone);
        if (user != null && user.get("tstId") != null) throw Reply.fail(400, "400", "该手机号已绑定其他淘生活账号");
        if (user == null) user = newUser(phone);
        user.put("tstId", member.get("uid"));
        user.put("tstBindTime", AppData.time(System.currentTimeMillis()));
        return (String) user.get("id");
    }

    private static Map<String, Object> tstMember(String field, Object value) {
        for (Map<String, Object> member : AppData.<Map<String, Object>>rows("tstMembers")) {
            if (value != null && value.equals(member.get(field))) return member;
        }
        return null;
    }

    private static Map<String, Object> tstAnswer(String code, String msg, Map<String, Object> member) {
        return map("code", code, "msg", msg, "res", member == null ? null : map("uid", member.get("uid"), "name", member.get("name")));
    }

    /** A new user with that phone and no password (set later through the password reset). */
    static Map<String, Object> newUser(String phone) {
        String id = Store.nextId();
        Map<String, Object> user = map("id", id, "username", phone, "phone", phone, "account", phone,
            "name", "用户" + phone.substring(Math.max(0, phone.length() - 4)), "avatar", null, "sex", "0",
            "passwordHash", null, "isAnchor", false, "createdTime", AppData.time(System.currentTimeMillis()));
        AppData.users().put(id, user);
        return user;
    }

    /** Deletes the user: its row, tokens, relations and posts. */
    static void forget(String id) {
        AppData.users().remove(id);
        for (String table : List.of("accessTokens", "refreshTokens")) {
            Map<String, String> tokens = Store.table(table);
            synchronized (tokens) {
                tokens.values().removeIf(id::equals);
            }
        }
        SocialRoutes.forget(id);
        CommunityRoutes.forget(id);
    }

    /** The answer of GET user/info (UserInfoData). */
    static Map<String, Object> userInfo(Map<String, Object> user) {
        return map("storeInfo", user.get("store"), "customerInfo", customerInfo(user));
    }

    /** A user as CustomerInfo. */
    static Map<String, Object> customerInfo(Map<String, Object> user) {
        Map<String, Object> member = user.get("tstId") == null ? null : Store.<Map<String, Object>>table("tstMembers").get(str(user.get("tstId")));
        Map<String, Object> tst = member == null ? null : map("account", member.get("account"), "code", member.get("code"),
            "grade", member.get("grade"), "id", member.get("uid"), "tstId", member.get("uid"), "tstCode", member.get("code"),
            "tstGrade", member.get("grade"), "tstName", member.get("name"), "tbtActivated", true);
        return map("account", user.get("account"), "avatar", user.get("avatar"), "birthday", user.get("birthday"),
            "hasShopApply", false, "id", user.get("id"), "uid", user.get("id"), "userId", user.get("id"),
            "isAnchor", user.get("isAnchor"), "name", user.get("name"), "nickName", user.get("name"),
            "phone", user.get("phone"), "sex", user.get("sex"), "tstBindTime", user.get("tstBindTime"), "tstCustomer", tst);
    }

    @Override
    public void seed() {
        // Users seeded before (AppRoutes) get their password hashed and the fields of this area.
        for (Map<String, Object> user : AppData.<Map<String, Object>>rows("users")) {
            if (user.containsKey("password")) user.put("passwordHash", AppData.hash(str(user.remove("password"))));
            user.putIfAbsent("account", user.get("username"));
            user.putIfAbsent("sex", "0");
            user.putIfAbsent("isAnchor", false);
            user.putIfAbsent("counts", counts(2, 3, 1, 0, 0));
        }
        seedUser("10002", "13800000001", "小美爱分享", "2", 0xF5A3C7, true, null, counts(0, 8, 3, 1, 2));
        seedUser("10003", "13800000002", "阿强的店", "1", 0x6FA8DC, false,
            map("storeId", "S1001", "storeName", "阿强零售店", "storeOwner", true, "wholesaleStoreId", "W2001",
                "wholesaleStoreName", "阿强批发店", "wholesaleOwner", true, "wholesale", true), counts(1, 0, 5, 2, 1));
        AppData.user("10003").put("tstId", "T900001");
        AppData.user("10003").put("tstBindTime", "2024-05-01 10:00:00");
        AppData.user("10002").put("wechatOpenId", "wx-open-10002");

        seedMember("T900001", "TST0001", "13900000001", "淘生活阿强", "1");
        seedMember("T900002", "TST0002", "13900000002", "淘生活小林", "2");

        AppData.notify("10001", "REMIND", "SYSTEM", "欢迎来到社区");
        AppData.notify("10001", "REMIND", "ORDER", "您的订单已发货");

        // The APK the seeded update answer points at, so a download finds it.
        Map<?, ?> version = Store.get(AppRoutes.VERSION_ANDROID);
        if (version != null && version.get("downloadUrl") != null) {
            String url = str(version.get("downloadUrl"));
            FileRoutes.files().put(url.substring(url.indexOf("/files/")), apk(str(version.get("versionName"))));
        }
    }

    private static Map<String, Object> counts(int afterSales, int collection, int coupon, int toPay, int toReceive) {
        return map("afterSalesNum", afterSales, "collectionQuantityNum", collection, "couponNum", coupon,
            "toBePayNum", toPay, "toReceivingNum", toReceive);
    }

    private static void seedUser(String id, String phone, String name, String sex, int colour, boolean anchor,
                                 Map<String, Object> store, Map<String, Object> counts) {
        String avatar = "/files/avatar/" + id + ".png";
        FileRoutes.files().put(avatar, FileRoutes.png(96, 96, colour));
        AppData.users().put(id, map("id", id, "username", phone, "phone", phone, "account", phone, "name", name,
            "avatar", BackendServer.url(avatar), "sex", sex, "passwordHash", AppData.hash("123456"), "isAnchor", anchor,
            "store", store, "counts", counts, "createdTime", "2024-03-01 09:00:00"));
    }

    private static void seedMember(String uid, String code, String phone, String name, String grade) {
        Store.<Map<String, Object>>table("tstMembers").put(uid,
            map("uid", uid, "code", code, "account", phone, "passwordHash", AppData.hash("123456"), "name", name, "grade", grade));
    }

    /** A small zip (an APK is one) naming the version. */
    private static byte[] apk(String versionName) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("META-INF/version.txt"));
                zip.write(String.valueOf(versionName).getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
