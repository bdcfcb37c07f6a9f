package com.telrilor.library.commons.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Chat of the app, found through ARouter at "/app/IMChatServiceImpl".
 */
public interface IMChatService extends IProvider {

    /** Opens the chat group groupNumber. */
    void startAdvance(Activity activity, String groupNumber);
}
