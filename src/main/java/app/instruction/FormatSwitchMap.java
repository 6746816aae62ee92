/*
 * Lookup table from PropertyInstructionType ordinals to switch labels: Format is 1 and
 * PlaceholderFormat is 2. Every other instruction type, or one missing at run time, stays 0.
 */
package app.instruction;

public abstract class FormatSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PropertyInstructionType.values().length];
        try {
            mapping[PropertyInstructionType.Format.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PropertyInstructionType.PlaceholderFormat.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
