/*
 * Receives metrics through the MetricsListener callbacks and records each one twice on the metrics
 * client: once as a legacy CloudWatch record of name, value and truncated detail, and once as an
 * EMF metric wrapped in a CloudWatchMetric. The value held in the version field becomes the metric
 * value, and isCountMetric picks Count or Milliseconds as its unit. After recording, each callback
 * launches a MetricTask on the IO dispatcher in the injected scope, handing it this reporter and
 * the same parameters. The batch callback builds the same records as the single one but records
 * them as lists.
 */
package app.metrics2;

import app.analytics2.AnalyticsManager;

import app.ui.actions.MetricTask;

import com.amazon.aws.console.mobile.core.metrics.CloudWatchMetricLegacy;
import com.amazon.aws.console.mobile.core.metrics.EMFMetric;

import kotlin.collections.CollectionsKt;

import app.config.AppConfiguration;
import app.config.AwsConsoleUrls;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import fennoria.store.ApiClient;

import acma.HttpRequests;
import acma.NetworkReachabilityService;

import analytics.CloudWatchMetric;
import analytics.FetchPriority;
import analytics.EventRecorder;
import analytics.MetricParameter;
import analytics.MetricUnit;
import analytics.MetricsListener;

import kotlin.text.StringsKt;

public final class MetricsReporter implements MetricsListener {
    /**
     * Static companion instance, created once in the static initializer.
     */
    public static final MetricsReporterCompanion Companion;
    public final AppConfiguration metricSource;
    public final HttpRequests legacyLogger;
    public final NetworkReachabilityService emfLogger;
    public final CoroutineScope scope;
    public final ApiClient config;
    public final EventRecorder metricsClient;
    /**
     * Set from the clogUrl of the supplied AwsConsoleUrls; the urls object itself is not kept.
     */
    public final String appVersion;

    public MetricsReporter(AwsConsoleUrls urls, AppConfiguration source, HttpRequests legacyLogger, NetworkReachabilityService
            emfLogger, CoroutineScope scope, ApiClient config, EventRecorder metricsClient) {
        super();
        this.metricSource = source;
        this.legacyLogger = legacyLogger;
        this.emfLogger = emfLogger;
        this.scope = scope;
        this.config = config;
        this.metricsClient = metricsClient;
        this.appVersion = urls.clogUrl;
    }
    
    public static boolean isCountMetric(MetricParameter metric) {
        // A value of 0 or 1 is a count
        switch(metric.version) {
            case 0:
            case 1: {
                return true;
            }
            // Or it's defined by the word 'count' in the name
            default: {
                // Locale.ROOT keeps the lowercasing independent of the device language, so the
                // case-sensitive contains matches any capitalisation. Example: version 5 named
                // "RetryCount" becomes "retrycount", which contains "count", so the result is
                // true; version 250 named "LoadTime" gives false.
                String lowerName = metric.name.toLowerCase(Locale.ROOT);
                return StringsKt.contains(lowerName, "count", false);
            }
        }
    }
    
    @Override // analytics.MetricsListener
    public final void onMetric(MetricParameter parameter) {
        // Record metric
        CloudWatchMetricLegacy cw1 = new CloudWatchMetricLegacy(parameter.name, parameter.version, parameter.truncatedDetail());
        // metricsClient must be an AnalyticsManager at run time, or this cast throws
        // ClassCastException before anything is recorded.
        AnalyticsManager amcw1 = (AnalyticsManager) metricsClient;
        amcw1.recordMetric(cw1);

        // Record EMF metric
        EMFMetric emfMetric;
        // The unit is Count when isCountMetric holds and Milliseconds otherwise; the int version
        // is boxed as a Double to serve as the metric value.
        emfMetric = new EMFMetric(
                parameter.name,
                isCountMetric(parameter) ? MetricUnit.Count : MetricUnit.Milliseconds,
                FetchPriority.STANDARD,
                Double.valueOf(parameter.version));

        String detail = parameter.truncatedDetail();
        Map properties = Collections.singletonMap("appVersion", String.valueOf(1912000350));

        CloudWatchMetric cw2 = new CloudWatchMetric(
                "ACMA/Android",
                Collections.emptyMap(),
                emfMetric,
                detail,
                properties,
                false
        );
        amcw1.recordAction(cw2);

        // launch returns at once, so the MetricTask runs later on the IO dispatcher within scope,
        // after both records above, and receives a one-element list holding this parameter.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new MetricTask(this, Collections.singletonList(parameter)));
    }

    @Override // analytics.MetricsListener
    public final void onMetrics(List list) {
        // Presized to the list's size. An empty list still produces empty batches and a task
        // launch.
        ArrayList values = new ArrayList<CloudWatchMetricLegacy>(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator iterator1 = list.iterator();

        while(iterator1.hasNext()){
            Object accumulator = iterator1.next();
            MetricParameter it = (MetricParameter)accumulator;
            CloudWatchMetricLegacy legacyMetric = new CloudWatchMetricLegacy(
                it.name,
                it.version,
                it.truncatedDetail()
            );
            values.add(legacyMetric);
        }

        AnalyticsManager amcw1 = (AnalyticsManager) metricsClient;
        // All legacy records go in one recordEventBatch call, before any EMF record is built.
        amcw1.recordEventBatch(values);

        ArrayList values2 = new ArrayList<CloudWatchMetric>(CollectionsKt.collectionSizeOrDefault(list, 10));
        // A second pass over the same list applies the onMetric rules, so both batches keep the
        // input order.
        iterator1 = list.iterator();

        while(iterator1.hasNext()){
            Object element = iterator1.next();
            MetricParameter metric = (MetricParameter) element;
            EMFMetric emfMetric;
            emfMetric = new EMFMetric(
                    metric.name,
                    isCountMetric(metric) ? MetricUnit.Count : MetricUnit.Milliseconds,
                    FetchPriority.STANDARD,
                    Double.valueOf(metric.version));

            String detail = metric.truncatedDetail();
            Map properties = Collections.singletonMap("appVersion", String.valueOf(1912000350));

            CloudWatchMetric cw2 = new CloudWatchMetric(
                    "ACMA/Android",
                    Collections.emptyMap(),
                    emfMetric,
                    detail,
                    properties,
                    false
            );
            values2.add(cw2);
        }
            amcw1.recordEvents(values2);
        // One task for the whole list, unlike onMetric's one-element list.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new MetricTask(this, list));
    }
    
    static {
        Companion = new MetricsReporterCompanion();
    }
}
