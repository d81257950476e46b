/*
 * Forwards each touch on the message list view into the panel's method a.
 */
package app.session.list.listener;

import android.view.MotionEvent;
import android.view.View;

import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx;

public final class MessageListTouchListener implements View.OnTouchListener {
    public final MessageListPanelEx messageListPanel;

    public MessageListTouchListener(MessageListPanelEx messageListPanel) {
        this.messageListPanel = messageListPanel;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.messageListPanel.a(view, motionEvent);
        // Returns false so the touch is not consumed and scrolling and clicks on the list keep
        // working.
        return false;
    }
}
