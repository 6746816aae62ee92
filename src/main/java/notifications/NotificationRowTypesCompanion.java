/*
 * Empty final class; its single instance is kept in NotificationRowTypes.Companion.
 */
package notifications;

public final class NotificationRowTypesCompanion {
}
