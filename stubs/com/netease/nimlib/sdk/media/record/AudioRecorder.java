// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): audio play/record on android.media.
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import java.io.File;

/** Records the microphone to a file in the cache folder, up to maxDuration seconds. */
public class AudioRecorder {
    private final Context context;
    private final RecordType recordType;
    private final int maxDuration;
    private final IAudioRecordCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable reachedMax = new Runnable() {
        @Override
        public void run() {
            callback.onRecordReachedMaxTime(maxDuration);
        }
    };
    private MediaRecorder recorder;
    private File file;
    private long startTime;

    public AudioRecorder(Context context, RecordType recordType, int maxDuration, IAudioRecordCallback callback) {
        this.context = context;
        this.recordType = recordType;
        this.maxDuration = maxDuration;
        this.callback = callback;
    }

    public void startRecord() {
        if (recorder != null) return;
        callback.onRecordReady();
        file = new File(context.getCacheDir(), "audio_" + System.currentTimeMillis() + recordType.getFileSuffix());
        try {
            MediaRecorder r = new MediaRecorder();
            r.setAudioSource(MediaRecorder.AudioSource.MIC);
            r.setOutputFormat(recordType == RecordType.AAC ? MediaRecorder.OutputFormat.AAC_ADTS : MediaRecorder.OutputFormat.AMR_NB);
            r.setAudioEncoder(recordType == RecordType.AAC ? MediaRecorder.AudioEncoder.AAC : MediaRecorder.AudioEncoder.AMR_NB);
            r.setOutputFile(file.getAbsolutePath());
            r.prepare();
            r.start();
            recorder = r;
        } catch (Exception e) {
            callback.onRecordFail();
            return;
        }
        startTime = System.currentTimeMillis();
        handler.postDelayed(reachedMax, maxDuration * 1000L);
        callback.onRecordStart(file, recordType);
    }

    /** Ends the recording: cancel drops the file, otherwise it is handed over with its length. */
    public void completeRecord(boolean cancel) {
        if (recorder == null) return;
        long length = stop();
        if (cancel) {
            file.delete();
            callback.onRecordCancel();
        } else {
            callback.onRecordSuccess(file, length, recordType);
        }
    }

    /** Ends the recording at the time limit. */
    public void handleEndRecord(boolean isSuccess, int duration) {
        if (recorder == null) return;
        long length = Math.min(stop(), duration * 1000L);
        if (isSuccess) callback.onRecordSuccess(file, length, recordType); else callback.onRecordFail();
    }

    public void destroyAudioRecorder() {
        if (recorder != null) stop();
    }

    private long stop() {
        handler.removeCallbacks(reachedMax);
        try {
            recorder.stop();
        } catch (RuntimeException ignored) {
            // stopping right after starting leaves no audio; the length below tells
        }
        recorder.release();
        recorder = null;
        return System.currentTimeMillis() - startTime;
    }
}
