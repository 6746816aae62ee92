/*
 * Called with an Android Context, sizes the terminal WebView to fill its parent, installs a
 * TerminalWebViewClient fed with the loading and error state holders, applies the web settings and
 * returns the same view instance. The errorState argument lands in the client's no-network slot,
 * so that holder is the one raised on host-lookup, timeout and connection failures.
 */
package app.terminal;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import analytics.EventRecorder;
import app.config.AwsConsoleUrls;
import j6.h0_2;
import r2.v0;

// Konfiguriert das Terminal-WebView und gibt es zurück.
public final class WebViewFactory implements xs.l {
    public final TerminalWebView webView;
    public final v0 loadingState;
    public final v0 errorState;
    public final String sessionId;
    public final EventRecorder telemetry;
    public final AwsConsoleUrls appConfig;

    public WebViewFactory(TerminalWebView webView, v0 loadingState, v0 errorState, String sessionId,
                          EventRecorder telemetry, AwsConsoleUrls appConfig) {
        this.webView = webView;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.sessionId = sessionId;
        this.telemetry = telemetry;
        this.appConfig = appConfig;
    }

    @Override
    public final Object invoke(Object ctx) {
        Context context = (Context) ctx;
        webView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        webView.setWebViewClient(new TerminalWebViewClient(loadingState, errorState, sessionId, telemetry));
        WebSettings settings = webView.getSettings();
        // JavaScript must be on for the evaluateJavascript injections TerminalWebViewClient runs
        // after each page finishes.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        // Mixed content is refused and the cache is bypassed, so every load fetches the pages
        // again from the network.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setUserAgentString(appConfig.userAgent);
        // File and content access are turned off, so pages in this view cannot read file: or
        // content: URLs.
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        h0_2.l(webView, true);
        return webView;
    }
}
