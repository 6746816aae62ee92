package app.time;

/**
 * Utility to find matching preset from RelativeTime
 */
public final class PresetFinder {
    /**
     * Find if a RelativeTime matches any preset, return it
     *
     * @param relativeTime RelativeTime to check
     * @return Matching TimeRangePreset or CUSTOM
     */
    public static TimeRangePreset findPreset(RelativeTime relativeTime) {
        for (TimeRangePreset preset : TimeRangePreset.values()) {
            RelativeTime presetTime = preset.relativeTime;
            // CUSTOM has no relativeTime, so it is skipped here and returned only as the fallback.
            if (presetTime != null && presetTime.equals(relativeTime)) {
                return preset;
            }
        }
        return TimeRangePreset.CUSTOM;
    }
}
