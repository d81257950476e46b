/*
 * Call record attachment carrying the call kind, outcome status and duration under the payload
 * keys type, status and duration.
 */
package com.netease.nim.uikit.business.session.custom;

import com.alibaba.fastjson.JSONObject;

/**
 * 视频通话记录自定义消息
 */
public class G2CallAttachment extends CustomAttachment {

    private static final String KEY_TYPE = "type";
    private static final String KEY_STATUS = "status";
    private static final String KEY_DURATION = "duration";

    /**
     * Hides the inherited int type: inside this class it is the call kind string, while the base
     * toJson still writes the inherited attachment type code.
     */
    public String type;
    public int status; //  1 : 成功 2: 取消 3: 拒绝 4: 超时 5: 忙线
    public int duration; // 时长


    public G2CallAttachment() {
        super(CustomAttachmentType.G2CALL);
    }

    public G2CallAttachment(String type, int status, int duration) {
        super(CustomAttachmentType.G2CALL);
        this.type = type;
        this.status = status;
        this.duration = duration;
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_TYPE, this.type);
        data.put(KEY_STATUS, this.status);
        data.put(KEY_DURATION, this.duration);
        return data;
    }

    @Override
    public void parseData(JSONObject data) {
        this.type = data.getString(KEY_TYPE);
        // getIntValue yields 0 for a missing key, so an absent status matches none of the listed
        // status codes.
        this.status = data.getIntValue(KEY_STATUS);
        this.duration = data.getIntValue(KEY_DURATION);
    }
}
