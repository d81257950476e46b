// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): in-memory, one user per process.
package com.netease.nimlib.sdk.avsignalling.event;

import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.model.SignallingPushConfig;

/** A call invitation, with the push the inviter attached for a callee whose app is not in front. */
public class InvitedEvent extends ChannelCommonEvent {
    public final SignallingPushConfig pushConfig;

    public InvitedEvent(String channelId, ChannelType channelType, String fromAccountId, String toAccountId, SignallingPushConfig pushConfig) {
        super(SignallingEventType.INVITE, channelId, channelType, fromAccountId, toAccountId);
        this.pushConfig = pushConfig;
    }
}
