/*
 * Plain stand-in for the NERTC call kit (com.netease.yunxin.nertc, not served; its native device and
 * renderer service cannot run on the JVM): only the members the app calls, no call is ever placed.
 */
package com.netease.yunxin.nertc.nertcvideocall.model;

public class VideoCallOptions {
    public final Object rtcOption;
    public final UIService uiService;
    public final Object userInfoInitCallBack;

    public VideoCallOptions(Object rtcOption, UIService uiService, Object userInfoInitCallBack) {
        this.rtcOption = rtcOption;
        this.uiService = uiService;
        this.userInfoInitCallBack = userInfoInitCallBack;
    }
}
