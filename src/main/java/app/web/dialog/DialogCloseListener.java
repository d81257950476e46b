/*
 * Click listener that forwards every click to the presenter's close method, whichever view was
 * clicked.
 */
package app.web.dialog;

import android.view.View;

public class DialogCloseListener implements android.view.View.OnClickListener {
    public final DialogPresenter presenter;


    public DialogCloseListener(DialogPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        this.presenter.close();
    }
}
