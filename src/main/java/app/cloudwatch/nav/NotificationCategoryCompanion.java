package app.cloudwatch.nav;

/** Companion of {@link NotificationCategory}; it has no members of its own. */
public final class NotificationCategoryCompanion {
}
