/*
 * Defines the "Error" metric category as one shared ErrorCategory instance passed to
 * MetricCategory.
 */
package analytics;

import analytics.MetricCategory;

public final class ErrorCategory extends MetricCategory {
    public static final ErrorCategory error;

    static {
        error = new ErrorCategory("Error");
    }

    public ErrorCategory(String label) {
        super(label);
    }
}
