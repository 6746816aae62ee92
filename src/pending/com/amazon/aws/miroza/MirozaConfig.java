/*
 * A settings contract for a debug flag, named placeholder suppliers, a Logger2 and a
 * MetricReporter, each readable and replaceable.
 */
package com.amazon.aws.miroza;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public interface MirozaConfig {
    public boolean getDebug();
    public void setDebug(boolean debug);
    /**
     * Values are zero-argument functions, so a placeholder's text is produced only when its
     * function is invoked.
     */
    public Map<String,Function0> getPlaceholders();
    public void setPlaceholders(Map<String,? extends Function0> placeholders);
    public Logger2 getLogger();
    public void setLogger(Logger2 logger);
    public MetricReporter getMetricReporter();
    public void setMetricReporter(MetricReporter metricReporter);
}
