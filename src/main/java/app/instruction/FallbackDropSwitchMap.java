/*
 * Lookup table from PropertyInstructionType ordinals to switch labels: FallbackValue is 1 and Drop
 * is 2. A constant absent at run time raises a caught NoSuchFieldError and keeps 0.
 */
package app.instruction;

public abstract class FallbackDropSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PropertyInstructionType.values().length];
        try {
            mapping[PropertyInstructionType.FallbackValue.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PropertyInstructionType.Drop.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
