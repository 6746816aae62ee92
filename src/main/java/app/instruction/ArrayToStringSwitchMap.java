/*
 * Lookup table from ArrayPropertyType ordinals to switch labels. FormatArrayToString gets 1 and
 * every other constant stays 0.
 */
package app.instruction;

public abstract class ArrayToStringSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ArrayPropertyType.values().length];
        try {
            mapping[ArrayPropertyType.FormatArrayToString.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
