/*
 * Maps each KeypadType ordinal to the case number NumberPad 1, DecimalPad 2, Unknown 3; any other
 * constant reads 0.
 */
package app.epoxy;

import com.amazon.aws.console.mobile.miroza_aws.components.KeypadType;

// Switch case index for each KeypadType constant
public abstract class KeyboardTypeMap {
    public static final int[] $SwitchMap$com$amazon$aws$console$mobile$miroza_aws$components$KeypadType;

    static {
        int[] map = new int[KeypadType.values().length];
        // Each entry is guarded on its own, so a constant absent at run time leaves its slot at 0
        // while the others still fill in.
        try {
            map[KeypadType.NumberPad.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[KeypadType.DecimalPad.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[KeypadType.Unknown.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$amazon$aws$console$mobile$miroza_aws$components$KeypadType = map;
    }
}
