/*
 * Answers page requests to open a new window by creating a child WebView inside the requesting
 * view and handing it back through the transport message.
 */
package app.ui2;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

public final class PopupWebChromeClient extends WebChromeClient {

    @Override
    public final boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // Returning false when either argument is null declines the new window.
        if (view != null && resultMsg != null) {
            WebView webView = new WebView(view.getContext());
            // Shares the parent's WebViewClient, so the popup's navigation goes through the same
            // client.
            webView.setWebViewClient(view.getWebViewClient());
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            // No cache is used, and the existing cache is also cleared.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.clearCache(true);
            webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            view.addView(webView);
            Object obj = resultMsg.obj;
            // Throws NullPointerException if the message has no transport object.
            obj.getClass();
            ((WebView.WebViewTransport) obj).setWebView(webView);
            resultMsg.sendToTarget();
            return true;
        }
        return false;
    }
}
