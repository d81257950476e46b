/*
 * Plain stand-in for the NERTC engine (com.netease.lava, not served; no media on the JVM): one
 * captured video frame as the engine hands it to a frame callback.
 */
package com.netease.lava.nertc.sdk.video;

public class NERtcVideoFrame {
    public int textureId;
    public int width;
    public int height;
    public Format format = Format.TEXTURE_OES;

    public enum Format {
        TEXTURE_OES,
        TEXTURE_RGB
    }
}
