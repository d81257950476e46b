/*
 * Gift message attachment. The constructor builds it from a Gift model and the recipient's name,
 * and packData and parseData move its six string fields to and from the payload under snake_case
 * keys.
 */
package com.netease.nim.uikit.business.session.custom;

import com.alibaba.fastjson.JSONObject;
import com.evrano.sanaig.library.model.Gift;

/**
 * 礼物自定义消息
 */
public class GiftAttachment extends CustomAttachment {

    private static final String KEY_ID = "id";
    private static final String KEY_TITLE = "title";
    private static final String KEY_DESC = "description";
    private static final String KEY_RECEIVE_DESC = "received_description";
    private static final String KEY_ICON_URL = "icon_url";
    private static final String KEY_SVGA_URL = "svga_url";

    public String id;      // 礼物ID
    public String title;   // 送
    public String description;
    public String receivedDescription;
    public String iconUrl;
    public String svgaUrl;

    public GiftAttachment() {
        super(CustomAttachmentType.GIFT);
    }

    /**
     * The title gets a prefix plus the recipient's name; e.g. userName "u1" and gift title "Rose"
     * give "送@u1 Rose".
     */
    public GiftAttachment(Gift gift, String userName) {
        super(CustomAttachmentType.GIFT);
        this.id = gift.getId();
        this.iconUrl = gift.getIconUrl();
        this.title = "送@" + userName + " " + gift.getTitle();
        this.description = gift.getDescription();
        // Starts empty; MsgViewHolderGift shows this text on the receiving side and shows
        // description on the sending side.
        this.receivedDescription = "";
        this.svgaUrl = gift.getSvgaUrl();
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_ID, this.id);
        data.put(KEY_ICON_URL, this.iconUrl);
        data.put(KEY_TITLE, this.title);
        data.put(KEY_DESC, this.description);
        data.put(KEY_RECEIVE_DESC, this.receivedDescription);
        data.put(KEY_SVGA_URL, this.svgaUrl);
        return data;
    }

    /**
     * Any key absent from the payload leaves its field null.
     */
    @Override
    public void parseData(JSONObject data) {
        this.id = data.getString(KEY_ID);
        this.iconUrl = data.getString(KEY_ICON_URL);
        this.title = data.getString(KEY_TITLE);
        this.description = data.getString(KEY_DESC);
        this.receivedDescription = data.getString(KEY_RECEIVE_DESC);
        this.svgaUrl = data.getString(KEY_SVGA_URL);
    }
}
