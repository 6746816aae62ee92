/*
 * Web view client for the HTML dialog that keeps the bound progress indicator in step with page
 * loading. The indicator is shown when a page starts and hidden when it finishes. Each finished
 * load also reports a ui_w_n_didFinishLoad metric with its URL to the fragment's metrics listener.
 */
package app.navigation2;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import com.amazon.aws.console.mobile.ui.HTMLDialogFragment;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import analytics.MetricParameter;
import analytics.MetricsListener;
import app.bindings.DialogBinding;

import kotlin.Lazy;

/** WebViewClient for the HTML dialog that shows progress while a page loads and reports finished loads */
public final class HtmlWebViewClient extends android.webkit.WebViewClient {
    public final DialogBinding binding;
    public final HTMLDialogFragment fragment;

    public HtmlWebViewClient(DialogBinding binding, HTMLDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        // The listener is read through the fragment's Lazy delegate, so the first finished load
        // creates it if nothing has read it yet.
        super.onPageFinished(webView, url);
        ((CircularProgressIndicator)this.binding.secondView).setVisibility(View.GONE);
        ((MetricsListener)((Lazy)this.fragment.viewModel$delegate).getValue())
                .onMetric(new MetricParameter("ui_w_n_didFinishLoad", 1, url));
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap facIcon) {
        super.onPageStarted(webView, url, facIcon);
        ((CircularProgressIndicator)this.binding.secondView).setVisibility(View.VISIBLE);
    }
}
