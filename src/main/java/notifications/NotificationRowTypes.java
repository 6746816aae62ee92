/*
 * Abstract class whose only member is a static Companion instance, created once when the class is
 * initialized.
 */
package notifications;

public abstract class NotificationRowTypes {
    public static final NotificationRowTypesCompanion Companion = new NotificationRowTypesCompanion();
}
