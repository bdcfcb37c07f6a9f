/*
 * Application entry point that sets up app-wide libraries before any screen runs. A static block
 * installs the default pull-to-refresh header, and attachBaseContext enables MultiDex. onCreate
 * initialises MMKV storage, the utility library, routing, networking, push and the event bus, and
 * turns incoming customer-service messages into local notifications. loginNIMClient is a separate
 * static entry point: after an HTTP call to the cloud-letter endpoint, it logs the stored uid into
 * the NetEase IM service. It relies on MMKV having been initialised in onCreate.
 */
package com.solbefen.taobuting.application;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import cn.udesk.UdeskSDKManager;
import cn.udesk.callback.IUdeskNewMessage;
import cn.udesk.model.MsgNotice;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.core.BasePopupView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.mmkv.MMKV;
import com.solbefen.taobuting.LiveHelp;
import com.solbefen.taobuting.base.BaseApplication;
import com.solbefen.taobuting.udesk.NotificationUtils;
import com.solbefen.taobuting.ui.common.MessageUdeskPopup;
import com.jalronex.library.network.RxNetworkManager;
import com.jalronex.library.view.RefreshHeaderTbt;

import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.Response;

import rxhttp.RxHttp;

public class MainApplication extends BaseApplication {

    public static Activity activity;

    public static Context context;
    public static String fileProvider = "";
    public static MessageUdeskPopup messageUdeskPopup;
    public static BasePopupView messageUdeskDialog;
    public static String WECHATTYPE = "";
    static {//设置全局的Header样式
        // Runs once when the class loads, which is before any SmartRefreshLayout is inflated, so
        // refresh layouts that do not set their own header get a RefreshHeaderTbt.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new RefreshHeaderTbt(context);
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files into the class loader; it runs here so that classes
        // outside the primary dex can be loaded by the time onCreate starts.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // MMKV has to be initialised before any defaultMMKV() call, including the uid read in
        // loginNIMClient.
        MMKV.initialize(this);
        Utils.init(this);
        // Turns off output from the utility library's LogUtils, which also silences the NIM login
        // logging further down.
        LogUtils.getConfig().setLogSwitch(false);
        // Kept in a static field so other code can read it without needing a Context.
        fileProvider = getFileProvider(this);
        LiveHelp.init(this);

        //注册接收客服消息的类
        UdeskSDKManager.getInstance().setNewMessage(new IUdeskNewMessage() {
            @Override
            public void onNewMessage(MsgNotice msgNotice) {
                // Null notices are ignored; otherwise the message text becomes a local
                // notification built with the application context rather than any Activity.
                if (msgNotice != null) {
                    String content = msgNotice.getContent();
                    Log.i("xxx", "UdeskCaseActivity 中收到msgNotice");
                    NotificationUtils.getInstance().notifyMsg(MainApplication.this.getApplicationContext(),content);
                }
            }
        });
        initRouter();
        RxNetworkManager.init(this,false);

        initPush();

        //自动清除生命周期结束的livedata
        LiveEventBus.config().autoClear(true);
    }

    /**
     * Configures the Tencent push SDK: it sets the Mi push id and key, turns on vendor push
     * channels for the same context, then turns SDK debug logging off.
     */
    private void initPush() {
        /**开启第三方厂商推送*/
        XGPushConfig.setMiPushAppId(getApplicationContext(), "YOUR_MIPUSH_APP_ID");
        XGPushConfig.setMiPushAppKey(getApplicationContext(), "YOUR_MIPUSH_APP_KEY");
        XGPushConfig.enableOtherPush(getApplicationContext(), true);
        /**开启第三方厂商推送结束*/
        //推送的log开关
        XGPushConfig.enableDebug(this, false);
    }

    /**
     * 初始化ARouter
     */
    private void initRouter() {
        ARouter.init(this);
    }

    /**
     * 登录网易云im服务器
     */
    public static void loginNIMClient() {
        // uid is read once, before the request, and later used as both the IM account and the
        // token.
        String uid = MMKV.defaultMMKV().decodeString("uid");
        RxHttp.get("/api/tbt-mall-front-api/audience/userInfo/cloudLetter")
                .asOkResponse()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Response mResponse)->{
                    // The response body is not used, so it is closed straight away to release the
                    // connection; the IM login only starts once the request emits, on the main
                    // thread because of observeOn.
                    mResponse.close();
                    NIMClient.getService(AuthService.class).login(new LoginInfo(uid, uid))
                            .setCallback(new RequestCallback() {
                                @Override
                                public void onSuccess(Object param) {
                                    LogUtils.e("NIMClient***", "onSuccess: ");
                                }

                                @Override
                                public void onFailed(int code) {
                                    LogUtils.e("NIMClient***", "onFailed: " + code);
                                }

                                @Override
                                public void onException(Throwable exception) {
                                    LogUtils.e("NIMClient***", "onException: " + exception.getMessage());
                                }
                            });
                }, throwable -> LogUtils.e("NIMClient***", "cloudLetter: " + throwable.getMessage()));
    }

}
