/*
 * Quick time-range presets. Each has a short label, an ISO-8601 duration, a content-description
 * resource and the RelativeTime that PresetFinder compares against. CUSTOM has no RelativeTime, so
 * it never matches and serves as the fallback.
 */
package app.time;

import com.amazon.aws.console.mobile.R;

public enum TimeRangePreset implements LabelProvider {
    HOUR_1("1h", "PT1H", R.string.cwd_time_qp_1_h_cd, new RelativeTime(1, TimeUnit.HOURS)),
    HOUR_3("3h", "PT3H", R.string.cwd_time_qp_3_h_cd, new RelativeTime(3, TimeUnit.HOURS)),
    HOUR_12("12h", "PT12H", R.string.cwd_time_qp_12_h_cd, new RelativeTime(12, TimeUnit.HOURS)),
    /**
     * Durations are expressed in hours, so one day is PT24H rather than a day designator.
     */
    DAY_1("1d", "PT24H", R.string.cwd_time_qp_1_d_cd, new RelativeTime(1, TimeUnit.DAYS)),
    WEEK_1("1w", "PT168H", R.string.cwd_time_qp_1_w_cd, new RelativeTime(1, TimeUnit.WEEKS)),
    /**
     * isoDuration here is the four-letter text "null", not a null reference.
     */
    CUSTOM("Custom", "null", R.string.cwd_time_qp_custom_cd, null);

    public static final PresetFinder Companion = new PresetFinder();
    public final String label;
    public final String isoDuration;
    public final int descriptionResId;
    public final RelativeTime relativeTime;

    TimeRangePreset(String label, String isoDuration, int descriptionResId, RelativeTime relativeTime) {
        this.label = label;
        this.isoDuration = isoDuration;
        this.descriptionResId = descriptionResId;
        this.relativeTime = relativeTime;
    }

    @Override
    public final int getLabelResId() {
        return -1; // presets have no label resource
    }
}
