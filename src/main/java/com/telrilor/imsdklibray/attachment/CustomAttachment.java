/*
 * Base for custom message attachments. fromJson passes non-null JSON to the subclass's parseData,
 * and toJson wraps the subclass's packData result with the stored type through
 * CustomAttachParser.packData.
 */
package com.telrilor.imsdklibray.attachment;

import com.alibaba.fastjson.JSONObject;
import com.telrilor.imsdklibray.attachParser.CustomAttachParser;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public abstract class CustomAttachment implements MsgAttachment {
    protected int type;

    CustomAttachment(int type) {
        this.type = type;
    }

    public void fromJson(JSONObject data) {
        // Null data is ignored, so subclass fields keep their defaults.
        if (data != null) {
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(type, packData());
    }

    public int getType() {
        return type;
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();
}
