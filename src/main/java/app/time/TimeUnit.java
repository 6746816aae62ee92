package app.time;

import com.amazon.aws.console.mobile.R;

/**
 * Declaration order matters because RelativeTime.format switches on the ordinal.
 */
public enum TimeUnit implements LabelProvider {
    /**
     * Each unit holds a label resource and a short suffix string.
     */
    MINUTES(R.string.cwd_time_minutes, "min"),
    HOURS(R.string.cwd_time_hours, "h"),
    DAYS(R.string.cwd_time_days, "d"),
    WEEKS(R.string.cwd_time_weeks, "w"),
    MONTHS(R.string.cwd_time_months, "mnth");

    public final int labelResId;
    public final String suffix;

    TimeUnit(int labelResId, String suffix) {
        this.labelResId = labelResId;
        this.suffix = suffix;
    }

    @Override
    public final int getLabelResId() {
        return labelResId;
    }
}
