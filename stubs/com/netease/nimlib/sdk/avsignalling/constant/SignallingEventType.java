// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): in-memory, one user per process.
package com.netease.nimlib.sdk.avsignalling.constant;

/** What a call signal says: invite, its answers, and the end of the call. */
public enum SignallingEventType {
    INVITE, ACCEPT, REJECT, CANCEL_INVITE, BUSY, CLOSE
}
