/*
 * Shows a call record message as a text bubble. getDisplayText returns the wording for the record,
 * bindContentView adds an icon chosen by direction, outcome and call kind, and a click starts a
 * new call of the same kind to the session's peer. Each method acts only when the attachment is a
 * G2CallAttachment; otherwise getDisplayText returns an empty string.
 */
package com.netease.nim.uikit.business.session.custom;

import com.evrano.sanaig.library.model.G2Type;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.yunxin.nertc.model.UserModel;
import com.netease.yunxin.nertc.ui.NERTCVideoCallActivity;

import app.charge.util.DurationFormat;

public class MsgViewHolderG2Call extends MsgViewHolderText {

    public MsgViewHolderG2Call(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        super.bindContentView();
        if (message.getAttachment() instanceof G2CallAttachment) {
            G2CallAttachment g2CallAttachment = (G2CallAttachment) message.getAttachment();
            // Received records put the icon at the start edge and sent ones at the end edge;
            // status 1 picks a success icon and every other status picks a fail icon.
            if (isReceivedMessage()) {
                if (g2CallAttachment.status == 1) { // 1 : 成功
                    // Any type other than the audio value, including an unrecognized one, is drawn
                    // as video.
                    if (g2CallAttachment.type.equals(G2Type.AUDIO.getValue())) {
                        bodyTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_audio_receive_success, 0, 0, 0);
                    } else {
                        bodyTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_video_receive_success, 0, 0, 0);
                    }
                } else {
                    if (g2CallAttachment.type.equals(G2Type.AUDIO.getValue())) {
                        bodyTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_audio_receive_fail, 0, 0, 0);
                    } else {
                        bodyTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_video_receive_fail, 0, 0, 0);
                    }
                }
            } else {
                if (g2CallAttachment.status == 1) { // 1 : 成功
                    if (g2CallAttachment.type.equals(G2Type.AUDIO.getValue())) {
                        bodyTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_audio_call_success, 0);
                    } else {
                        bodyTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_video_call_success, 0);
                    }
                } else {
                    if (g2CallAttachment.type.equals(G2Type.AUDIO.getValue())) {
                        bodyTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_audio_call_fail, 0);
                    } else {
                        bodyTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_video_call_fail, 0);
                    }
                }
            }
        }
    }

    @Override
    public String getDisplayText() {
        if (message.getAttachment() instanceof G2CallAttachment) {
            G2CallAttachment g2CallAttachment = (G2CallAttachment) message.getAttachment();
            // Status 1 shows the formatted duration, and statuses 2 to 5 choose their wording by
            // direction; e.g. status 3 reads "已拒绝" for a received record and "对方已拒绝" for a sent
            // one.
            if (g2CallAttachment.status == 1) {
                return "通话时长 " + DurationFormat.formatDuration(g2CallAttachment.duration);
            } else if (g2CallAttachment.status == 2) {
                return isReceivedMessage() ? "对方已取消" : "已取消";
            } else if (g2CallAttachment.status == 3) {
                return isReceivedMessage() ? "已拒绝" : "对方已拒绝";
            } else if (g2CallAttachment.status == 4) {
                return isReceivedMessage() ? "未接听" : "对方未接听";
            } else if (g2CallAttachment.status == 5) {
                // Status 5 on a received record reuses the unanswered wording of status 4.
                return isReceivedMessage() ? "未接听" : "对方正忙";
            }
        }
        // Any other status value, or a non-call attachment, shows no text.
        return "";
    }

    @Override
    public void onItemClick() {
        if (message.getAttachment() instanceof G2CallAttachment) {
            G2CallAttachment g2CallAttachment = (G2CallAttachment) message.getAttachment();
            UserModel remoteUser = new UserModel();
            // The peer is taken from the session id, so the call goes to the other party of this
            // conversation whichever side made the original call.
            remoteUser.imAccid = message.getSessionId();

            // Audio records start an audio call and anything else starts a video call, matching
            // the icon choice in bindContentView.
            if (g2CallAttachment.type.equals(G2Type.AUDIO.getValue())) {
                NERTCVideoCallActivity.startAudioCallOther(context, remoteUser);
            } else {
                NERTCVideoCallActivity.startCallOther(context, remoteUser);
            }
        }
    }
}
