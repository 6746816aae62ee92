/*
 * A lookup table indexed by ConditionAction ordinal that gives Hide 1, Disable 2, Show 3 and
 * Enable 4. Any other constant stays 0. It is filled once during static initialization.
 */
package com.amazon.aws.miroza;

import app.instructions.ConditionAction;

// Maps enum ordinals to the branch numbers used by switch statements.
public abstract class VisibilityWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ConditionAction.values().length];
        // Catching NoSuchFieldError lets the table still build if a constant is absent at runtime,
        // leaving that slot 0, so a switch falls to its default branch.
        try {
            mapping[ConditionAction.Hide.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ConditionAction.Disable.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ConditionAction.Show.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ConditionAction.Enable.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
