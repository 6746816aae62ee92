package app.instruction;

public abstract class MathSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Only MathKind.Math gets label 1; any other ordinal maps to 0.
        int[] mapping = new int[MathKind.values().length];
        try {
            mapping[MathKind.Math.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
