/*
 * Publishes a CustomKey table where CTRL maps to 1, ALT to 2 and every other key to 0, built in
 * the static initializer.
 */
package app.lorvolio;

import com.amazon.aws.console.mobile.model.CustomKey;

import androidx.compose.material3.SnackbarDuration;

public abstract class StateMapping {
    public static final int[] $SwitchMap$com$amazon$aws$console$mobile$model$CustomKey;

    static {
        // Only the custom key map is kept; the other two maps are built and discarded
        int[] durationMap = new int[SnackbarDuration.values().length];
        // These two tables write to fixed positions instead of ordinals looked up by name, so
        // their try blocks touch no enum constant.
        try {
            durationMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            durationMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            durationMap[0] = 3;
        } catch (NoSuchFieldError e) {}
        int[] errorPageMap = new int[ErrorPageType.values().length];
        try {
            errorPageMap[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            errorPageMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            errorPageMap[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            errorPageMap[0] = 4;
        } catch (NoSuchFieldError e) {}
        // Sized by CustomKey.values().length; if CTRL or ALT is missing at run time, only its own
        // entry is skipped and that key stays at 0.
        int[] customKeyMap = new int[CustomKey.values().length];
        try {
            customKeyMap[CustomKey.CTRL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            customKeyMap[CustomKey.ALT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$amazon$aws$console$mobile$model$CustomKey = customKeyMap;
    }
}
