/*
 * Converts custom attachments to and from message JSON. packData wraps a type code and an optional
 * payload, and parse reads the code back, creates the matching attachment class and has it fill
 * itself from the payload. The payload travels as a string inside the outer object, so parse has
 * to parse it a second time.
 */
package com.netease.nim.uikit.business.session.custom;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * 消息附件解析器。
 */
public class CustomAttachParser implements MsgAttachmentParser {

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    /**
     * E.g. type 4 with payload {"a":1} yields {"type":4,"data":"{\"a\":1}"}; a null payload omits
     * the data key.
     */
    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        if (data != null) {
            object.put(KEY_DATA, data.toJSONString());
        }
        return object.toJSONString();
    }

    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        try {
            JSONObject object = JSON.parseObject(json);
            int type = object.getInteger(KEY_TYPE);
            JSONObject data = JSON.parseObject(object.getString(KEY_DATA));
            switch (type) {
                case CustomAttachmentType.GIFT:
                    attachment = new GiftAttachment();
                    break;
                case CustomAttachmentType.HITTING:
                    attachment = new HittingAttachment();
                    break;
                case CustomAttachmentType.G2CALL:
                    attachment = new G2CallAttachment();
                    break;
                case CustomAttachmentType.AV_CARD:
                    attachment = new AVCardAttachment();
                    break;
                default:
                    break;
            }
            // An unknown type code leaves attachment null, so null is returned. Any exception,
            // such as one from a missing type key, is swallowed, and whatever was built so far is
            // returned.
            if (attachment != null) {
                attachment.fromJson(data);
            }
        } catch (Exception e) {

        }
        return attachment;
    }
}
