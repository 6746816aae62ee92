/*
 * Defines the "Universal link" metric category as one shared UniversalLinkCategory instance
 * created at class initialization.
 */
package analytics;

import analytics.MetricCategory;

public final class UniversalLinkCategory extends MetricCategory {
    public static final UniversalLinkCategory universalLink;

    static {
        universalLink = new UniversalLinkCategory("Universal link");
    }

    public UniversalLinkCategory(String label) {
        super(label);
    }
}
