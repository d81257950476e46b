/*
 * Forwards each touch on the view it is attached to into the input panel's method b.
 */
package app.session.input.listener;

import android.view.MotionEvent;
import android.view.View;

import com.netease.nim.uikit.business.session.module.input.InputPanel;

public final class InputPanelTouchListener implements View.OnTouchListener {
    public final InputPanel inputPanel;

    public InputPanelTouchListener(InputPanel inputPanel) {
        this.inputPanel = inputPanel;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.inputPanel.b(view, motionEvent);
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
