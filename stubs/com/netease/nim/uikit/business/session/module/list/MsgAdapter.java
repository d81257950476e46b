// Stand-in for the NIM UIKit (com.netease.nim.uikit, not published): on the in-memory IM of com.netease.nimlib.
package com.netease.nim.uikit.business.session.module.list;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/** The conversation's message list, with the conversation's answers to taps on a message. */
public class MsgAdapter extends BaseMultiItemFetchLoadAdapter {
    public interface ViewHolderEventListener {
        void onFailedBtnClick(IMMessage resendMessage);

        void onGiftMessageClick(IMMessage message);
    }

    private final ViewHolderEventListener eventListener;

    public MsgAdapter(ViewHolderEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public ViewHolderEventListener getEventListener() {
        return eventListener;
    }
}
