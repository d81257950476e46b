/*
 * Plain stand-in for the NERTC call kit (com.netease.yunxin.nertc, not served; its native device and
 * renderer service cannot run on the JVM): only the members the app calls, no call is ever placed.
 */
package com.netease.yunxin.nertc.nertcvideocall.model;

import android.content.Context;

public class NERTCVideoCall {
    private static final NERTCVideoCall INSTANCE = new NERTCVideoCall();
    private VideoCallOptions options;
    private CallServerService callServerService;
    private PushService pushService;
    private CallOrderListener callOrderListener;

    public static NERTCVideoCall sharedInstance() {
        return INSTANCE;
    }

    public void setupAppKey(Context context, String appKey, VideoCallOptions options) {
        this.options = options;
    }

    public void setCallServerService(CallServerService service) {
        this.callServerService = service;
    }

    public void setPushService(PushService service) {
        this.pushService = service;
    }

    public void setCallOrderListener(CallOrderListener listener) {
        this.callOrderListener = listener;
    }

    public VideoCallOptions getOptions() {
        return options;
    }
}
