/*
 * Sets up shared app services and the instant-messaging client, and wipes stored session data on
 * logout. init builds a CommonApplication, hands it to Utils, registers routes and the
 * network-change listener, then starts NIMClient with the credentials from loginInfo and the
 * options from options. After that it registers a custom attachment parser with the message
 * service. The parser registration comes after NIMClient.init because it fetches the service from
 * the client that call starts. logout clears the global user and overwrites each stored token and
 * account key.
 */
package com.solbefen.taobuting;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.WindowManager;

import com.telrilor.library.commons.bean.user.GlobalUser;
import com.telrilor.library.commons.common.CommonApplication;
import com.telrilor.library.commons.router.MappingPath;
import com.telrilor.library.utils.PreferencesUtils;
import com.telrilor.library.utils.Utils;
import com.telrilor.imsdklibray.attachParser.CustomAttachParser;
import com.telrilor.live.LiveActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.tencent.mmkv.MMKV;

public class LiveHelp {

    public static void init(Application application){
        CommonApplication commonApplication=new CommonApplication();
        commonApplication.onCreate(application);
        Utils.init(commonApplication);
        commonApplication.initRoute(application);
        MappingPath.initMaping();
        commonApplication.netWorkChangeListener();
        // loginInfo returns null when no uid is stored, so the client then starts without login
        // credentials.
        NIMClient.init(application, loginInfo(), options(application));
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());

    }

    /**
     * 退出登录
     */
    public static void logout() {
        // The in-memory global user is cleared first, then each persisted key is blanked.
        GlobalUser.INSTANCE.loginOut();

        // Keys are overwritten with empty strings rather than removed, so they still exist
        // afterwards with "" as their value.
        PreferencesUtils.putString("token", "");
        PreferencesUtils.putString("login_user_info", "");

        PreferencesUtils.putString("user_mobile", "");
        PreferencesUtils.putString("user_memberId", "");

        PreferencesUtils.putString("account_user_info", "");
        PreferencesUtils.putString("account_user_nimaccount", "");
        PreferencesUtils.putString("account_user_nimtoken", "");
        PreferencesUtils.putString("account_user_anchorid", "");
        PreferencesUtils.putString("account_user_anchornum", "");
        PreferencesUtils.putString("account_user_id", "");
    }

    /**
     * 如果返回值为 null，则全部使用默认参数。
     */
    public static SDKOptions options(Application application) {
        SDKOptions options = new SDKOptions();

        // 如果将新消息通知提醒托管给SDK完成，需要添加以下配置。
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationEntrance = LiveActivity.class; // 点击通知栏跳转到该Activity
        config.notificationSmallIconId = R.mipmap.icon;
        // 呼吸灯配置
        config.ledARGB = Color.GREEN;
        config.ledOnMs = 1000;
        config.ledOffMs = 1500;
        // 通知铃声的uri字符串
        config.notificationSound = "android.resource://" + application.getPackageName() + "/raw/msg";
        options.statusBarNotificationConfig = config;

        // Attachments are fetched as messages arrive. The thumbnail size set below is half the
        // default display width in pixels, so a 1080-pixel-wide screen gives 540.
        options.preloadAttach = true;

        // 缩略图大小为屏幕宽度的一半
        options.thumbnailSize = ((WindowManager) application.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getWidth() / 2;

        // Every callback returns null, so this provider supplies no user info, notifier names or
        // avatars of its own.
        options.userInfoProvider = new UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String account) {
                return null;
            }
            @Override
            public String getDisplayNameForMessageNotifier(String account, String sessionId, SessionTypeEnum sessionType) {
                return null;
            }
            @Override
            public Bitmap getAvatarForMessageNotifier(SessionTypeEnum sessionType, String sessionId) {
                return null;
            }
        };
        return options;
    }

    // 账号和令牌都取自保存的 uid
    public static LoginInfo loginInfo() {
        // decodeString yields null when "uid" was never stored. TextUtils.isEmpty treats both null
        // and "" as empty, and either case produces a null LoginInfo.
        String account = MMKV.defaultMMKV().decodeString("uid");
        String token = account;
        // token is the same string as account, so both checks pass or fail together.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            return new LoginInfo(account,token);
        } else {
            return null;
        }
    }
}
