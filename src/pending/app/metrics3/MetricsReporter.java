/*
 * Records each metric twice through AnalyticsManager, as CloudWatchMetric2 events wrapping an
 * EMFMetric: once under the plain name and once under a name with an sdk suffix. The
 * AnalyticsManager comes from metricsLazy, which the constructor builds once and each record reads
 * through g_2.getValue.
 */
package app.metrics3;

import com.amazon.aws.console.mobile.core.metrics.EMFMetric;

import analytics.CloudWatchMetric2;

import is.g_2;
import is.h_2;

import app.metrics.KoinServiceProvider;

import app.analytics2.AnalyticsManager;

import app.util.KoinHolder;

public final class MetricsReporter implements pw.a_2 {

    public final Object metricsLazy;

    public MetricsReporter() {
        // Lazy-load EventRecorder from Koin
        metricsLazy = is.a_2.c(
            h_2.SYNCHRONIZED,
            new KoinServiceProvider(this, 16)
        );
    }

    public static void recordMetricDefaults(MetricsReporter metricsReporter, String metricName, String str2, int i2, String str3, int i3) {
        // Mask bit 4 sets value to 1, bit 2 nulls the dimension, and bit 8 nulls sourceScreenName;
        // mask 14 records value 1 with no dimension or screen.
        if ((i3 & 4) != 0) {
            i2 = 1;
        }
        metricsReporter.recordMetric(i2, metricName, (i3 & 2) != 0 ? null : str2, (i3 & 8) != 0 ? null : str3);
    }

    public final void recordMetric(int value, String name, String dimension, String sourceScreenName) {
        // The dimension is appended with no separator, so name "Login" with dimension "Ok" gives
        // "LoginOk".
        String str = dimension != null ? name.concat(dimension) : name;
        double d = value;
        ((AnalyticsManager) ((g_2) metricsLazy).getValue()).recordAction(new CloudWatchMetric2(null, null, new EMFMetric(str, null, d, 6), sourceScreenName, null, 51));
        // When gt.q_2.E(name, '_') is false an underscore goes before "sdk", so the same inputs
        // give "Login_sdk_Ok" for the second event.
        String str2 = gt.q_2.E(name, '_') ? "" : "_";
        StringBuilder sb2 = new StringBuilder();
        sb2.append(name);
        sb2.append(str2);
        sb2.append("sdk");
        String s = sb2.toString();
        if (dimension != null) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append(s);
            sb3.append('_');
            sb3.append(dimension);
            s = sb3.toString();
        }
        ((AnalyticsManager) ((g_2) metricsLazy).getValue()).recordAction(new CloudWatchMetric2(null, null, new EMFMetric(s, null, d, 6), sourceScreenName, null, 51));
    }

    @Override
    public final ow.a_2 getKoin() {
        return KoinHolder.get();
    }
}
