/*
 * Plain stand-in for the NERTC call kit (com.netease.yunxin.nertc, not served; its native device and
 * renderer service cannot run on the JVM): only the members the app calls, no call is ever placed.
 */
package com.netease.yunxin.nertc.nertcvideocall.model;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;

public interface CallServerService {
    void getToken(long uid, RequestCallback<String> callback);

    void joinRoom(String roomId, ChannelType channelType, long uid, long callId, boolean video, RequestCallback<Void> callback);

    void closeRoom(String roomId, long uid, RequestCallback<Void> callback);
}
