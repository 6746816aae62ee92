/*
 * Lookup table from StringListType ordinals to switch labels: Format is 1 and PlaceholderFormat is
 * 2. Everything else is 0, including constants missing at run time.
 */
package app.instruction;

public abstract class FormatPlaceholderSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[StringListType.values().length];
        try {
            mapping[StringListType.Format.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[StringListType.PlaceholderFormat.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
