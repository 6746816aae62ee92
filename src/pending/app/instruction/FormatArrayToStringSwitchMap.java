package app.instruction;

public abstract class FormatArrayToStringSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Only FormatArrayToString gets a label; every other InstructionType maps to 0.
        int[] mapping = new int[InstructionType.values().length];
        try {
            mapping[InstructionType.FormatArrayToString.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
