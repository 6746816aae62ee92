/*
 * Lookup table from PropertyInstructionType ordinals to labels for only the four replacement
 * kinds: PartialReplacement 1, FullReplacement 2, InequalityReplacement 3, RegexReplacement 4. All
 * other instruction types keep 0, so a switch over this table sends them to its default branch.
 */
package app.instruction;

public abstract class ReplacementKindSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Same 1 to 4 order as ReplacementSwitchMap, but keyed by PropertyInstructionType ordinals.
        int[] mapping = new int[PropertyInstructionType.values().length];
        try {
            mapping[PropertyInstructionType.PartialReplacement.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PropertyInstructionType.FullReplacement.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PropertyInstructionType.InequalityReplacement.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PropertyInstructionType.RegexReplacement.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
