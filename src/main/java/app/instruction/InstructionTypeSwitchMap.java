/*
 * Full lookup table that turns each PropertyInstructionType ordinal into one of sixteen switch
 * labels, so one switch can dispatch over every instruction kind. The array is sized to
 * values().length and starts all zero. Each try block writes exactly one label. A NoSuchFieldError
 * for a constant absent at run time is caught, so that slot keeps 0 while the remaining blocks
 * still fill the table.
 */
package app.instruction;

public abstract class InstructionTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Assigns a label to every listed PropertyInstructionType, from FallbackValue as 1 through Unknown
        // as 16. The order here is independent of the declaration order; for example,
        // RegexReplacement is 10 while PartialReplacement is 12. Any constant added to the enum
        // but not listed here maps to 0 and takes the default branch.
        int[] mapping = new int[PropertyInstructionType.values().length];
        // Each block stands alone: if FallbackValue were missing, its error is caught here and the
        // next block still assigns 2 to Drop.
        try {
            mapping[PropertyInstructionType.FallbackValue.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PropertyInstructionType.Drop.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PropertyInstructionType.Path.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PropertyInstructionType.FallbackPath.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PropertyInstructionType.Filter.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PropertyInstructionType.Format.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PropertyInstructionType.PlaceholderFormat.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PropertyInstructionType.FormatArrayToString.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PropertyInstructionType.Math.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        // The four replacement kinds take 10 to 13 in this table. ReplacementKindSwitchMap numbers
        // the same kinds 1 to 4 in a different order, so a label from one table must never be used
        // with a switch built for the other.
        try {
            mapping[PropertyInstructionType.RegexReplacement.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PropertyInstructionType.InequalityReplacement.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PropertyInstructionType.PartialReplacement.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PropertyInstructionType.FullReplacement.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PropertyInstructionType.Grammar.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {
        }
        // Custom and Unknown take the last two labels, so Unknown gets a branch of its own rather
        // than falling to the default 0.
        try {
            mapping[PropertyInstructionType.Custom.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PropertyInstructionType.Unknown.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {
        }
        // The field is assigned only after all sixteen writes, inside class initialisation, so
        // readers see the finished table; for example, the ordinal of PropertyInstructionType.Math
        // then reads back 9.
        $EnumSwitchMapping$0 = mapping;
    }
}
