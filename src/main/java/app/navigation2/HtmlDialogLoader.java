/*
 * Callback that takes a string and, if it is neither null nor blank, shows it in the HTML dialog's
 * web view. Kind 0 loads the string as a URL, shows the progress indicator and reports a
 * ui_n_w_loadUrl metric carrying the URL. Any other kind shows the string as plain text and hides
 * the indicator. Null or blank input leaves the view as it was, and both paths return Unit.
 */
package app.navigation2;

import com.amazon.aws.console.mobile.ui.HTMLDialogFragment;
import android.view.View;
import android.webkit.WebView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import analytics.MetricParameter;
import analytics.MetricsListener;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Loads a URL or plain content into the HTML dialog's web view */
public final class HtmlDialogLoader implements Function1 {
    public final int kind;
    public final HTMLDialogFragment fragment;

    public HtmlDialogLoader(final HTMLDialogFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object html) {
        int kind = this.kind;
        // The argument is cast to String, so input that is not a string throws ClassCastException.
        String url = (String)html;
        switch (kind) {
            case 0:
                if (url != null && !kotlin.text.StringsKt.isBlank(url)) {
                    HTMLDialogFragment fragment = this.fragment;
                    ((CircularProgressIndicator)fragment.getBinding().secondView).setVisibility(View.VISIBLE);
                    ((WebView)fragment.getBinding().fifthView).loadUrl(url);
                    ((MetricsListener)((Lazy)fragment.viewModel$delegate).getValue()).onMetric(new MetricParameter("ui_n_w_loadUrl", 1, url));
                }

                return Unit.INSTANCE;
            default:
                // Plain text is loaded with a null base URL and UTF-8 encoding, and the indicator
                // is hidden right here rather than by a page-finished callback.
                if (url != null && !kotlin.text.StringsKt.isBlank(url)) {
                    HTMLDialogFragment fragment = this.fragment;
                    ((WebView)fragment.getBinding().fifthView).loadDataWithBaseURL(null, url, "text/plain", "UTF-8", null);
                    ((CircularProgressIndicator)fragment.getBinding().secondView).setVisibility(View.GONE);
                }

                return Unit.INSTANCE;
        }
    }
}
