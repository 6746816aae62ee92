package app.cloudwatch.dashboard;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.assistant.ui.ActionRunner;

import r2.MutableState;

import xs.Function1;

/**
 * Reports loading start and end and signals dashboard readiness once a console CloudWatch page
 * finishes.
 */
public final class DashboardWebViewClient extends WebViewClient {
    public final Function1 $onLoadingChanged;
    public final MutableState $stateHolder;
    public final ActionRunner $triggerDashboardReady;

    public DashboardWebViewClient(Function1 function1, MutableState mutableState, ActionRunner actionRunner) {
        this.$onLoadingChanged = function1;
        this.$stateHolder = mutableState;
        this.$triggerDashboardReady = actionRunner;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        i.a_2 logger = sx.a_2.a;
        Object[] objArr = new Object[0];
        logger.getClass();
        i.a_2.j(objArr);
        // Readiness fires only for URLs containing the CloudWatch home path while the held state
        // is non-null; loading is cleared either way.
        if (str != null && gt.q_2.y(str, "console.aws.amazon.com/cloudwatch/home?", false) && this.$stateHolder.getValue() != null) {
            this.$triggerDashboardReady.invoke();
        }
        this.$onLoadingChanged.invoke(Boolean.FALSE);
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        i.a_2 logger = sx.a_2.a;
        Object[] objArr = new Object[0];
        logger.getClass();
        i.a_2.j(objArr);
        this.$onLoadingChanged.invoke(Boolean.TRUE);
    }
}
