/*
 * Stores title, subtitle and chart settings on a StatisticChartBase and forwards each setter to
 * the matching part of it. Period and time range, both in seconds, are shown through two fixed
 * label maps, falling back to the plain number. The heading is rebuilt from the stored title and
 * subtitle whenever either changes.
 */
package app.epoxy;

import android.content.Context;
import android.view.View;

import app.ui3.StatisticChartBase;
import com.amazon.aws.console.mobile.miroza_aws.components.ChartPoint;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.Map;

public final class StatisticChartView extends StatisticChartBase {

    public String mainDataLabel = "Data";
    public String title;
    public String subtitle;
    public List<ChartPoint> chartData;

    // Time range in seconds to its display label.
    public final Object timeRangeLabels = MapsKt.mapOf(
            new Pair(1800L, "30 minutes"),
            new Pair(3600L, "1 hour"),
            new Pair(10800L, "3 hours"),
            new Pair(21600L, "6 hours"),
            new Pair(43200L, "12 hours"),
            new Pair(86400L, "1 day"),
            new Pair(604800L, "1 week"),
            new Pair(1209600L, "2 weeks")
    );

    // Period in seconds to its display label.
    public final Object periodLabels = MapsKt.mapOf(
            new Pair(60L, "1 minute"),
            new Pair(300L, "5 minutes"),
            new Pair(900L, "15 minutes"),
            new Pair(3600L, "1 hour"),
            new Pair(21600L, "6 hours"),
            new Pair(86400L, "1 day")
    );

    public StatisticChartView(Context context) {
        super(context);
    }

    /**
     * Whatever the argument, makes the view itself not focusable (0 is View.NOT_FOCUSABLE) and
     * unimportant for accessibility, then calls updateAccessibility.
     */
    public final void setAccessiblity(boolean accessibility) {
        setFocusable(0);
        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        updateAccessibility();
    }

    public void setAccessoryTitle(CharSequence accessoryTitle){

    }

    public final void setAnimate(boolean animate) {
        // Only true triggers animateX(1000); false leaves the chart as it is.
        if(animate) {
            getLineChartMetricsView().animateX(1000);
        }
    }

    public final void setChartData(List<ChartPoint> chartData) {
        this.chartData = chartData;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        getBackgroundView().setOnClickListener(onClickListener);
    }

    public final void setControlsEnabled(boolean enabled) {
        setControlsVisibility(enabled);
    }

    public void setIsEnabled(boolean isEnabled ){

    }

    public final void setIsLegendEnabled(boolean isLegendEnabled) {
        setLegendEnabled(isLegendEnabled);
    }

    public final void setMainDataLabel(CharSequence mainDataLabel) {
        // The label must be non-null; the default Data applies until this is called.
        this.mainDataLabel = mainDataLabel.toString();
    }

    public final void setOnPeriodChanged(View.OnClickListener onStatisticChanged) {
        getStatisticPeriod().setOnClickListener(onStatisticChanged);
    }

    public final void setOnStatisticChanged(View.OnClickListener onStatisticChanged) {
        getStatisticStatistic().setOnClickListener(onStatisticChanged);
    }

    public final void setOnTimeRangeChanged(View.OnClickListener onStatisticChanged) {
        getStatisticTimeRange().setOnClickListener(onStatisticChanged);
    }

    /**
     * A null period changes nothing. The int is widened to long because the map's keys are Long
     * and an Integer key would never match: 300 shows 5 minutes, while 120 has no entry and shows
     * 120.
     */
    public final void setPeriod(Integer period) {
        if(period != null) {
            int periodLong = period.intValue();
            long key = (long) periodLong;
            String label = (String) ((Map) this.periodLabels).get(key);
            getStatisticPeriod().setValue(label == null ? String.valueOf(periodLong) : label);
        }
    }

    public final void setStatistic(String statisticDatum) {
        if(statisticDatum != null) {
            getStatisticStatistic().setValue(statisticDatum);
        }
    }

    public void setSubtitle(CharSequence subtitle) {
        // Both heading setters rebuild the text from the two fields, so they can be called in
        // either order: title CPU with subtitle Average gives CPU (Average), and a blank subtitle
        // leaves just CPU and a trailing space.
        this.subtitle = subtitle.toString();
        getTextViewTitle().setText(title + " " + (this.subtitle == null || StringsKt.isBlank(this.subtitle) ? "" : "(" + this.subtitle + ")"));
    }

    public final void setThreshold(Float threshold) {
        applyThreshold(threshold, null);
    }

    public final void setTimeRange(Integer timeRange) {
        if(timeRange != null) {
            int timeRangeLong = timeRange.intValue();
            // The raw seconds go to setTimeRangeInSeconds before labelling; for example, 86400
            // shows 1 day, and 7200, absent from the map, shows 7200.
            setTimeRangeInSeconds(timeRange);
            long key = (long) timeRangeLong;
            String label = (String) ((Map) this.timeRangeLabels).get(key);
            getStatisticTimeRange().setValue(label == null ? String.valueOf(timeRangeLong) : label);
        }
    }

    public void setTitle(CharSequence title) {
        // The title must be non-null; the stored subtitle is added in parentheses only if it is
        // not blank.
        this.title = title.toString();
        getTextViewTitle().setText(this.title + " " + (subtitle == null || StringsKt.isBlank(subtitle) ? "" : "(" + this.subtitle + ")"));
    }
}
