/*
 * Handles the WebView's file-chooser requests. Each request is counted in analytics and its
 * callback is stored, and the chooser intent is handed to a launcher function that is set from
 * outside. Only one callback is held at a time, so a pending one is answered with null before the
 * new one replaces it. When no activity can take the intent, the stored callback is dropped, an
 * error metric is recorded and a long toast is shown.
 */
package app.lorvolio;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.core.metrics.EMFMetric;

import analytics.CloudWatchMetric;
import analytics.FetchPriority;
import analytics.MetricUnit;

import kotlin.jvm.functions.Function1;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.analytics2.AnalyticsManager;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class FileChooserClient extends WebChromeClient implements KoinComponent {
    public final Context context;
    /**
     * Analytics manager, resolved on first use through ServiceGetter under synchronized
     * initialization; it is typed as Object and cast to Lazy at each use.
     */
    public final Object metricsLazy;
    /**
     * Callback of the chooser request still awaiting an answer, or null.
     */
    public ValueCallback<Uri[]> filePathCallback;

    // Launches the file-picker intent.
    public Function1 fileChooserLauncher;

    public FileChooserClient(Context context) {
        // Throws NullPointerException at once if context is null.
        context.getClass();
        this.context = context;
        this.metricsLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceGetter(this, 9));
    }

    
    @Override
    public final Koin getKoin() {
        // Reads the global Koin instance, so Koin must be started before metricsLazy is first
        // read.
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
        valueCallback.getClass();
        fileChooserParams.getClass();
        ((AnalyticsManager) ((Lazy) this.metricsLazy).getValue()).recordAction(new CloudWatchMetric("ACMA/Android", kotlin.collections.MapsKt.emptyMap(), new EMFMetric("ui_cs_t_uploadfile", MetricUnit.Count, FetchPriority.STANDARD, Double.valueOf(1.0d)), null, kotlin.collections.MapsKt.emptyMap(), false));
        // An earlier request that was never answered is ended with no files before the new
        // callback is stored.
        ValueCallback<Uri[]> valueCallback2 = this.filePathCallback;
        if (valueCallback2 != null) {
            valueCallback2.onReceiveValue(null);
            this.filePathCallback = null;
        }
        this.filePathCallback = valueCallback;
        Intent intentCreateIntent = fileChooserParams.createIntent();
        try {
            Function1 dispatchingFunction1 = this.fileChooserLauncher;
            // With no launcher set nothing opens, yet the show metric is still recorded and true
            // is returned.
            if (dispatchingFunction1 != null) {
                intentCreateIntent.getClass();
                dispatchingFunction1.invoke(intentCreateIntent);
            }
            ((AnalyticsManager) ((Lazy) this.metricsLazy).getValue()).recordAction(new CloudWatchMetric("ACMA/Android", kotlin.collections.MapsKt.emptyMap(), new EMFMetric("ui_cs_fp_show", MetricUnit.Count, FetchPriority.STANDARD, Double.valueOf(1.0d)), null, kotlin.collections.MapsKt.emptyMap(), false));
            // Returning true tells WebView this client has taken the request and owns the
            // callback.
            return true;
        } catch (ActivityNotFoundException e) {
            app.logging.LogFacade.INSTANCE.getClass();
            app.logging.LogFacade.flush();
            // Returning false below tells WebView the request was not taken; the callback is
            // cleared here without being answered.
            this.filePathCallback = null;
            ((AnalyticsManager) ((Lazy) this.metricsLazy).getValue()).recordAction(new CloudWatchMetric("ACMA/Android", kotlin.collections.MapsKt.emptyMap(), new EMFMetric("ui_cs_fp_err", MetricUnit.Count, FetchPriority.STANDARD, Double.valueOf(1.0d)), null, kotlin.collections.MapsKt.emptyMap(), false));
            // Duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(this.context, this.context.getString(R.string.file_upload_error), 1).show();
            return false;
        }
    }
}
