/*
 * Receives the result WeChat sends back after a payment: onCreate and onNewIntent both pass the
 * intent to the IWXAPI, which calls onReq or onResp on this activity. onResp maps a pay response's
 * error code to one of three WechatPayResult values and posts it. Every path, including unreadable
 * intents and thrown exceptions, ends in finish().
 */
package com.solbefen.taobuting.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.solbefen.taobuting.base.ConfigUtil;
import com.solbefen.taobuting.base.bean.WechatPayResult;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat returns here after a payment; the outcome is posted on EventBus as a WechatPayResult
 * ("订单支付成功" when paid) for the H5 page that started it.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, ConfigUtil.WECHATI, false);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent() calls see this callback, not the one
        // that created the activity.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        try {
            // false means the SDK did not accept the intent, and the screen closes without waiting
            // for a callback.
            if (!api.handleIntent(intent, this)) {
                finish();
            }
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types post nothing but still finish.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            String result;
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                result = WechatPayResult.SUCCESS;
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                result = WechatPayResult.CANCEL;
            } else {
                result = WechatPayResult.FAIL;
            }
            EventBus.getDefault().post(new WechatPayResult(result));
        }
        finish();
    }
}
