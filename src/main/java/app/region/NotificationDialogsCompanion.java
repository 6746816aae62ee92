package app.region;

/**
 * Companion of {@link NotificationDialogs}; it has no members of its own.
 */
public final class NotificationDialogsCompanion {
}
