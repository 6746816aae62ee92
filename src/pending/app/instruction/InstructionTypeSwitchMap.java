package app.instruction;

public abstract class InstructionTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Assigns a label to every listed InstructionType, from FallbackValue as 1 through Unknown
        // as 16. The order here is independent of the declaration order; for example,
        // RegexReplacement is 10 while PartialReplacement is 12. Any constant added to the enum
        // but not listed here maps to 0 and takes the default branch.
        int[] mapping = new int[InstructionType.values().length];
        try {
            mapping[InstructionType.FallbackValue.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[InstructionType.Drop.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[InstructionType.Path.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[InstructionType.FallbackPath.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[InstructionType.Filter.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[InstructionType.Format.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[InstructionType.PlaceholderFormat.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[InstructionType.FormatArrayToString.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[InstructionType.Math.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[InstructionType.RegexReplacement.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[InstructionType.InequalityReplacement.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[InstructionType.PartialReplacement.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[InstructionType.FullReplacement.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[InstructionType.Grammar.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[InstructionType.Custom.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[InstructionType.Unknown.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
