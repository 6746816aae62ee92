/*
 * Defines the "Flow" metric category, the category that sign-in flow events are tagged with.
 */
package analytics;

import analytics.MetricCategory;

public final class FlowCategory extends MetricCategory {
    public static final FlowCategory flow;

    static {
        flow = new FlowCategory("Flow");
    }

    public FlowCategory(String label) {
        super(label);
    }
}
