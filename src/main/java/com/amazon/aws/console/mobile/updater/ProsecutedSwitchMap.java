/*
 * Maps each UpdateType ordinal to a switch case number: Prosecuted gives 1, and every other
 * constant stays 0.
 */
package com.amazon.aws.console.mobile.updater;

public abstract class ProsecutedSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[UpdateType.values().length];
        try {
            iArr[UpdateType.Prosecuted.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
