package i.w.d.call.ui;

import com.netease.lava.nertc.sdk.video.NERtcVideoCallback;
import com.netease.lava.nertc.sdk.video.NERtcVideoFrame;
import com.netease.yunxin.nertc.ui.NERTCVideoCallActivity;

 /**
  * Video frame callback that passes each frame to the held call activity's p method. It returns
  * true for every frame, whatever p does with the frame.
  */
 public final class VideoFrameCallback implements NERtcVideoCallback {
   public final NERTCVideoCallActivity activity;


@Override
   public final boolean onVideoCallback(NERtcVideoFrame frame) {
     NERTCVideoCallActivity activity = this.activity;
     activity.p(frame);
     return true;
   }

 public VideoFrameCallback(NERTCVideoCallActivity activity) {
   this.activity = activity;
 }
}
