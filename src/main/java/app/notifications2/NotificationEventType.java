package app.notifications2;

/**
 * Types of notification events; each value carries the lookup name used to
 * retrieve the event details.
 */
public enum NotificationEventType {
    UNO("getNotificationEvent"),

    UNO_MNE("getManagedNotificationEvent"),

    /**
     * UNKNOWN has no lookup name, so callers must handle a null lookupName.
     */
    UNKNOWN(null);

    public static final EventTypeParser Companion = new EventTypeParser();
    /**
     * Null only for UNKNOWN.
     */
    public final String lookupName;

    NotificationEventType(String lookupName) {
        this.lookupName = lookupName;
    }
}
