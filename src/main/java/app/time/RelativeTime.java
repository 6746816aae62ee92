/*
 * Holds an amount of time as an int count in a TimeUnit. Value equality lets PresetFinder match
 * presets. format converts the amount to a Kotlin Duration before handing it on.
 */
package app.time;

/**
 * A time amount given as a numeric value in a time unit.
 */
public final class RelativeTime {
    public final int timeValue;
    public final TimeUnit timeUnit;

    public RelativeTime(int timeValue, TimeUnit timeUnit) {
        this.timeValue = timeValue;
        this.timeUnit = timeUnit;
    }

    /**
     * Converts the value to a duration and formats it as a string.
     */
    public final String format() {
        long duration;
        // Dispatches on the unit's declaration position: 0 is minutes, 1 hours, 2 days, 3 weeks
        // and 4 months. Reordering the TimeUnit constants changes this mapping, and any other
        // position throws.
        switch (timeUnit.ordinal()) {
            case 0:
                duration = kotlin.time.DurationKt.toDuration(timeValue, kotlin.time.DurationUnit.MINUTES);
                break;
            case 1:
                duration = kotlin.time.DurationKt.toDuration(timeValue, kotlin.time.DurationUnit.HOURS);
                break;
            case 2:
                duration = kotlin.time.DurationKt.toDuration(timeValue, kotlin.time.DurationUnit.DAYS);
                break;
            case 3:
                // Weeks become days before conversion, so 2 becomes 14 days. The product is
                // computed in int arithmetic.
                duration = kotlin.time.DurationKt.toDuration(timeValue * 7, kotlin.time.DurationUnit.DAYS);
                break;
            case 4:
                duration = kotlin.time.DurationKt.toDuration(timeValue * 30, kotlin.time.DurationUnit.DAYS); // Approximate month as 30 days
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return ht.c.g(duration);
    }

    /**
     * Two instances are equal when both count and unit match, so new RelativeTime(1,
     * TimeUnit.HOURS) equals HOUR_1's value.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RelativeTime)) {
            return false;
        }
        RelativeTime other = (RelativeTime) o;
        if (timeValue != other.timeValue) {
            return false;
        }
        return timeUnit == other.timeUnit;
    }

    @Override
    public final int hashCode() {
        // Enum hash codes are identity-based, so this hash can differ between runs.
        int result = Integer.hashCode(timeValue) * 31;
        return timeUnit.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "RelativeTime(timeValue=" + timeValue + ", timeUnit=" + timeUnit + ")";
    }
}
