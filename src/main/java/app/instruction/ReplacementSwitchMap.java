/*
 * Lookup table from MappingPropertyType ordinals to switch labels for the four replacement kinds:
 * PartialReplacement 1, FullReplacement 2, InequalityReplacement 3, RegexReplacement 4. Other
 * constants, and any missing at run time, stay 0 and reach the default branch.
 */
package app.instruction;

public abstract class ReplacementSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[MappingPropertyType.values().length];
        try {
            mapping[MappingPropertyType.PartialReplacement.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[MappingPropertyType.FullReplacement.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[MappingPropertyType.InequalityReplacement.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[MappingPropertyType.RegexReplacement.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
