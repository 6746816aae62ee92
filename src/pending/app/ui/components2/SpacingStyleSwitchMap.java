/*
 * Builds at class load an array indexed by SpacingStyle ordinal in which Simple, SimpleLarge,
 * Margin and MarginLarge map to 1 through 4 and any other style maps to 0.
 */
package app.ui.components2;

import com.amazon.aws.console.mobile.miroza_aws.components.SpacingStyle;

// Ordinal lookup table for switches over spacing styles.
public abstract class SpacingStyleSwitchMap {
    public static final int[] $SwitchMap$com$amazon$aws$console$mobile$miroza_aws$components$SpacingStyle;

    static {
        int[] ordinals = new int[SpacingStyle.values().length];
        // A constant missing at run time raises a NoSuchFieldError, which is caught so that only
        // its slot stays 0.
        try {
            ordinals[SpacingStyle.Simple.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[SpacingStyle.SimpleLarge.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[SpacingStyle.Margin.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[SpacingStyle.MarginLarge.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$amazon$aws$console$mobile$miroza_aws$components$SpacingStyle = ordinals;
    }
}
