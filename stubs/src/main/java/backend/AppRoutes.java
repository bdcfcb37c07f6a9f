// Stand-in for the backend REST server: the app-start endpoints (config, splash ad, app version, H5
// package version) and the token endpoint. What is stored under the keys below is what they answer.
package backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AppRoutes implements Routes {

    public static final String CONFIG = "app.config";
    public static final String VERSION_ANDROID = "app.version.android";
    public static final String H5_VERSION = "h5.version";

    /** Store key of the miro page (splash ad page is pageType 21, storeId 0). */
    public static String miroPageKey(String pageType, String storeId) {
        return "miro-page/" + pageType + "/" + storeId;
    }

    @Override
    public void register(Router router) {
        router.get("/api/tbt-mall-front-api/app/config", req -> Store.get(CONFIG));
        router.get("/api/tbt-mall-front-api/miro-page/home", req -> {
            Object page = Store.get(miroPageKey(req.query("pageType"), req.query("storeId")));
            return page != null ? page : Map.of("pageConfig", List.of());
        });
        router.get("/api/tbt-mall-common/front/app/version/android", req -> Store.get(VERSION_ANDROID));
        router.post("/api/tbt-mall-front-api/auth/token", Auth::token);
        router.get("/h5/version.json", req -> Map.of("version", Store.get(H5_VERSION)));
    }

    @Override
    public void seed() {
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("shopReveal", false);
        config.put("tstReveal", true);
        Store.put(CONFIG, config);

        String splashPath = "/files/splash/splash_ad_1.png";
        FileRoutes.files().put(splashPath, FileRoutes.png(360, 640, 0xE8453C));
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("url", BackendServer.url(splashPath));
        image.put("link", "");
        Map<String, Object> block = new LinkedHashMap<>();
        block.put("type", "image_carousel_fill");
        block.put("dataField", Map.of("imageList", List.of(image)));
        Store.put(miroPageKey("21", "0"), Map.of("pageConfig", List.of(block)));

        Map<String, Object> version = new LinkedHashMap<>();
        version.put("id", "1");
        version.put("type", "android");
        version.put("versionCode", "10133");
        version.put("versionName", "2.1.5");
        version.put("forceUpdate", false);
        version.put("changeLog", "");
        version.put("downloadUrl", BackendServer.url("/files/apk/tbt-10133.apk"));
        Store.put(VERSION_ANDROID, version);

        Store.put(H5_VERSION, "1.0.0");

        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", "10001");
        user.put("username", "13800000000");
        user.put("password", "123456");
        user.put("name", "测试用户");
        user.put("phone", "13800000000");
        user.put("avatar", null);
        Store.<Map<String, Object>>table("users").put("10001", user);
    }
}
