/*
 * Plain stand-in for the NERTC call kit (com.netease.yunxin.nertc, not served; its native device and
 * renderer service cannot run on the JVM): the one 1-to-1 call, signalled through the IM stand-in,
 * with the call server the app sets; no media. Only the members the app calls.
 */
package com.netease.yunxin.nertc.nertcvideocall.model;

import android.content.Context;

import com.netease.lava.nertc.sdk.video.NERtcVideoView;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.yunxin.nertc.nertcvideocall.model.impl.NERTCVideoCallImpl;

public abstract class NERTCVideoCall {
    /** Intent extra of the call screen the kit opens for an invitation: the InvitedEvent. */
    public static final String INVITED_EVENT = "invited_event";
    private static final NERTCVideoCall INSTANCE = new NERTCVideoCallImpl();
    protected VideoCallOptions options;
    protected CallServerService callServerService;
    protected PushService pushService;
    protected CallOrderListener callOrderListener;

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

    public abstract void addDelegate(NERTCCallingDelegate delegate);

    public abstract void removeDelegate(NERTCCallingDelegate delegate);

    /** Invites accountId; the answer comes to the delegates. */
    public abstract void call(String accountId, ChannelType type);

    public abstract void accept();

    public abstract void reject();

    /** Withdraws an invitation not yet answered. */
    public abstract void cancel();

    public abstract void hangup();

    /** The room (channel) of the call in progress, or null. */
    public abstract String getChannelId();

    public abstract void setupRemoteView(NERtcVideoView view, String accountId);

    public abstract void setupLocalView(NERtcVideoView view);
}
