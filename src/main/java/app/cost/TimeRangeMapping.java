/*
 * Builds once, at class load, a table indexed by TimeRange ordinal in which MONTHLY gives 1, DAILY
 * gives 2 and every other constant 0.
 */
package app.cost;

import com.amazon.aws.console.mobile.model.cost.TimeRange;

public abstract class TimeRangeMapping {
    public static final int[] $SwitchMap$com$amazon$aws$console$mobile$model$cost$TimeRange;

    static {
        int[] mapping = new int[TimeRange.values().length];
        // A missing constant is caught and leaves its slot 0.
        try {
            mapping[TimeRange.MONTHLY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TimeRange.DAILY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$amazon$aws$console$mobile$model$cost$TimeRange = mapping;
    }
}
