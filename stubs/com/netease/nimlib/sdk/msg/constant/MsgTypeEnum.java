// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): in-memory, one user per process.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text, tip, notification, custom, audio
}
