package app.analytics3;

/**
 * Companion of {@link CountlyAnalytics}; it has no members of its own.
 */
public final class CountlyAnalyticsCompanion {
}
