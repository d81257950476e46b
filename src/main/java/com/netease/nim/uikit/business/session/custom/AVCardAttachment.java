/*
 * Custom message attachment of type 4 that carries no payload: packing gives an empty JSON object
 * and parsing reads nothing.
 */
package com.netease.nim.uikit.business.session.custom;

import com.alibaba.fastjson.JSONObject;

public class AVCardAttachment extends CustomAttachment {
    public AVCardAttachment() {
        super(4);
    }

    @Override
    public JSONObject packData() {
        return new JSONObject();
    }

    @Override
    public void parseData(JSONObject data) {
    }
}
