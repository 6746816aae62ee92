package app.cloudwatch2;

import thresholds.ThresholdType;

public abstract class AlarmTypeOrdinals {
    /**
     * Maps each ThresholdType ordinal to a stable switch index from 1 to 4. An entry is 0 if a
     * constant is missing at runtime, which is why each NoSuchFieldError is tolerated.
     */
    public static final int[] $SwitchMap$thresholds$ThresholdType;

    static {
        int[] ordinals = new int[ThresholdType.values().length];
        try {
            ordinals[ThresholdType.Static.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ThresholdType.Math.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ThresholdType.Anomaly.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ThresholdType.Unknown.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$thresholds$ThresholdType = ordinals;
    }
}
