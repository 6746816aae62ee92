package app.cloudwatch.dashboard;

/**
 * Companion of {@link CloudWatchDashboardScreenArgs}; it has no members of its own.
 */
public final class CloudWatchDashboardScreenArgsCompanion {
}
