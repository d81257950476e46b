/*
 * Attachment holding one text string; the content field is stored under the payload key "text",
 * and MsgViewHolderHitting displays it.
 */
package com.netease.nim.uikit.business.session.custom;

import com.alibaba.fastjson.JSONObject;

public class HittingAttachment extends CustomAttachment {

    private static final String KEY_TEXT = "text";

    public String content;

    public HittingAttachment() {
        super(CustomAttachmentType.HITTING);
    }

    public HittingAttachment(String content) {
        super(CustomAttachmentType.HITTING);
        this.content = content;
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_TEXT, this.content);
        return data;
    }

    @Override
    public void parseData(JSONObject data) {
        // A payload without "text" sets content to null.
        this.content = data.getString(KEY_TEXT);
    }
}
