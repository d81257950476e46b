/*
 * Acts on the user's pick from a call-type selection list in a one-to-one chat. Position 0 starts
 * a video call and position 1 starts an audio call to the stored user. Any other position does
 * nothing, and the displayed text is not used.
 */
package app.session.input.listener;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.yunxin.nertc.model.UserModel;
import com.netease.yunxin.nertc.ui.NERTCVideoCallActivity;

import com.lxj.xpopup.interfaces.OnSelectListener;

public final class VideoCallChoiceListener implements OnSelectListener {
    public final P2PMessageActivity activity;

    public final UserModel userModel;

    @Override
    public final void onSelect(int position, String text) {
        P2PMessageActivity activity = this.activity;
        UserModel userModel = this.userModel;
        // The choice depends only on the position, so the list order must stay video first, then
        // audio.
        if (position == 0) {
            NERTCVideoCallActivity.startCallOther(activity, userModel);
        } else if (position == 1) {
            NERTCVideoCallActivity.startAudioCallOther(activity, userModel);
        }
    }

    public VideoCallChoiceListener(P2PMessageActivity activity, UserModel userModel) {
        this.activity = activity;
        this.userModel = userModel;
    }
}
