/*
 * Lookup table from PathType ordinals to switch labels: Path is 1 and FallbackPath is 2. Other
 * constants, or ones missing at run time, stay 0.
 */
package app.instruction;

public abstract class PathKindSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PathType.values().length];
        try {
            mapping[PathType.Path.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PathType.FallbackPath.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
