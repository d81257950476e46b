// Stand-in for the NIM UIKit (com.netease.nim.uikit, not published): on the in-memory IM of com.netease.nimlib.
package com.netease.nim.uikit.api;

public class UIKitOptions {
    /** Longest voice message, in seconds. */
    public int audioRecordMaxTime = 60;
}
