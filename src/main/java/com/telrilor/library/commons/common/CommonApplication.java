/*
 * Extends BaseApplication to initialise ARouter and to track connectivity in a static flag,
 * posting each change on the default EventBus as a NetWorkStateChangeEvent. On API 21 and newer it
 * registers a ConnectivityManager network callback. On older releases it registers a receiver for
 * the connectivity broadcast instead.
 */
package com.telrilor.library.commons.common;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrilor.library.base.BaseApplication;
import com.telrilor.library.commons.event.NetWorkStateChangeEvent;

import org.greenrobot.eventbus.EventBus;

public class CommonApplication extends BaseApplication {
    /**
     * Starts true and changes only through the listeners registered in netWorkChangeListener, so
     * it can be read without subscribing to events.
     */
    public static boolean isNetConnected = true;

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);

    }


    public void initRoute(Application application) {
        // ARouter must be initialised before the build and navigation calls made by JumpUtils and
        // ARouterUtils.
        ARouter.init(application); // 尽可能早，推荐在Application中初始化
    }

    public void netWorkChangeListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm != null) {
                    // The request is built with the builder's defaults. onAvailable sets the flag
                    // true and onLost sets it false, and each posts the matching event.
                    cm.requestNetwork(new NetworkRequest.Builder().build(), new ConnectivityManager.NetworkCallback() {
                        @Override
                        public void onAvailable(Network network) {
                            super.onAvailable(network);
                            isNetConnected = true;
                            EventBus.getDefault().post(new NetWorkStateChangeEvent(NetWorkStateChangeEvent.NetWorkAvailable));
                        }

                        @Override
                        public void onLost(Network network) {
                            super.onLost(network);
                            isNetConnected = false;
                            EventBus.getDefault().post(new NetWorkStateChangeEvent(NetWorkStateChangeEvent.NetWorkLoss));
                        }
                    });
                }
            } catch (Exception e) {
                // If the service lookup or the request throws, the error is printed and no
                // callback is installed.
                e.printStackTrace();
            }
        } else {
            // On this path the broadcast updates isNetConnected from the intent's
            // no-connectivity extra and posts the result.
            BroadcastReceiver changedReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The extra defaults to false, so a broadcast without it counts as connected.
                    isNetConnected = !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
                    EventBus.getDefault().post(new NetWorkStateChangeEvent(isNetConnected ? NetWorkStateChangeEvent.NetWorkAvailable : NetWorkStateChangeEvent.NetWorkLoss));
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            getInstance().registerReceiver(changedReceiver, filter);
        }
    }

}
