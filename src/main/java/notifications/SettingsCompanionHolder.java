/*
 * Holds one shared SettingsCompanion, created once when this class initializes.
 */
package notifications;

public abstract class SettingsCompanionHolder {

    public static final SettingsCompanion Companion = new SettingsCompanion();
}
