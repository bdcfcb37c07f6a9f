/*
 * Acts as the chat service registered under an ARouter path. init does nothing. startAdvance
 * passes the activity, the group number, and the uid and nickName read from the default MMKV to
 * startKefu, with an empty last argument.
 */
package com.solbefen.taobuting;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telrilor.library.commons.service.IMChatService;
import com.tencent.mmkv.MMKV;
import com.solbefen.taobuting.udesk.UdeskH5;

/**
 * @Description 直播间"进入拼团间"：群聊走应用的在线客服（网页聊天），群号即聊天分组
 */
@Route(path = "/app/IMChatServiceImpl")
public class IMChatServiceImpl implements IMChatService {

    @Override
    public void init(Context context) {

    }

    @Override
    public void startAdvance(Activity activity, String groupNumber) {
        UdeskH5.startKefu(activity, groupNumber, MMKV.defaultMMKV().decodeString("uid"),
                MMKV.defaultMMKV().decodeString("nickName"), "");
    }
}
