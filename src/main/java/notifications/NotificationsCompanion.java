package notifications;

/** Companion of {@link NotificationsCompanionHolder}; its callers use no member of it. */
public final class NotificationsCompanion {
}
