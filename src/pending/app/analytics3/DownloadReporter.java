package app.analytics3;

import com.amazon.aws.console.mobile.core.metrics.EMFMetric;

import analytics.CloudWatchMetric2;
import analytics.MetricUnit;
import app.analytics2.AnalyticsManager;
import logger.Logger2;

import java.util.Map;
import java.util.Objects;

public final class DownloadReporter {
    public final RemoteConfigManager analytics;
    public final long startNanos;

    public DownloadReporter(long startNanos, RemoteConfigManager remoteConfigManager) {
        this.startNanos = startNanos;
        this.analytics = remoteConfigManager;
    }

    public final void reportDownload(int success, String failureReason, Map configSnapshot) {
        // Elapsed time since the download started, in milliseconds
        double nanoTime = (double) (System.nanoTime() - this.startNanos) / 1E06;
        RemoteConfigManager remoteConfigManager = this.analytics;
        // Only the value 1 counts as success. Any other value records the failure metric together
        // with failureReason.
        if (success == 1) {
            Objects.toString(configSnapshot);
            Logger2.tree.info(new Object[0]);
            AnalyticsManager analyticsManager = (AnalyticsManager) remoteConfigManager.getAnalytics();
            analyticsManager.recordAction(new CloudWatchMetric2(null, null, new EMFMetric("countly_download_keys_s", null, null, 14), null, null, 59));
        } else {
            Logger2.tree.warn(new Object[0]);
            AnalyticsManager analyticsManager2 = (AnalyticsManager) remoteConfigManager.getAnalytics();
            analyticsManager2.recordAction(new CloudWatchMetric2(null, null, new EMFMetric("countly_download_keys_f", null, null, 14), failureReason, null, 51));
        }
        // The download time metric is recorded on both outcomes, so durations include failed
        // attempts.
        Logger2.tree.debug(new Object[0]);
        AnalyticsManager analyticsManager3 = (AnalyticsManager) remoteConfigManager.getAnalytics();
        analyticsManager3.recordAction(new CloudWatchMetric2(null, null, new EMFMetric("countly_download_time", MetricUnit.Milliseconds, Double.valueOf(nanoTime), 4), null, null, 59));
    }
}
