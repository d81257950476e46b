/*
 * Plain stand-in for the NERTC engine (com.netease.lava, not served; no media on the JVM): the
 * local video settings given to the engine.
 */
package com.netease.lava.nertc.sdk.video;

public class NERtcVideoConfig {
    public int videoProfile;
    public int videoCropMode;
}
