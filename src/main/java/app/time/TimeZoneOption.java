package app.time;

import com.amazon.aws.console.mobile.R;

/**
 * Zone in which the dashboard reads absolute times: UTC, or the device's own zone. The zone id
 * names the choice in the dashboard's metrics (ui_cwd_tz_utc, ui_cwd_tz_local).
 */
public enum TimeZoneOption implements LabelProvider {
    UTC(R.string.cwd_timezone_utc, "UTC"),
    LOCAL(R.string.cwd_timezone_local, "Local");

    public final int labelResId;
    public final String zoneId;

    TimeZoneOption(int labelResId, String zoneId) {
        this.labelResId = labelResId;
        this.zoneId = zoneId;
    }

    @Override
    public final int getLabelResId() {
        return labelResId;
    }
}
