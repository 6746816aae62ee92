/*
 * Deletes the named SharedPreferences through the context and returns the platform's success flag.
 */
package app.prefs;

import android.content.Context;

public abstract class PreferencesUtil {
    public static final boolean deletePreferences(Context context, String name) {
        return context.deleteSharedPreferences(name);
    }
}
