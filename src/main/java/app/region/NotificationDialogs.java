/*
 * Exposes one shared NotificationDialogsCompanion instance through a static field.
 */
package app.region;

public abstract class NotificationDialogs {
    public static final NotificationDialogsCompanion Companion = new NotificationDialogsCompanion();
}
