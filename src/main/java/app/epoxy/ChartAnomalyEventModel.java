/*
 * Adapts a metrics chart view into a settable model for an anomaly-event chart. Setters store the
 * data series and label, put click listeners on the background and on the three statistic
 * selectors, and show the statistic, time range and period values. Time range and period arrive as
 * second counts and are turned into readable labels through two fixed lookup maps, with the raw
 * number shown when no label matches. The point lists are only stored here; nothing in this class
 * draws them.
 */
package app.epoxy;

import android.content.Context;
import android.view.View;

import app.ui3.MetricsChartView;
import app.util.TextViewBinder;
import com.amazon.aws.console.mobile.miroza_aws.components.ChartPoint;

import java.util.List;
import java.util.Map;

public final class ChartAnomalyEventModel extends MetricsChartView {

    public List<ChartPoint> points;
    /**
     * Upper and lower band series, held beside the main points; each setter replaces the list
     * reference as given.
     */
    public List<ChartPoint> bandPointsHigh;
    public List<ChartPoint> bandPointsLow;
    public String mainDataLabel = "Data";

    @Override
    public void setAccessoryTitle(CharSequence charSequence) {
    }

    @Override
    public void setIsEnabled(boolean value) {
    }

    public final void setClickListener(View.OnClickListener listener) {
        this.getBackgroundView().setOnClickListener(listener);
    }

    public final void setMainDataLabel(CharSequence label) {
        // A null label throws here, since toString is called on it directly.
        mainDataLabel = label.toString();
    }

    public void setSubtitle(CharSequence subtitle) {
        // The subtitle is passed on as a plain String, so any styling spans are dropped, and a
        // null subtitle throws.
        TextViewBinder.setText(this.getTextViewSubtitle(), subtitle.toString());
    }

    public void setTitle(CharSequence title) {
        this.getTextViewTitle().setText(title);
    }

    public final void setAnimate(boolean value) {
        // Only true triggers animateX; false does nothing, so it cannot cancel an animation
        // already running.
        if (value) {
            this.getLineChartMetricsView().animateX(1000);
        }
    }

    public final void setIsLegendEnabled(boolean value) {
        this.setLegendEnabled(value);
    }

    public final void setControlsEnabled(boolean value) {
        this.setControlsVisibility(value);
    }

    public final void setOnStatisticChanged(final View.OnClickListener listener) {
        this.getStatisticStatistic().setOnClickListener(listener);
    }

    public final void setOnTimeRangeChanged(final View.OnClickListener listener) {
        this.getStatisticTimeRange().setOnClickListener(listener);
    }

    public final void setOnPeriodChanged(final View.OnClickListener listener) {
        this.getStatisticPeriod().setOnClickListener(listener);
    }

    public final void setPoints(final List<ChartPoint> points) {
        this.points = points;
    }

    public final void setBandPointsHigh(final List<ChartPoint> points) {
        this.bandPointsHigh = points;
    }

    public final void setBandPointsLow(final List<ChartPoint> points) {
        this.bandPointsLow = points;
    }

    public final void setStatistic(final String statistic) {
        // A null statistic leaves the selector showing its previous value.
        if (statistic != null) {
            this.getStatisticStatistic().setValue(statistic);
        }
    }

    public final void setTimeRange(final Integer timeRange) {
        if (timeRange != null) {
            // The seconds value is stored before the label lookup, so the chart range changes even
            // when no label exists for it.
            setTimeRangeInSeconds(timeRange);
            // The map keys are Long, and Long.equals never matches an Integer, so the value must
            // be widened first: 3600 becomes 3600L and finds "1 hour", while 120 finds nothing and
            // displays "120".
            final Long key = Long.valueOf(timeRange.intValue());
            // The raw Map cast is needed because the field is typed Object.
            final String label = (String) ((Map) timeRangeLabels).get(key);
            final String display = (label != null) ? label : String.valueOf(timeRange);
            this.getStatisticTimeRange().setValue(display);
        }
    }

    public final void setPeriod(final Integer period) {
        if (period != null) {
            // This is the same lookup as setTimeRange: 900 shows "15 minutes" and 120 shows "120".
            // Unlike the time range, no seconds value is stored.
            final Long key = Long.valueOf(period.intValue());
            final String label = (String) ((Map) periodLabels).get(key);
            final String display = (label != null) ? label : String.valueOf(period);
            this.getStatisticPeriod().setValue(display);
        }
    }

    // Labels keyed by duration in seconds
    public final Object timeRangeLabels = kotlin.collections.MapsKt.mapOf(
            new kotlin.Pair(1800L, "30 minutes"),
            new kotlin.Pair(3600L, "1 hour"),
            new kotlin.Pair(10800L, "3 hours"),
            new kotlin.Pair(21600L, "6 hours"),
            new kotlin.Pair(43200L, "12 hours"),
            new kotlin.Pair(86400L, "1 day"),
            new kotlin.Pair(604800L, "1 week"),
            new kotlin.Pair(1209600L, "2 weeks")
    );

    /**
     * Period labels keyed by seconds, from 60 (1 minute) to 86400 (1 day); any value outside these
     * six keys falls back to a plain number.
     */
    public final Object periodLabels = kotlin.collections.MapsKt.mapOf(
            new kotlin.Pair(60L, "1 minute"),
            new kotlin.Pair(300L, "5 minutes"),
            new kotlin.Pair(900L, "15 minutes"),
            new kotlin.Pair(3600L, "1 hour"),
            new kotlin.Pair(21600L, "6 hours"),
            new kotlin.Pair(86400L, "1 day")
    );

    public ChartAnomalyEventModel(Context context) {
        super(context);
    }
}
