/*
 * Converts custom-message attachment JSON to and from the {type, data} envelope: parse reads only
 * the data object into a new DefaultCustomAttachment, and packData builds the envelope for
 * sending.
 */
package com.telrilor.imsdklibray.attachParser;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.telrilor.imsdklibray.attachment.CustomAttachment;
import com.telrilor.imsdklibray.attachment.DefaultCustomAttachment;

/**
 * Custom message attachments travel as {"type": n, "data": {...}}. Every type is read as a
 * DefaultCustomAttachment holding the data object.
 */
public class CustomAttachParser implements MsgAttachmentParser {

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = new DefaultCustomAttachment();
        try {
            JSONObject object = JSONObject.parseObject(json);
            if (object != null) {
                attachment.fromJson(object.getJSONObject(KEY_DATA));
            }
        } catch (Exception e) {
            // A failure is only logged. The attachment is still returned, holding whatever
            // fromJson had set before the failure, if anything.
            e.printStackTrace();
        }
        return attachment;
    }

    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        // With null data the key is left out, so packData(3, null) gives {"type":3}.
        if (data != null) {
            object.put(KEY_DATA, data);
        }
        return object.toJSONString();
    }
}
