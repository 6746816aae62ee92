/*
 * Builds a lookup table once at class load, from each CustomKey ordinal to a small case number:
 * ESCAPE 1, TAB 2, HOME 3, END 4, KEYBOARD 5, the four arrows 6 to 9 in the order up, left, down,
 * right, COPY 10 and PASTE 11.
 */
package app.lorvolio;

import com.amazon.aws.console.mobile.model.CustomKey;

public abstract class CustomKeyMapping {
    /**
     * Sized to CustomKey.values().length, so every ordinal is a valid index; any key not listed
     * here, such as CTRL, reads as 0.
     */
    public static final int[] $SwitchMap$com$amazon$aws$console$mobile$model$CustomKey;

    static {
        int[] map = new int[CustomKey.values().length];
        // Each assignment has its own try, so a constant missing from the CustomKey class loaded
        // at run time raises NoSuchFieldError for that entry only and the rest of the table is
        // still filled.
        try {
            map[CustomKey.ESCAPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CustomKey.TAB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[CustomKey.HOME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[CustomKey.END.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[CustomKey.KEYBOARD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[CustomKey.ARROW_UP.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[CustomKey.ARROW_LEFT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[CustomKey.ARROW_DOWN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[CustomKey.ARROW_RIGHT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[CustomKey.COPY.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[CustomKey.PASTE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$amazon$aws$console$mobile$model$CustomKey = map;
    }
}
