package app.web.dialog;

import android.view.View;
import android.webkit.WebView;

// Navigates back in the web view history, or closes the dialog when there is none.
public class DialogBackListener implements View.OnClickListener {
    public final WebDialog dialog;


    public DialogBackListener(WebDialog webDialog) {
        this.dialog = webDialog;
    }

    @Override
    public void onClick(View view) {
        WebDialog instance = this.dialog;
        WebView webView = instance.webView;
        // A null web view counts as having no history, so the dialog is dismissed instead.
        if (webView == null || !webView.canGoBack()) {
            instance.dismiss();
        } else {
            instance.webView.goBack();
        }
    }


}
