package com.netease.yunxin.nertc.ui;

import java.util.HashMap;

/** The av_call_fail event of a call not placed for want of coins: reason and the callee. */
public class NERTCVideoCallActivity$8 extends HashMap<String, Object> {
    public NERTCVideoCallActivity$8(NERTCVideoCallActivity activity) {
        put("reason", "coin");
        put("user_id", activity.peerAccount);
    }
}
