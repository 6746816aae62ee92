package app.cloudwatch.nav;

/** Companion of {@link HealthEventType}; it has no members of its own. */
public final class NotificationCategoryCompanion {
}
