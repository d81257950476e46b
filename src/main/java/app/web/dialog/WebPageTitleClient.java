/*
 * When a page finishes loading, copies the WebView's title into the owning dialog's titleView,
 * after the default client handling runs.
 */
package app.web.dialog;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebPageTitleClient extends WebViewClient {
    public final WebDialog dialog;

    public WebPageTitleClient(WebDialog webDialog) {
        this.dialog = webDialog;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        this.dialog.titleView.setText(webView.getTitle());
    }

}
