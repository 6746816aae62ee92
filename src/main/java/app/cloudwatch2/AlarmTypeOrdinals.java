/*
 * Maps each AlarmType ordinal to a case number used by switch statements: Static 1, Math 2,
 * Anomaly 3, Unknown 4, while constants not listed keep 0.
 */
package app.cloudwatch2;

import app.alarm.AlarmType;

public abstract class AlarmTypeOrdinals {
    public static final int[] $SwitchMap$thresholds$ThresholdType;

    static {
        int[] ordinals = new int[AlarmType.values().length];
        // Each assignment is guarded on its own, so an AlarmType constant missing at run time
        // (NoSuchFieldError) leaves only its own slot at 0.
        try {
            ordinals[AlarmType.Static.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AlarmType.Math.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AlarmType.Anomaly.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AlarmType.Unknown.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$thresholds$ThresholdType = ordinals;
    }
}
