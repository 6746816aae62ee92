/*
 * Gives each theme choice two integers, nightModeValue and legacyValue. For ALWAYS_DARK and
 * ALWAYS_LIGHT, legacyValue is chosen by Android version when the enum loads: 1 and 2 on Q or
 * later, 0 and 1 below it.
 */
package app.ui2;

import android.os.Build;

public enum ThemeMode {
    FOLLOW_SYSTEM(-1, 0),
    ALWAYS_DARK(2, Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? 1 : 0),
    ALWAYS_LIGHT(1, Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? 2 : 1);

    public static final ThemeModeLookup Companion = new ThemeModeLookup();
    public final int legacyValue;
    public final int nightModeValue;

    ThemeMode(int nightModeValue, int legacyValue) {
        this.nightModeValue = nightModeValue;
        this.legacyValue = legacyValue;
    }
}
