/*
 * Reports how a remote-config key download ended to the app's metrics pipeline.
 * RemoteConfigManager.refresh creates each instance with a System.nanoTime reading taken just
 * before the download starts, and the SDK calls callback when the request ends. Each call records
 * a success or a failure count of 1.0, then a duration metric, through the EventRecorder that
 * RemoteConfigManager resolves lazily.
 */
package app.analytics3;

import com.amazon.aws.console.mobile.core.metrics.EMFMetric;

import analytics.CloudWatchMetric;
import analytics.MetricUnit;
import app.analytics2.AnalyticsManager;
import app.logging.LogFacade;
import ly.count.android.sdk.RCDownloadCallback;
import ly.count.android.sdk.RequestResult;

import analytics.FetchPriority;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public final class DownloadReporter implements RCDownloadCallback {
    public final RemoteConfigManager remoteConfigManager;
    /**
     * A monotonic nanoTime reading; only the difference from a later reading means anything.
     */
    public final long startNanos;

    public DownloadReporter(long startNanos, RemoteConfigManager remoteConfigManager) {
        this.startNanos = startNanos;
        this.remoteConfigManager = remoteConfigManager;
    }

    public final void callback(RequestResult success, String failureReason, boolean fullValueUpdate, Map configSnapshot) {
        // Elapsed time since the download started, in milliseconds
        double nanoTime = (double) (System.nanoTime() - this.startNanos) / 1E06;
        RemoteConfigManager remoteConfigManager = this.remoteConfigManager;
        // Any result other than Success takes the failure branch.
        if (success == RequestResult.Success) {
            Objects.toString(configSnapshot);
            LogFacade.info(new Object[0]);
            AnalyticsManager analyticsManager = (AnalyticsManager) remoteConfigManager.getAnalytics();
            analyticsManager.recordAction(new CloudWatchMetric("ACMA/Android", Collections.emptyMap(), new EMFMetric("countly_download_keys_s", MetricUnit.Count, FetchPriority.STANDARD, 1.0), null, Collections.emptyMap(), false));
        } else {
            LogFacade.warning(new Object[0]);
            AnalyticsManager analyticsManager2 = (AnalyticsManager) remoteConfigManager.getAnalytics();
            // The failure reason goes in the argument slot that the success metric leaves null.
            analyticsManager2.recordAction(new CloudWatchMetric("ACMA/Android", Collections.emptyMap(), new EMFMetric("countly_download_keys_f", MetricUnit.Count, FetchPriority.STANDARD, 1.0), failureReason, Collections.emptyMap(), false));
        }
        LogFacade.log(new Object[0]);
        AnalyticsManager analyticsManager3 = (AnalyticsManager) remoteConfigManager.getAnalytics();
        // The duration is recorded on both branches. For example, a start 250,000,000 ns earlier
        // is divided by 1E06 and recorded as 250.0 Milliseconds.
        analyticsManager3.recordAction(new CloudWatchMetric("ACMA/Android", Collections.emptyMap(), new EMFMetric("countly_download_time", MetricUnit.Milliseconds, FetchPriority.STANDARD, Double.valueOf(nanoTime)), null, Collections.emptyMap(), false));
    }
}
