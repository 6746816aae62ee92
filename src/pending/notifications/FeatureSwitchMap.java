/*
 * Builds a table from SettingsState ordinal to switch label: ordinal 3 gets label 1 and every
 * other ordinal stays 0.
 */
package notifications;

import app.auth.SettingsState;

public abstract class FeatureSwitchMap {

    // switch labels indexed by SettingsState ordinal
    public static final int[] $SwitchMap$app$auth$SettingsState;

    static {
        int[] mapping = new int[SettingsState.values().length];
        try {
            // Only this slot is filled, so only one SettingsState constant gets a labelled branch.
            mapping[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$auth$SettingsState = mapping;
    }
}
