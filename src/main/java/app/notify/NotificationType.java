/*
 * Three notification kinds, with EnumLookup.INSTANCE exposed as the Companion field.
 */
package app.notify;

public enum NotificationType {
    None,
    ViewNotification,
    ViewNotificationAggregation;

    public static final EnumLookup Companion = EnumLookup.INSTANCE;

}
