package app.instruction;

public abstract class PathSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Path is 1 and FallbackPath is 2 for InstructionType.
        int[] mapping = new int[InstructionType.values().length];
        try {
            mapping[InstructionType.Path.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[InstructionType.FallbackPath.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
