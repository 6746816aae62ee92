/*
 * Maps each KeypadType ordinal to a case number: NumberPad to 1, DecimalPad to 2 and Unknown to 3,
 * with any other constant left at 0. TextInputFieldView2.setKeyboardType switches on these
 * numbers.
 */
package app.epoxy;

import com.amazon.aws.console.mobile.miroza_aws.components.KeypadType;

public abstract class KeyboardTypeSwitchMap {
    public static final int[] $SwitchMap$com$amazon$aws$console$mobile$miroza_aws$components$KeypadType;

    static {
        int[] mapping = new int[KeypadType.values().length];
        try {
            mapping[KeypadType.NumberPad.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[KeypadType.DecimalPad.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[KeypadType.Unknown.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$amazon$aws$console$mobile$miroza_aws$components$KeypadType = mapping;
    }
}
