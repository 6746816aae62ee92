package app.instruction;

public abstract class FallbackDropSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // FallbackValue is 1 and Drop is 2, the opposite of DropFallbackSwitchMap.
        int[] mapping = new int[InstructionType.values().length];
        try {
            mapping[InstructionType.FallbackValue.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[InstructionType.Drop.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
