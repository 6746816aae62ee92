/*
 * Holds one shared NotificationsCompanion, created once when this class initializes.
 */
package notifications;

public abstract class NotificationsCompanionHolder {

    public static final NotificationsCompanion Companion = new NotificationsCompanion();
}
