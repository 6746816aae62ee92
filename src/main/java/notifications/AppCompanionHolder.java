/*
 * Holds one shared AppCompanion, created once when this class initializes.
 */
package notifications;

public abstract class AppCompanionHolder {

    public static final AppCompanion Companion = new AppCompanion();
}
