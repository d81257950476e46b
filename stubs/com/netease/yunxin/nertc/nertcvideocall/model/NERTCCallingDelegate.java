/*
 * Plain stand-in for the NERTC call kit (com.netease.yunxin.nertc, not served; its device and
 * renderer cannot run on the JVM): what the kit tells its screens about the one call (each
 * listener takes what it needs). Accounts are IM accounts.
 */
package com.netease.yunxin.nertc.nertcvideocall.model;

import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;

public interface NERTCCallingDelegate {
    /** Another account invites this one. */
    default void onInvited(InvitedEvent event) {
    }

    /** The peer is in the channel: the call is connected. */
    default void onUserEnter(String accountId) {
    }

    /** The peer hung up or left. */
    default void onCallEnd(String accountId) {
    }

    default void onRejectByUserId(String accountId) {
    }

    default void onUserBusy(String accountId) {
    }

    default void onCancelByUserId(String accountId) {
    }

    /** Nobody answered the invitation in time. */
    default void onTimeOut() {
    }

    default void onCameraAvailable(String accountId, boolean available) {
    }

    default void onAudioAvailable(String accountId, boolean available) {
    }

    default void onFirstVideoFrameDecoded(String accountId, int width, int height) {
    }

    /** A step of the call failed at the call server; the call is over. */
    default void onError(int code, String message) {
    }
}
