package app.instruction;

public abstract class FormatArrayToStringSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Only FormatArrayToString gets a label; every other PropertyInstructionType maps to 0.
        int[] mapping = new int[PropertyInstructionType.values().length];
        try {
            mapping[PropertyInstructionType.FormatArrayToString.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
