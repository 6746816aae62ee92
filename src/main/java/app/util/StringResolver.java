package app.util;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Reads a string resource inside a composition, as stringResource does. Callers name it several
 * ways, all with the composer first and the resource id second.
 */
public final class StringResolver {
    private StringResolver() {
    }

    public static String resolve(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String getString(Composer composer, int id) {
        return resolve(composer, id);
    }

    public static String stringResource(Composer composer, int id) {
        return resolve(composer, id);
    }

    public static String resolveString(Composer composer, int id) {
        return resolve(composer, id);
    }

    public static String string(Composer composer, int id) {
        return resolve(composer, id);
    }
}
