/*
 * Maps ScreenState ordinals to switch case numbers. The table is filled once, when the class
 * loads.
 */
package app.coroutines2;

import states.ScreenState;

/**
 * Ordinal lookup table for switch statements over ScreenState.
 */
public abstract class NavigationTypeMapping {
    public static final int[] $SwitchMap$states$ScreenState;

    static {
        int[] map = new int[ScreenState.values().length];
        try {
            // Only ordinal 1 maps to case 1; every other ordinal stays 0.
            map[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$states$ScreenState = map;
    }
}
