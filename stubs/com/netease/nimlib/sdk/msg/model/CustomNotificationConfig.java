// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): in-memory, one user per process.
package com.netease.nimlib.sdk.msg.model;

public class CustomNotificationConfig implements java.io.Serializable {
    public boolean enablePush = true;
    public boolean enableUnreadCount = true;
}
