package analytics;

import analytics.MetricCategory;

/**
 * Shared "Tap" category instance, used by the tap events.
 */
public final class TapCategory extends MetricCategory {
    public static final TapCategory tap;

    static {
        TapCategory tapCategory = new TapCategory("Tap");
        tap = tapCategory;
    }

    public TapCategory(String str) {
        super(str);
    }
}
