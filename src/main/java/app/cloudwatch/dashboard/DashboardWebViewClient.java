/*
 * Reports page-load progress from a web view back to the screen through callbacks: loading becomes
 * true when a page starts and false when it finishes. When a finished URL contains the dashboard
 * home path followed by a query and the held state is non-null, the ready callback also fires
 * before loading is cleared.
 */
package app.cloudwatch.dashboard;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.logging.LogFacade;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DashboardWebViewClient extends WebViewClient {
    public final Function1 $onLoadingChanged;
    public final MutableState $stateHolder;
    public final Function0 $triggerDashboardReady;

    public DashboardWebViewClient(Function1 onLoadingChanged, MutableState stateHolder, Function0 triggerDashboardReady) {
        this.$onLoadingChanged = onLoadingChanged;
        this.$stateHolder = stateHolder;
        this.$triggerDashboardReady = triggerDashboardReady;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        LogFacade logger = LogFacade.INSTANCE;
        Object[] objArr = new Object[0];
        logger.getClass();
        logger.flush();
        // The substring match is case-sensitive. A null value in the state holder suppresses the
        // ready callback, but loading is still set to false below.
        if (url != null && kotlin.text.StringsKt.contains(url, "console.aws.amazon.com/cloudwatch/home?", false) && this.$stateHolder.getValue() != null) {
            this.$triggerDashboardReady.invoke();
        }
        this.$onLoadingChanged.invoke(Boolean.FALSE);
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        LogFacade logger = LogFacade.INSTANCE;
        Object[] objArr = new Object[0];
        logger.getClass();
        logger.flush();
        this.$onLoadingChanged.invoke(Boolean.TRUE);
    }
}
