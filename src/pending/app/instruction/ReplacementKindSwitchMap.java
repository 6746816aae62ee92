package app.instruction;

public abstract class ReplacementKindSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Same 1 to 4 order as ReplacementSwitchMap, but keyed by InstructionType ordinals.
        int[] mapping = new int[InstructionType.values().length];
        try {
            mapping[InstructionType.PartialReplacement.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[InstructionType.FullReplacement.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[InstructionType.InequalityReplacement.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[InstructionType.RegexReplacement.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
