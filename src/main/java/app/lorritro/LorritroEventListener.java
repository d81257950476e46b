/*
 * Handles sensor callbacks for one face session. Encoder and picture errors are only logged. The
 * file-ready callback logs the elapsed time and stores the output file paths on the session. It
 * then clears the session's encoding flag, notifies the session handler and marks the session
 * FACE_COMPLETED.
 */
package app.lorritro;

import android.net.Uri;
import android.os.Handler;

import com.alipay.face.log.RecordLevel;
import com.alipay.face.log.RecordService;

import face.sensor.SensorCallback;

public class LorritroEventListener implements SensorCallback {
    public final FaceSession session;

    public LorritroEventListener(FaceSession faceSession) {
        this.session = faceSession;
    }

    @Override // face.sensor.SensorCallback
    public void onEncoderError(String str) {
        RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "lorritroEncoderError", "reason", str);
    }

    @Override // face.sensor.SensorCallback
    public void onTakePictureError(String str) {
        RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "lorritroTakePicture", "reason", str);
    }

    @Override // face.sensor.SensorCallback
    public void onFileReady(Uri uri, Uri uri2) {
        // lorritroStartTime must be set before this callback; a null value makes longValue throw.
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "lorritroFileReady", "elapsedTime", Long.toString(System.currentTimeMillis() - this.session.lorritroStartTime.longValue()));
        FaceSession faceSession = this.session;
        // Either Uri may be null, and a null one leaves that session path as it was.
        if (uri != null) {
            faceSession.primaryFilePath = uri.getPath();
        }
        if (uri2 != null) {
            faceSession.secondaryFilePath = uri2.getPath();
        }
        FaceSession faceSession2 = this.session;
        // Encoding is marked finished before the handler is told, so message 902 is sent only
        // after the flag is cleared.
        faceSession2.encodingInProgress = false;
        // The handler is read once into a local, so the null check and the send use the same
        // reference.
        Handler handler = faceSession2.handler;
        // Tell the session's handler that the output files are ready.
        if (handler != null) {
            handler.sendEmptyMessage(902);
        }
        this.session.state = FaceState.FACE_COMPLETED;
    }
}
