/*
 * Defines the "Report" metric category as a single shared ReportCategory instance.
 */
package analytics;

import analytics.MetricCategory;

public final class ReportCategory extends MetricCategory {
    public static final ReportCategory report;

    static {
        report = new ReportCategory("Report");
    }

    public ReportCategory(String label) {
        super(label);
    }
}
