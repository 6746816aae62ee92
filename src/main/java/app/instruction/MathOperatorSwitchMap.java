/*
 * Lookup table from MathOperator ordinals to switch labels: Add 1, Subtract 2, Multiply 3, Divide
 * 4. Any constant not listed, or one missing at run time, keeps 0 and reaches the default branch.
 */
package app.instruction;

public abstract class MathOperatorSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[MathOperator.values().length];
        try {
            mapping[MathOperator.Add.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[MathOperator.Subtract.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[MathOperator.Multiply.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[MathOperator.Divide.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        // Invalid gets its own label, 5, instead of sharing the default 0 with unlisted constants.
        try {
            mapping[MathOperator.Invalid.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
