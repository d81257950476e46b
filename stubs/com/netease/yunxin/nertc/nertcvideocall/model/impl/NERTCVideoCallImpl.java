/*
 * Plain stand-in for the NERTC call kit (com.netease.yunxin.nertc, not served; its native device and
 * renderer service cannot run on the JVM): one 1-to-1 call at a time. Invitation, answer, cancel,
 * time-out and hang-up go as signals through the IM stand-in; joining and leaving the room go to the
 * app's CallServerService; the peer's joins and leaves reach the screens through the engine
 * callback (NERTCVideoCallImpl$2). No media.
 */
package com.netease.yunxin.nertc.nertcvideocall.model.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.lava.nertc.sdk.video.NERtcVideoView;
import com.netease.nimlib.InMemoryIm;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.netease.yunxin.nertc.model.ProfileManager;
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCCallingDelegate;
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCVideoCall;
import com.netease.yunxin.nertc.nertcvideocall.model.VideoCallOptions;
import com.netease.yunxin.nertc.nertcvideocall.service.CallService;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class NERTCVideoCallImpl extends NERTCVideoCall implements Observer<ChannelCommonEvent> {
    /** How long an invitation rings before it times out. */
    public static final long TIMEOUT_MS = 30_000;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final NERTCVideoCallImpl$2 rtcCallback = new NERTCVideoCallImpl$2(this);
    private final List<NERTCCallingDelegate> delegates = new CopyOnWriteArrayList<>();
    private CallService callService;
    // The call in progress: its peer, room and type; this side's role; whether this side joined the room.
    private String peer, channelId;
    private ChannelType type;
    private boolean caller, joined;
    private final Runnable timeout = this::onTimeout;

    @Override
    public void setupAppKey(Context context, String appKey, VideoCallOptions options) {
        super.setupAppKey(context, appKey, options);
        // Set up once a process: no call and no listeners yet but the call service's.
        reset();
        delegates.clear();
        InMemoryIm.INSTANCE.observeOnlineNotification(this, true);
        callService = new CallService(context.getApplicationContext(), options.uiService);
        addDelegate(callService.listener);
    }

    @Override
    public void addDelegate(NERTCCallingDelegate delegate) {
        if (!delegates.contains(delegate)) delegates.add(delegate);
    }

    @Override
    public void removeDelegate(NERTCCallingDelegate delegate) {
        delegates.remove(delegate);
    }

    @Override
    public String getChannelId() {
        return channelId;
    }

    @Override
    public void call(String accountId, ChannelType type) {
        if (peer != null) return;
        start(accountId, UUID.randomUUID().toString().replace("-", ""), type, true);
        InMemoryIm.INSTANCE.sendSignal(new InvitedEvent(channelId, type, null, accountId,
                pushService == null ? null : pushService.getPushConfig(type, accountId)));
        mainHandler.postDelayed(timeout, TIMEOUT_MS);
    }

    @Override
    public void accept() {
        if (peer == null || caller || joined) return;
        signal(SignallingEventType.ACCEPT);
        join();
    }

    @Override
    public void reject() {
        if (peer == null || caller || joined) return;
        signal(SignallingEventType.REJECT);
        reset();
    }

    @Override
    public void cancel() {
        if (peer == null || !caller || joined) return;
        signal(SignallingEventType.CANCEL_INVITE);
        if (callOrderListener != null) callOrderListener.onCanceled(type, peer, 0);
        reset();
    }

    @Override
    public void hangup() {
        if (peer == null) return;
        if (!joined) {
            if (caller) cancel(); else reject();
            return;
        }
        signal(SignallingEventType.CLOSE);
        quit();
        reset();
    }

    @Override
    public void setupRemoteView(NERtcVideoView view, String accountId) {
        // No media: the view stays as it is.
    }

    @Override
    public void setupLocalView(NERtcVideoView view) {
        // No camera: the view stays as it is.
    }

    /** Signals from the IM stand-in, handled on the main thread. */
    @Override
    public void onEvent(ChannelCommonEvent event) {
        mainHandler.post(() -> onSignal(event));
    }

    private void onSignal(ChannelCommonEvent event) {
        if (event.eventType == SignallingEventType.INVITE) {
            if (peer != null) {
                InMemoryIm.INSTANCE.sendSignal(new ChannelCommonEvent(SignallingEventType.BUSY, event.channelId, event.channelType, null, event.fromAccountId));
                return;
            }
            start(event.fromAccountId, event.channelId, event.channelType, false);
            for (NERTCCallingDelegate d : delegates) d.onInvited((InvitedEvent) event);
            return;
        }
        if (peer == null || !peer.equals(event.fromAccountId) || !event.channelId.equals(channelId)) return;
        String from = event.fromAccountId;
        switch (event.eventType) {
            case ACCEPT:
                if (!caller || joined) return;
                mainHandler.removeCallbacks(timeout);
                join();
                break;
            case REJECT:
                if (callOrderListener != null) callOrderListener.onReject(type, from, 0);
                reset();
                for (NERTCCallingDelegate d : delegates) d.onRejectByUserId(from);
                break;
            case BUSY:
                if (callOrderListener != null) callOrderListener.onBusy(type, from, 0);
                reset();
                for (NERTCCallingDelegate d : delegates) d.onUserBusy(from);
                break;
            case CANCEL_INVITE:
                reset();
                for (NERTCCallingDelegate d : delegates) d.onCancelByUserId(from);
                break;
            case CLOSE:
                long uid = Long.parseLong(from);
                rtcCallback.onUserAudioStop(uid);
                if (type == ChannelType.VIDEO) rtcCallback.onUserVideoStop(uid);
                rtcCallback.onUserLeave(uid, 0);
                break;
            default:
                break;
        }
    }

    private void onTimeout() {
        if (peer == null || joined) return;
        String to = peer;
        ChannelType callType = type;
        signal(SignallingEventType.CANCEL_INVITE);
        reset();
        if (callOrderListener != null) callOrderListener.onTimeout(callType, to, 0);
        for (NERTCCallingDelegate d : delegates) d.onTimeOut();
    }

    private void start(String peer, String channelId, ChannelType type, boolean caller) {
        this.peer = peer;
        this.channelId = channelId;
        this.type = type;
        this.caller = caller;
        this.joined = false;
    }

    private void reset() {
        mainHandler.removeCallbacks(timeout);
        peer = null;
        channelId = null;
        joined = false;
    }

    private void signal(SignallingEventType eventType) {
        InMemoryIm.INSTANCE.sendSignal(new ChannelCommonEvent(eventType, channelId, type, null, peer));
    }

    private long selfUid() {
        return Long.parseLong(ProfileManager.getInstance().getImAccId());
    }

    /** Token, then the room at the call server (join time and caller flag in the slots it reads them from); then the peer is in. */
    private void join() {
        final String room = channelId;
        callServerService.getToken(selfUid(), new Callback<String>(room) {
            @Override
            void done(String token) {
                callServerService.joinRoom(room, type, selfUid(), System.currentTimeMillis(), caller, new Callback<Void>(room) {
                    @Override
                    void done(Void result) {
                        joined = true;
                        long peerUid = Long.parseLong(peer);
                        rtcCallback.onUserJoined(peerUid);
                        rtcCallback.onUserAudioStart(peerUid);
                        if (type == ChannelType.VIDEO) rtcCallback.onUserVideoStart(peerUid, 0);
                    }
                });
            }
        });
    }

    /** Leaves the room at the call server, the quit time in the slot it reads it from. */
    private void quit() {
        if (joined) callServerService.closeRoom(channelId, System.currentTimeMillis(), null);
        joined = false;
    }

    /** A call-server answer for the room it was asked about; a failure ends the call. */
    private abstract class Callback<T> implements RequestCallback<T> {
        final String room;

        Callback(String room) {
            this.room = room;
        }

        abstract void done(T result);

        @Override
        public void onSuccess(T result) {
            if (room.equals(channelId)) done(result);
        }

        @Override
        public void onFailed(int code) {
            fail(code, "call server error " + code);
        }

        @Override
        public void onException(Throwable exception) {
            fail(-1, exception.getMessage());
        }

        private void fail(int code, String message) {
            if (!room.equals(channelId)) return;
            hangup();
            for (NERTCCallingDelegate d : delegates) d.onError(code, message);
        }
    }

    // The engine's reports about the peer, run on the main thread by NERTCVideoCallImpl$2.

    public void handleUserJoinAction(long uid) {
        for (NERTCCallingDelegate d : delegates) d.onUserEnter(String.valueOf(uid));
    }

    public void handleUserLeave(long uid, int reason) {
        quit();
        reset();
        for (NERTCCallingDelegate d : delegates) d.onCallEnd(String.valueOf(uid));
    }

    public void handleUserAudioAction(long uid, boolean available) {
        for (NERTCCallingDelegate d : delegates) d.onAudioAvailable(String.valueOf(uid), available);
    }

    public void handleUserVideoAction(long uid, int profile, boolean available) {
        for (NERTCCallingDelegate d : delegates) d.onCameraAvailable(String.valueOf(uid), available);
    }

    public void handleUserFirstVideoFrameDecoded(long uid, int width, int height) {
        for (NERTCCallingDelegate d : delegates) d.onFirstVideoFrameDecoded(String.valueOf(uid), width, height);
    }
}
