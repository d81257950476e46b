// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): in-memory, one user per process.
package com.netease.nimlib.sdk.avsignalling.event;

/** A call invitation; the call kit stand-in fills it. */
public class InvitedEvent implements java.io.Serializable {
}
