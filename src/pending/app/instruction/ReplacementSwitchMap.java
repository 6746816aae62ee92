package app.instruction;

public abstract class ReplacementSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Labels 1 to 4 follow Partial, Full, Inequality and Regex.
        int[] mapping = new int[Replacement.values().length];
        try {
            mapping[Replacement.PartialReplacement.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[Replacement.FullReplacement.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[Replacement.InequalityReplacement.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[Replacement.RegexReplacement.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
