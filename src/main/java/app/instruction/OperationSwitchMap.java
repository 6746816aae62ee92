package app.instruction;

public abstract class OperationSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Only PropertyInstructionType.Math maps to 1; the rest fall to default.
        int[] mapping = new int[PropertyInstructionType.values().length];
        try {
            mapping[PropertyInstructionType.Math.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
