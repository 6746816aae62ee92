/*
 * Lookup table from ValueListType ordinals to switch labels: Drop is 1 and FallbackValue is 2. Any
 * other constant, or one missing at run time, stays 0.
 */
package app.instruction;

public abstract class DropFallbackSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ValueListType.values().length];
        try {
            mapping[ValueListType.Drop.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ValueListType.FallbackValue.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
