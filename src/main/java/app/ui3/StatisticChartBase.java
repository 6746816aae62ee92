package app.ui3;

import android.content.Context;

import com.amazon.aws.console.mobile.miroza_aws.components.ChartPoint;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;

import java.util.Arrays;

/**
 * Base of the metric chart row (StatisticChartView): the metrics chart card with a threshold line
 * and the points it shows. ChartMetricModel clears the y axes' limit lines on every bind, so
 * refreshChart puts the threshold line back after the data is set.
 */
public abstract class StatisticChartBase extends MetricsChartView {
    // The points the chart shows, as ChartMetricModel last handed them over.
    public ChartPoint[] pendingPoints = new ChartPoint[0];
    public Float threshold;
    public String thresholdLabel;

    public StatisticChartBase(Context context) {
        super(context);
    }

    /**
     * Keeps the threshold (null: none) and its label, and shows it on the chart at once.
     */
    public final void applyThreshold(Float threshold, String label) {
        this.threshold = threshold;
        this.thresholdLabel = label;
        refreshChart();
    }

    /**
     * Draws the kept threshold as the left axis's only limit line and redraws the chart.
     */
    public final void refreshChart() {
        LineChart chart = getLineChartMetricsView();
        YAxis axis = chart.getAxisLeft();
        axis.removeAllLimitLines();
        if (threshold != null) {
            axis.addLimitLine(thresholdLabel == null ? new LimitLine(threshold) : new LimitLine(threshold, thresholdLabel));
        }
        chart.invalidate();
    }

    /**
     * Takes the points the chart now shows; when they differ from the ones shown before, the
     * chart's spoken description follows them.
     */
    public final void setPoints(ChartPoint[] previous, ChartPoint[] points) {
        pendingPoints = points;
        if (!Arrays.equals(previous, points)) {
            updateAccessibility();
        }
    }

    /**
     * The chart is described by its title and its latest value.
     */
    public final void updateAccessibility() {
        CharSequence title = getTextViewTitle().getText();
        if (pendingPoints.length == 0) {
            getLineChartMetricsView().setContentDescription(title);
        } else {
            getLineChartMetricsView().setContentDescription(title + ", " + pendingPoints[pendingPoints.length - 1].getValue());
        }
    }
}
