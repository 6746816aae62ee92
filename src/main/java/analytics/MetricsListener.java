/*
 * Receives metrics either one MetricParameter at a time or as a list.
 */
package analytics;

import java.util.List;

public interface MetricsListener {
    MetricsListenerDefaults Companion = MetricsListenerDefaults.instance;

    void onMetric(MetricParameter metric);

    void onMetrics(List metrics);
}
