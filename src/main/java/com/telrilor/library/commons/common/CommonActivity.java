package com.telrilor.library.commons.common;

import android.os.Bundle;
import android.view.View;

import com.telrilor.library.base.BaseActivity;
import com.telrilor.library.commons.event.NetWorkStateChangeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * BaseActivity registered on EventBus while it lives: network changes posted by
 * CommonApplication reach netWorkChange on the main thread.
 */
public abstract class CommonActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetWorkStateChange(NetWorkStateChangeEvent event) {
        netWorkChange(event.CurrentNetWorkStatus == NetWorkStateChangeEvent.NetWorkAvailable);
    }

    /** Shows or hides the network-error view; subclasses add their own handling. */
    public void netWorkChange(boolean isConnected) {
        if (netWork != null && isUserNetWorkListener()) {
            netWork.setVisibility(isConnected ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
