package analytics;

import analytics.MetricCategory;

/**
 * Shared "Universal link" category instance, so callers need not build their own.
 */
public final class UniversalLinkCategory extends MetricCategory {
    public static final UniversalLinkCategory universalLink;

    static {
        UniversalLinkCategory linkCategory = new UniversalLinkCategory("Universal link");
        universalLink = linkCategory;
    }

    public UniversalLinkCategory(String str) {
        super(str);
    }
}
