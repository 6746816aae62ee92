package cloudwatchstore;

/** The companion object of CloudWatchMetricDatabase (its one instance is built by the Koin definition). */
public final class CloudWatchMetricDatabaseCompanion {
}
