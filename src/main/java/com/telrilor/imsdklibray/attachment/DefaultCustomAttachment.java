/*
 * Fallback attachment of type 0 that keeps the received JSON as text and parses it back into an
 * object when packing.
 */
package com.telrilor.imsdklibray.attachment;

import com.alibaba.fastjson.JSONObject;

public class DefaultCustomAttachment extends CustomAttachment {
    private String content;

    public DefaultCustomAttachment() {
        super(0);
    }

    @Override
    protected void parseData(JSONObject data) {
        // The whole payload is kept as text, so getContent returns it and packData can rebuild an
        // equivalent object.
        content = data.toJSONString();
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = null;

        try {
            data = JSONObject.parseObject(content);
        } catch (Exception e) {
            // content that is not valid JSON packs as null
        }
        return data;
    }

    public String getContent() {
        return content;
    }
}
