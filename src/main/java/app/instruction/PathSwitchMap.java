/*
 * Lookup table keyed by PropertyInstructionType ordinals that labels only the two path kinds.
 * Every other instruction type stays 0, as does a constant that raises NoSuchFieldError at run
 * time.
 */
package app.instruction;

public abstract class PathSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Path is 1 and FallbackPath is 2 for PropertyInstructionType.
        int[] mapping = new int[PropertyInstructionType.values().length];
        try {
            mapping[PropertyInstructionType.Path.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PropertyInstructionType.FallbackPath.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
