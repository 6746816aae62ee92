/*
 * Builds, once at class load, an array indexed by HeaderStyle ordinal that maps each listed style
 * to case numbers 1 to 5 in listed order. Styles that are not listed keep 0.
 */
package app.ui.components2;

import com.amazon.aws.console.mobile.miroza_aws.components.HeaderStyle;

// Ordinal lookup table for switches over header styles.
public abstract class HeaderStyleSwitchMap {
    public static final int[] $SwitchMap$com$amazon$aws$console$mobile$miroza_aws$components$HeaderStyle;

    static {
        int[] ordinals = new int[HeaderStyle.values().length];
        // Each entry has its own try block, so a constant absent at run time throws a
        // NoSuchFieldError that is caught, leaving that slot 0 while the rest are still filled.
        try {
            ordinals[HeaderStyle.HeaderWithDropdown.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[HeaderStyle.Header.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[HeaderStyle.HeaderWithBackground.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[HeaderStyle.Simple.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[HeaderStyle.Undefined.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$amazon$aws$console$mobile$miroza_aws$components$HeaderStyle = ordinals;
    }
}
