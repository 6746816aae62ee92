/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package app.notifications.ui;

public final class NotificationsPlaceholder {
}
