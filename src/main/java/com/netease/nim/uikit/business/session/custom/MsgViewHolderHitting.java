/*
 * Shows a text message whose text comes from a HittingAttachment when one is present. It adds the
 * red pack image only for received messages viewed by a user whose session gender is FEMALE.
 */
package com.netease.nim.uikit.business.session.custom;

import android.view.View;

import com.evrano.sanaig.library.model.Gender;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import app.storage.UserSession;

public class MsgViewHolderHitting extends MsgViewHolderText {

    public MsgViewHolderHitting(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        super.bindContentView();
        if (isReceivedMessage() && UserSession.INSTANCE.getGender() == Gender.FEMALE) {
            Boolean unable = false;
            // The local extension flag "red_pack_unable" picks the disabled image; without that
            // key the enabled image is shown.
            if (message.getLocalExtension() != null && message.getLocalExtension().containsKey("red_pack_unable")) {
                unable = (Boolean) message.getLocalExtension().get("red_pack_unable");
            }
            if (unable) {
                attachImageView.setImageResource(R.drawable.ic_red_pack_unable);
            } else {
                attachImageView.setImageResource(R.drawable.ic_red_pack);
            }
            attachImageView.setVisibility(View.VISIBLE);
        } else {
            // Hiding the image in every other case resets a recycled holder that showed it before.
            attachImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public String getDisplayText() {
        if (message.getAttachment() instanceof HittingAttachment) {
            HittingAttachment attachment = (HittingAttachment) message.getAttachment();
            return attachment.content;
        } else {
            // Messages without this attachment fall back to their plain content.
            return message.getContent();
        }
    }
}
