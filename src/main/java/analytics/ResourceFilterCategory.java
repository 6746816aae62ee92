/*
 * Defines the "Resource Explorer filters" metric category as one shared ResourceFilterCategory
 * instance, created at class initialization.
 */
package analytics;

import analytics.MetricCategory;

public final class ResourceFilterCategory extends MetricCategory {
    public static final ResourceFilterCategory resourceFilters;

    static {
        resourceFilters = new ResourceFilterCategory("Resource Explorer filters");
    }

    public ResourceFilterCategory(String label) {
        super(label);
    }
}
