package analytics;

import analytics.MetricCategory;

/**
 * Shared category for "Resource Explorer filters" events, held in one static instance.
 */
public final class ResourceFilterCategory extends MetricCategory {
    public static final ResourceFilterCategory resourceFilters;

    static {
        ResourceFilterCategory filterCategory = new ResourceFilterCategory("Resource Explorer filters");
        resourceFilters = filterCategory;
    }

    public ResourceFilterCategory(String str) {
        super(str);
    }
}
