/*
 * Defines the "Tap" metric category, which tap events from AnalyticsEventFactory are tagged with.
 */
package analytics;

import analytics.MetricCategory;

public final class TapCategory extends MetricCategory {
    public static final TapCategory tap;

    static {
        tap = new TapCategory("Tap");
    }

    public TapCategory(String label) {
        super(label);
    }
}
