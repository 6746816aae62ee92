/*
 * Defines the "View" metric category; unlike the other categories, its shared instance also passes
 * EventKind.VIEW, and AnalyticsEventFactory tags view events with it.
 */
package analytics;

import analytics.MetricCategory;

public final class ViewCategory extends MetricCategory {
    public static final ViewCategory view;

    static {
        view = new ViewCategory("View", EventKind.VIEW);
    }

    public ViewCategory(String label) {
        super(label);
    }

    public ViewCategory(String label, EventKind eventKind) {
        super(label, eventKind);
    }
}
