package app.instruction;

public abstract class FormatPlaceholderSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Format is 1 and PlaceholderFormat is 2; any other kind maps to 0.
        int[] mapping = new int[PlaceholderKind.values().length];
        try {
            mapping[PlaceholderKind.Format.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PlaceholderKind.PlaceholderFormat.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
