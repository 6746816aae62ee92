package analytics;

import com.amazon.aws.console.mobile.core.metrics.CloudWatchMetricLegacy;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public interface MetricsConstants {
    EventsHolder Companion = EventsHolder.instance;

    // What the analytics manager hands to the CloudWatch metrics uploader
    // (CloudWatchMetricUploader): the scope its uploads run in, and the metrics to record, each
    // with the name of the screen that recorded it.

    CoroutineScope getScope();

    void setScope(CoroutineScope scope);

    void recordEvents(List<CloudWatchMetric> events, String callerId);

    void recordMetric(CloudWatchMetricLegacy metric, String callerId);

    void recordAction(CloudWatchMetric action, String callerId);

    void recordEventBatch(List<CloudWatchMetricLegacy> metrics, String callerId);
}
