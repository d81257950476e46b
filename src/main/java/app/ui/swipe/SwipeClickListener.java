/*
 * Passes a click on to the SwipeAdapterView's item-click listener, and does nothing when no
 * listener is set.
 */
package app.ui.swipe;

import android.view.View;

import com.evrano.sanaig.utils.ui.SwipeAdapterView;

public class SwipeClickListener implements View.OnClickListener {

    public final SwipeAdapterView adapterView;

    public SwipeClickListener(SwipeAdapterView adapterView) {
        this.adapterView = adapterView;
    }

    @Override
    public void onClick(final View v) {
        SwipeAdapterView.OnItemClickListener listener = adapterView.onItemClickListener;
        if (listener != null) {
            // Always reports adapter item 0, the first item, whichever view was clicked.
            listener.onItemClicked(v, adapterView.adapter.getItem(0));
        }
    }

}
