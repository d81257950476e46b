/*
 * Base for custom attachments: it holds the type code and routes serialization through
 * CustomAttachParser.packData, while subclasses supply the payload through packData and parseData.
 */
package com.netease.nim.uikit.business.session.custom;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 自定义消息附件的基类。
 */
public abstract class CustomAttachment implements MsgAttachment {

    public int type;

    public CustomAttachment(int type) {
        this.type = type;
    }

    /**
     * Skips parseData on a null payload, so subclasses can read keys without a null check.
     */
    public void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(type, packData());
    }

    public abstract JSONObject packData();

    public abstract void parseData(JSONObject data);
}
