/*
 * Abstract base that holds one static companion instance, created at class load.
 */
package cloudwatch.metrics;

public abstract class MetricsFactory {
    public static final MetricsFactoryCompanion Companion = new MetricsFactoryCompanion();
}
