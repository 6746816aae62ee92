/*
 * Builds, once when the class initializes, an int table indexed by CustomKey ordinal that gives
 * ESCAPE through PASTE the labels 1 to 13 in the order written. Any ordinal not assigned stays 0.
 * Each assignment has its own try, so a NoSuchFieldError for one constant leaves only that slot at
 * 0 and the rest still fill.
 */
package app.terminal;

import com.amazon.aws.console.mobile.model.CustomKey;

// Switch table mapping CustomKey ordinals to case labels
public abstract class CustomKeyMap {
    public static final int[] $SwitchMap$com$amazon$aws$console$mobile$model$CustomKey;

    static {
        // Sized from values().length so every ordinal is a valid index; ARROW_UP, for example,
        // gets 5 at whatever ordinal it has.
        int[] map = new int[CustomKey.values().length];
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
            map[CustomKey.ARROW_UP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[CustomKey.ARROW_DOWN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[CustomKey.ARROW_LEFT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[CustomKey.ARROW_RIGHT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[CustomKey.CTRL.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[CustomKey.ALT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[CustomKey.KEYBOARD.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[CustomKey.COPY.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[CustomKey.PASTE.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after all thirteen slots have been tried.
        $SwitchMap$com$amazon$aws$console$mobile$model$CustomKey = map;
    }
}
