/*
 * Lets a click retry a message only when that message is in the failed state, by passing it to the
 * adapter's event listener.
 */
package app.session.viewholder.listener;

import android.view.View;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;

public final class ResendClickListener implements View.OnClickListener {
    public final MsgViewHolderBase msgViewHolder;

    @Override
    public final void onClick(View view) {
        MsgViewHolderBase msgViewHolderBase = this.msgViewHolder;
        // Clicks on messages in any other state, such as sending or sent, are ignored, so a
        // message that is already on its way cannot be sent twice from here.
        if (msgViewHolderBase.message.getStatus() == MsgStatusEnum.fail) {
            msgViewHolderBase.getMsgAdapter().getEventListener().onFailedBtnClick(msgViewHolderBase.message);
        }
    }

    public ResendClickListener(MsgViewHolderBase msgViewHolder) {
        this.msgViewHolder = msgViewHolder;
    }
}
