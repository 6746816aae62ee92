package app.rating;

import com.amazon.aws.console.mobile.core.metrics.EMFMetric;
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric;
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.KMPACMAMetric;
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate;
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.PanoramaMetric;

import app.analytics2.AnalyticsManager;
import app.devicename.DependencyProvider;
import app.util.KoinHolder;

import analytics.AcmaEventKey;
import analytics.AcmaMetric;
import analytics.CloudWatchMetric2;
import analytics.EventRecorder;
import analytics.MetricUnit;
import analytics.PanoramaMetricData;

import java.util.Map;
import java.util.Objects;

/**
 * Forwards shared metric calls to the analytics manager, converting each metric to the local type.
 */
public final class MetricsReporter implements MetricServiceDelegate, pw.a_2 {
    /**
     * Resolved once on first use, under a lock, so concurrent callers share one recorder.
     */
    public final Object lazyDispatcher = is.a_2.c(is.h_2.SYNCHRONIZED,
        new DependencyProvider(this, 20));

    /**
     * Each call assumes the recorder is an AnalyticsManager; any other type fails the cast.
     */
    public final EventRecorder getDispatcher() {
        return (EventRecorder) ((is.g_2) this.lazyDispatcher).getValue();
    }

    @Override
    public void cancelPerformanceTrace(String metricName) {
        ((AnalyticsManager) this.getDispatcher()).cancelTrace(metricName);
    }

    @Override
    public void endPerformanceTrace(String metricName, Map attributes) {
        ((AnalyticsManager) this.getDispatcher()).endTrace(metricName, attributes);
    }

    @Override
    public ow.a_2 getKoin() {
        return KoinHolder.get();
    }

    @Override
    public void log(PanoramaMetric metric) {
        EventRecorder dispatcher = this.getDispatcher();
        PanoramaMetricData panoramaMetric = new PanoramaMetricData(metric.getEventName(), metric.getEventType(),
            metric.getEventContext(), metric.getEventValue(), metric.getEventDetails());
        ((AnalyticsManager) dispatcher).recordView(panoramaMetric);
    }

    @Override
    public void putLogEvent(CloudWatchMetric metric) {
        EventRecorder dispatcher = this.getDispatcher();
        // Metric unit is matched by its value name via valueOf, so an unknown unit value throws.
        CloudWatchMetric2 cloudWatchMetric = new CloudWatchMetric2(metric.getNamespace(),
            metric.getDimensions(), new EMFMetric(metric.getMetric().getName(),
                MetricUnit.valueOf(metric.getMetric().getUnit().getValue()),
                metric.getMetric().getValue(), 4), metric.getDetail(), metric.getAdditionalProperties(), 32);
        ((AnalyticsManager) dispatcher).recordAction(cloudWatchMetric);
    }

    @Override
    public void recordEvent(KMPACMAMetric metric) {
        EventRecorder dispatcher = this.getDispatcher();
        // A null event key throws here, before anything is recorded.
        AcmaMetric event = new AcmaMetric(new AcmaEventKey(Objects.requireNonNull(metric.getEventKey().getKey())),
            metric.getSegmentations(), metric.getViewName());
        ((AnalyticsManager) dispatcher).trackEvent(event);
    }

    @Override
    public void startPerformanceTrace(String metricName) {
        ((AnalyticsManager) this.getDispatcher()).startTrace(metricName);
    }
}
