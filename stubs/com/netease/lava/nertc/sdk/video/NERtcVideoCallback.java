/*
 * Plain stand-in for the NERTC engine (com.netease.lava, not served; no media on the JVM): told of
 * each captured frame before it is sent.
 */
package com.netease.lava.nertc.sdk.video;

public interface NERtcVideoCallback {
    boolean onVideoCallback(NERtcVideoFrame frame);
}
