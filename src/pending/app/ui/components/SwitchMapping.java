/*
 * Builds a table indexed by e2.h1_2 ordinal that maps ordinals 0, 1 and 2 to 1, 2 and 3; any other
 * slot stays 0.
 */
package app.ui.components;

public abstract class SwitchMapping {
    public static final int[] $SwitchMap$e2$h1_2;

    static {
        int[] mapping = new int[e2.h1_2.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$e2$h1_2 = mapping;
    }
}
