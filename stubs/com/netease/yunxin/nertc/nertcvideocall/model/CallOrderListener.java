/*
 * Plain stand-in for the NERTC call kit (com.netease.yunxin.nertc, not served; its native device and
 * renderer service cannot run on the JVM): only the members the app calls, no call is ever placed.
 */
package com.netease.yunxin.nertc.nertcvideocall.model;

import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;

public interface CallOrderListener {
    void onBusy(ChannelType channelType, String accountId, int code);

    void onCanceled(ChannelType channelType, String accountId, int code);

    void onReject(ChannelType channelType, String accountId, int code);

    void onTimeout(ChannelType channelType, String accountId, int code);
}
