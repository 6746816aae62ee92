package analytics;

import analytics.MetricCategory;

/**
 * Shared "Error" category instance, so callers need not build their own.
 */
public final class ErrorCategory extends MetricCategory {
    public static final ErrorCategory error;

    static {
        ErrorCategory errorCategory = new ErrorCategory("Error");
        error = errorCategory;
    }

    public ErrorCategory(String str) {
        super(str);
    }
}
