package com.netease.yunxin.nertc.ui;

/** The call screen's state as the floating window shows it: not yet connected, or in the call. */
public enum AVChatActivityStatus {
    STATUS_IDLE(0), STATUS_DIALOG(1);

    public final int statusValue;

    AVChatActivityStatus(int statusValue) {
        this.statusValue = statusValue;
    }
}
