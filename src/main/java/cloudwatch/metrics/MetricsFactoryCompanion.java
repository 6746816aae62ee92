package cloudwatch.metrics;

/** Companion of {@link MetricsFactory}; its callers use no member of it. */
public final class MetricsFactoryCompanion {
}
