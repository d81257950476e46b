// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): in-memory, one user per process.
package com.netease.nimlib.sdk.avsignalling.event;

import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;

/** One call signal between two accounts about one channel (the call's room). */
public class ChannelCommonEvent implements java.io.Serializable {
    public final SignallingEventType eventType;
    public final String channelId;
    public final ChannelType channelType;
    public final String toAccountId;
    public String fromAccountId;

    public ChannelCommonEvent(SignallingEventType eventType, String channelId, ChannelType channelType, String fromAccountId, String toAccountId) {
        this.eventType = eventType;
        this.channelId = channelId;
        this.channelType = channelType;
        this.fromAccountId = fromAccountId;
        this.toAccountId = toAccountId;
    }
}
