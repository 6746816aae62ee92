/*
 * Pairs a SharedPreferences instance with a set of keys; both are stored by reference, as passed,
 * and are never reassigned.
 */
package app.prefs;

import android.content.SharedPreferences;

import java.util.Set;

public final class PreferencesState {
    public final Set keys;
    public final SharedPreferences preferences;

    public PreferencesState(SharedPreferences sharedPreferences, Set set) {
        this.preferences = sharedPreferences;
        this.keys = set;
    }
}
