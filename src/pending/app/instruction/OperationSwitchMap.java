package app.instruction;

public abstract class OperationSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Only InstructionType.Math maps to 1; the rest fall to default.
        int[] mapping = new int[InstructionType.values().length];
        try {
            mapping[InstructionType.Math.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
