/*
 * Maps UpdateType ordinals to switch case numbers 1, 2 and 3 for Optional, Recommended and
 * Prosecuted. A constant missing at run time raises NoSuchFieldError, which is swallowed so its
 * slot stays 0.
 */
package com.amazon.aws.console.mobile.updater;

public abstract class UpdateTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[UpdateType.values().length];
        try {
            iArr[UpdateType.Optional.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[UpdateType.Recommended.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[UpdateType.Prosecuted.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
