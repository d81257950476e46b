/*
 * Turns WebView navigation callbacks into JsMessage objects on EventBusHolder.BUS. At start it
 * posts a message carrying the view's URL. At finish it posts a load message with no data,
 * followed by a message holding the page title.
 */
package app.web.dialog;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.event.bus.EventBus;
import app.message2.JsMessage;
import com.alibaba.fastjson.JSONObject;

// Posts page lifecycle events to the shared event bus.
public class WebPageListener extends WebViewClient {

    public WebPageListener() {
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        // The superclass runs first, so default handling completes before any event is posted.
        super.onPageFinished(webView, str);
        JsMessage jsMessage = new JsMessage();
        jsMessage.type = "PAGE_LOADED";
        EventBus bus = EventBusHolder.BUS;
        bus.post(jsMessage);
        // RECEIVED_TITLE is posted after PAGE_LOADED, so subscribers see the load first. The title
        // is read from the WebView, not from the str argument.
        JsMessage jsMessage2 = new JsMessage();
        jsMessage2.type = "RECEIVED_TITLE";
        JSONObject json = new JSONObject();
        json.put("title", webView.getTitle());
        jsMessage2.data = json;
        bus.post(jsMessage2);
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        JSONObject json = new JSONObject();
        // The URL comes from webView.getUrl(), not from the str parameter.
        json.put("url", webView.getUrl());
        JsMessage jsMessage = new JsMessage();
        jsMessage.type = "PAGE_START";
        jsMessage.data = json;
        EventBusHolder.BUS.post(jsMessage);
    }
}
