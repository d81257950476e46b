// Stand-in for the NIM UIKit (com.netease.nim.uikit, not published): on the in-memory IM of com.netease.nimlib.
package com.netease.nim.uikit.business.session.viewholder;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;

/** A voice message: its length in whole seconds (a second at least). */
public class MsgViewHolderAudio extends MsgViewHolderText {
    public MsgViewHolderAudio(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected String getDisplayText() {
        AudioAttachment audio = (AudioAttachment) message.getAttachment();
        return "语音 " + Math.max(1, Math.round(audio.getDuration() / 1000.0)) + "\"";
    }
}
