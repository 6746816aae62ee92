/*
 * Holds one shared PushCompanion, created once when this class initializes.
 */
package notifications;

public abstract class PushCompanionHolder {

    public static final PushCompanion Companion = new PushCompanion();
}
