/*
 * Writes each title reported through onReceivedTitle into the owning dialog's titleView, after the
 * default chrome client handling.
 */
package app.web.dialog;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class WebTitleChromeClient extends WebChromeClient {
    public final WebDialog dialog;

    public WebTitleChromeClient(WebDialog webDialog) {
        this.dialog = webDialog;
    }

    @Override
    public void onReceivedTitle(WebView webView, String str) {
        super.onReceivedTitle(webView, str);
        this.dialog.titleView.setText(str);
    }

}
