/*
 * Plain stand-in for the NERTC engine (com.netease.lava, not served; its camera device and GL
 * thread can't run on the JVM): it keeps the local video setup (config, canvas, frame callback,
 * preview on or off) as a phone with no camera would; no frames are captured. Work posted to the
 * GL thread runs on a thread of its own.
 */
package com.netease.lava.nertc.sdk;

import com.netease.lava.nertc.sdk.video.NERtcVideoCallback;
import com.netease.lava.nertc.sdk.video.NERtcVideoConfig;
import com.netease.lava.nertc.sdk.video.NERtcVideoView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NERtcEx {
    private static final NERtcEx INSTANCE = new NERtcEx();
    private final ExecutorService glThread = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "nertc-gl");
        t.setDaemon(true);
        return t;
    });

    private NERtcVideoConfig localVideoConfig;
    private NERtcVideoCallback videoCallback;
    private NERtcVideoView localCanvas;
    private boolean localVideoEnabled;
    private boolean previewing;

    public static NERtcEx getInstance() {
        return INSTANCE;
    }

    public int setLocalVideoConfig(NERtcVideoConfig config) {
        localVideoConfig = config;
        return 0;
    }

    public int enableLocalVideo(boolean enable) {
        localVideoEnabled = enable;
        return 0;
    }

    public void setVideoCallback(NERtcVideoCallback callback, boolean textureWithI420) {
        videoCallback = callback;
    }

    public int setupLocalVideoCanvas(NERtcVideoView canvas) {
        localCanvas = canvas;
        return 0;
    }

    /** Starts the local preview; refused (-1) without local video enabled or a canvas. */
    public int startVideoPreview() {
        if (!localVideoEnabled || localCanvas == null) {
            return -1;
        }
        previewing = true;
        return 0;
    }

    public int stopVideoPreview() {
        previewing = false;
        return 0;
    }

    public void postOnGLThread(Runnable runnable) {
        glThread.execute(runnable);
    }
}
