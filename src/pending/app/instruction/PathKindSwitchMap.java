package app.instruction;

public abstract class PathKindSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Path is 1 and FallbackPath is 2.
        int[] mapping = new int[PathKind.values().length];
        try {
            mapping[PathKind.Path.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PathKind.FallbackPath.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
