/*
 * Shows at most one child, the view for adapter item 0, and rebuilds it whenever the adapter
 * reports a change, because the registered observer calls refresh(). Touches on that card move it
 * and report progress to the fling listener. On release the card snaps back, is clicked, or is
 * passed to exit(). swipeCard() reaches exit() only after its own animation. exit() leaves the
 * removal to the listener, so the stack advances only once the adapter changes and notifies.
 */
package com.evrano.sanaig.utils.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import app.ui.swipe.SwipeClickListener;

/**
 * Card stack: shows the adapter's first item as the top card. Dragging it past a quarter of the
 * width throws it out to that side, swipeCard() to the right (0) or left (1); the listener then
 * removes it from the adapter and the next card shows. A drag moves the card's left edge.
 */
public class SwipeAdapterView extends FrameLayout {

    public interface OnFlingListener {
        void removeFirstObjectInAdapter(View v);

        void onLeftCardExit(Object dataObject);

        void onRightCardExit(Object dataObject);

        void onAdapterAboutToEmpty(int itemsInAdapter);

        void onScroll(View selectedView, float progress, float scrollXProgress);
    }

    public interface OnItemClickListener {
        void onItemClicked(View v, Object dataObject);
    }

    public BaseAdapter adapter;
    public OnFlingListener flingListener;
    public OnItemClickListener onItemClickListener;
    private View topCard;
    /**
     * Raw screen X of the press. Raw coordinates are used because the card itself moves under the
     * finger, which would shift any view-relative X.
     */
    private float downX;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            refresh();
        }
    };

    public SwipeAdapterView(Context context) {
        super(context);
    }

    public SwipeAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFlingListener(OnFlingListener listener) {
        this.flingListener = listener;
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        refresh();
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

    private void refresh() {
        // Rebuilds from scratch: the old card and any drag offset on it go away, and item 0 is
        // inflated without a recycled view.
        removeAllViews();
        topCard = null;
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        topCard = adapter.getView(0, null, this);
        addView(topCard, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        topCard.setOnClickListener(new SwipeClickListener(this));
        topCard.setOnTouchListener(this::onCardTouch);
    }

    private boolean onCardTouch(View card, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true claims the gesture, so the move and up events that follow come
                // here.
                downX = event.getRawX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                // Sets the left edge to the rounded drag distance by offsetting the difference
                // from the current left. This assumes the card rests at left 0, which holds for a
                // full-size child.
                card.offsetLeftAndRight(Math.round(dx) - card.getLeft());
                // Progress reaches 1 at half the width. For example, width 800 and dx -200 give
                // 0.5, reported as a signed -0.5. Math.max keeps a zero width from dividing by
                // zero.
                float progress = Math.min(1f, Math.abs(dx) / Math.max(1, getWidth() / 2f));
                if (flingListener != null) {
                    flingListener.onScroll(card, progress, dx < 0 ? -progress : progress);
                }
                return true;
            case MotionEvent.ACTION_UP:
                float moved = event.getRawX() - downX;
                // A quarter of the width decides: with width 800, a release at +250 exits right
                // and one at +150 snaps back.
                if (Math.abs(moved) > getWidth() / 4f) {
                    exit(moved < 0, true);
                } else if (Math.abs(moved) < 1) {
                    card.offsetLeftAndRight(-card.getLeft());
                    // The touch listener consumes every event, so the card's own click handling
                    // never runs; performClick() is called here for a tap.
                    card.performClick();
                } else {
                    card.offsetLeftAndRight(-card.getLeft());
                }
                return true;
            default:
                return false;
        }
    }

    /** Throws the top card out after duration ms: direction 0 to the right, 1 to the left. */
    public void swipeCard(int direction, int duration) {
        View card = topCard;
        if (card == null) {
            return;
        }
        card.animate().translationX(direction == 0 ? getWidth() : -getWidth()).setDuration(duration);
        postDelayed(() -> {
            // If a refresh has replaced the card meanwhile, the stale callback does nothing. Any
            // direction other than 0 counts as left.
            if (card == topCard) {
                exit(direction != 0, false);
            }
        }, duration);
    }

    /** fromDrag: a drag reports the card's exit side; the buttons' swipeCard reports it itself. */
    private void exit(boolean left, boolean fromDrag) {
        View card = topCard;
        // The item is read before the listener removes it, so the exit callbacks get the card that
        // left.
        Object data = adapter.getItem(0);
        if (flingListener == null) {
            return;
        }
        flingListener.removeFirstObjectInAdapter(card);
        if (fromDrag) {
            if (left) {
                flingListener.onLeftCardExit(data);
            } else {
                flingListener.onRightCardExit(data);
            }
        }
        // The count is read after removeFirstObjectInAdapter, so it reflects what the listener
        // removed: with two items and one removed, it reports 1.
        if (adapter.getCount() <= 1) {
            flingListener.onAdapterAboutToEmpty(adapter.getCount());
        }
    }
}
