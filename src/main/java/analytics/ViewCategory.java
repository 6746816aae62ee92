package analytics;

import analytics.MetricCategory;

/**
 * The shared "View" instance is the only one here built with EventKind.VIEW.
 */
public final class ViewCategory extends MetricCategory {
    public static final ViewCategory view;

    static {
        ViewCategory viewCategory = new ViewCategory("View", EventKind.VIEW);
        view = viewCategory;
    }

    public ViewCategory(String str) {
        super(str);
    }

    public ViewCategory(String str, EventKind eventKind) {
        super(str, eventKind);
    }
}
