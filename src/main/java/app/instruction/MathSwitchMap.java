package app.instruction;

public abstract class MathSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Only StringCollectionType.Math gets label 1; any other ordinal maps to 0.
        int[] mapping = new int[StringCollectionType.values().length];
        try {
            mapping[StringCollectionType.Math.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
