/*
 * Finds the ThemeMode whose constant name matches the string, ignoring case, so "always_dark"
 * gives ALWAYS_DARK. A null or unmatched name falls back to FOLLOW_SYSTEM on Android Q and later,
 * and to ALWAYS_LIGHT on older versions, rather than returning null.
 */
package app.ui2;

import android.os.Build;

import kotlin.text.StringsKt;

public final class ThemeModeLookup {
    public static ThemeMode parse(String name) {
        ThemeMode themeMode;
        ThemeMode[] values = ThemeMode.values();
        int length = values.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                themeMode = null;
                break;
            }
            themeMode = values[i];
            if (StringsKt.equals(themeMode.name(), name, true)) {
                break;
            }
            i++;
        }
        if (themeMode != null) {
            return themeMode;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return ThemeMode.FOLLOW_SYSTEM;
        }
        return ThemeMode.ALWAYS_LIGHT;
    }
}
