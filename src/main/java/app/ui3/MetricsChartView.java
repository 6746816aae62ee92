/*
 * Builds a metrics card around a LineChart, with three StatisticView children, a title, a subtitle
 * and a group of controls. The constructor inflates the layout and looks up every required child,
 * throwing if one is missing. It stores the children in a ChartStatisticsBinding and in its
 * fields, then configures the statistic views and the chart. Later calls change the chart in
 * place. setLegendEnabled toggles the legend and resizes the bottom offset, setTimeRangeInSeconds
 * moves the x window so it ends at the current time, and setControlsVisibility shows or hides the
 * group. Subclasses must implement setAccessoryTitle and setIsEnabled.
 */
package app.ui3;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.binding.ChartStatisticsBinding;
import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticType;
import com.amazon.aws.console.mobile.views.StatisticView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import androidx.viewbinding.ViewBindings;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public abstract class MetricsChartView extends ConstraintLayout {

    /**
     * Read when the constructor configures the legend, before anything has set it, so a new view
     * starts with the legend off; setLegendEnabled updates it.
     */
    public boolean legendEnabled;
    public final ChartStatisticsBinding binding;
    public final TextView textViewTitle;
    public final StatisticView statisticStatistic;
    public final TextView textViewSubtitle;
    public final StatisticView statisticTimeRange;
    public final StatisticView statisticPeriod;
    public final View backgroundView;
    public final LineChart lineChartMetricsView;
    public final SimpleDateFormat dateFormat;
    /**
     * Width of the x window in seconds. It starts at three hours and is replaced by
     * setTimeRangeInSeconds.
     */
    public int timeRangeSeconds;

    public MetricsChartView(Context context) {
        super(context, null, 0);
        LayoutInflater.from(getContext()).inflate(R.layout.fragment_chart_statistics, this);
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id = 2131361993;
        // Only some of the children are kept. The ones tested only for presence below must exist
        // but are not stored.
        View background = ViewBindings.findChildViewById(this, 2131361993);
        if (background != null) {
            id = 2131361994;
            if (ViewBindings.findChildViewById(this, 2131361994) != null) {
                id = 2131362218;
                Group group = (Group) ViewBindings.findChildViewById(this, 2131362218);
                if (group != null) {
                    id = 2131362299;
                    LineChart chart = (LineChart) ViewBindings.findChildViewById(this, 2131362299);
                    if (chart != null) {
                        id = 2131362536;
                        if (ViewBindings.findChildViewById(this, 2131362536) != null) {
                            id = 2131362537;
                            if (ViewBindings.findChildViewById(this, 2131362537) != null) {
                                id = 2131362565;
                                if ((Space) ViewBindings.findChildViewById(this, 2131362565) != null) {
                                    id = 2131362566;
                                    if ((Space) ViewBindings.findChildViewById(this, 2131362566) != null) {
                                        id = 2131362589;
                                        StatisticView period = (StatisticView) ViewBindings.findChildViewById(this, 2131362589);
                                        if (period != null) {
                                            id = 2131362590;
                                            StatisticView statistic = (StatisticView) ViewBindings.findChildViewById(this, 2131362590);
                                            if (statistic != null) {
                                                id = 2131362591;
                                                StatisticView timeRange = (StatisticView) ViewBindings.findChildViewById(this, 2131362591);
                                                if (timeRange != null) {
                                                    id = 2131362677;
                                                    TextView subtitle = (TextView) ViewBindings.findChildViewById(this, 2131362677);
                                                    if (subtitle != null) {
                                                        id = 2131362680;
                                                        TextView title = (TextView) ViewBindings.findChildViewById(this, 2131362680);
                                                        if (title != null) {
                                                            id = 2131362734;
                                                            if (ViewBindings.findChildViewById(this, 2131362734) != null) {
                                                                // The binding holds the kept views, and the same
                                                                // views are copied into the fields below for the
                                                                // getters.
                                                                this.binding = new ChartStatisticsBinding(background, group, chart,
                                                                        period, statistic, timeRange, subtitle, title);
                                                                this.textViewTitle = title;
                                                                this.statisticStatistic = statistic;
                                                                this.textViewSubtitle = subtitle;
                                                                this.statisticTimeRange = timeRange;
                                                                this.statisticPeriod = period;
                                                                this.backgroundView = background;
                                                                this.lineChartMetricsView = chart;
                                                                // 3 hours is 3 × 3600 = 10800 seconds. The
                                                                // constructor stores this value but does not set the
                                                                // axis bounds from it.
                                                                this.timeRangeSeconds = (int) TimeUnit.HOURS.toSeconds(3);
                                                                // Day and time are separated by a newline and
                                                                // formatted in UTC, so labels do not shift with the
                                                                // device time zone.
                                                                this.dateFormat = new SimpleDateFormat("MMM dd\nHH:mm", Locale.getDefault());
                                                                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                                                // All three statistic views get centered name and
                                                                // value text and the link type.
                                                                StatisticView[] statistics = new StatisticView[]{statisticStatistic, statisticTimeRange, statisticPeriod};
                                                                for (StatisticView statisticView : statistics) {
                                                                    statisticView.getTextViewName().setGravity(Gravity.CENTER_HORIZONTAL);
                                                                    statisticView.getTextViewValue().setGravity(Gravity.CENTER_HORIZONTAL);
                                                                    statisticView.setType(StatisticType.StatisticLinkType);
                                                                }
                                                                // Titles are matched to views by position: the first
                                                                // string goes to statisticStatistic, the second to
                                                                // statisticTimeRange and the third to
                                                                // statisticPeriod. Both lists must keep the same
                                                                // length and order.
                                                                List<String> titles = CollectionsKt.listOf(new String[]{getContext().getString(2132018181),
                                                                        getContext().getString(2132018214),
                                                                        getContext().getString(2132018036)});
                                                                List<StatisticView> views = CollectionsKt.listOf(new StatisticView[]{statisticStatistic, statisticTimeRange, statisticPeriod});
                                                                int index = 0;
                                                                // The loop variable is unused, and index drives both
                                                                // lists.
                                                                for (StatisticView ignored : views) {
                                                                    views.get(index).getTextViewName().setText(titles.get(index));
                                                                    views.get(index).setType(StatisticType.StatisticLinkType);
                                                                    index++;
                                                                }
                                                                // The list holds only the binding's chart, so this
                                                                // block runs once.
                                                                for (LineChart lineChart : (List<LineChart>) CollectionsKt.listOf(binding.chart)) {
                                                                    // With touch off, the user cannot scroll, zoom or
                                                                    // highlight the chart.
                                                                    lineChart.setTouchEnabled(false);
                                                                    lineChart.getDescription().setEnabled(false);
                                                                    lineChart.getLegend().setEnabled(legendEnabled);
                                                                    lineChart.setNoDataTextColor(getContext().getColor(R.color.org_card_text_color));
                                                                    lineChart.setNoDataText(getContext().getString(R.string.tsg_cw_metric_no_data));
                                                                    XAxis xAxis = lineChart.getXAxis();
                                                                    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                                                                    xAxis.setDrawAxisLine(false);
                                                                    // Centered labels sit between grid lines instead of
                                                                    // under them.
                                                                    xAxis.setCenterAxisLabels(true);
                                                                    xAxis.setTypeface(getResources().getFont(R.font.amazon_ember_semibold));
                                                                    xAxis.setTextColor(getContext().getColor(R.color.org_card_text_color));
                                                                    xAxis.setGridColor(getContext().getColor(R.color.org_card_header_color));
                                                                    xAxis.setValueFormatter(new DecimalAxisFormatter(this, 0));
                                                                    lineChart.getAxisRight().setDrawLabels(false);
                                                                    lineChart.getAxisRight().setTextColor(getContext().getColor(R.color.org_card_text_color));
                                                                    lineChart.getAxisLeft().setTextColor(getContext().getColor(R.color.org_card_text_color));
                                                                    // In mode 0 the multi-line renderer draws each
                                                                    // newline-separated part of a label one text height
                                                                    // lower than the part before it.
                                                                    lineChart.setXAxisRenderer(new MultiLineXAxisRenderer(Objects.requireNonNull(lineChart.getViewPortHandler()), Objects.requireNonNull(lineChart.getXAxis()), Objects.requireNonNull(lineChart.getTransformer(YAxis.AxisDependency.LEFT)), 0));
                                                                    // The label paint's text size is in pixels; dividing
                                                                    // by densityDpi/160 gives dp, and 1 more dp is
                                                                    // added. At 480 dpi, 36 px gives 36 / 3 + 1 = 13.
                                                                    lineChart.setExtraBottomOffset(lineChart.getRendererXAxis().getPaintAxisLabels().getTextSize() / (getContext().getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT) + 1);
                                                                }
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the first child found missing. throwJavaNpe always throws, and the throw below
        // ends the path, so no final field needs assigning here.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(getResources().getResourceName(id)));
        throw null;
    }

    public abstract void setAccessoryTitle(CharSequence accessoryTitle);

    public abstract void setIsEnabled(boolean isEnabled);

    public final View getBackgroundView() {
        return backgroundView;
    }

    public final LineChart getLineChartMetricsView() {
        return lineChartMetricsView;
    }

    public final StatisticView getStatisticPeriod() {
        return statisticPeriod;
    }

    public final StatisticView getStatisticStatistic() {
        return statisticStatistic;
    }

    public final StatisticView getStatisticTimeRange() {
        return statisticTimeRange;
    }

    public final TextView getTextViewSubtitle() {
        return textViewSubtitle;
    }

    public final TextView getTextViewTitle() {
        return textViewTitle;
    }

    public final void setControlsVisibility(boolean show) {
        // The group is set to GONE rather than INVISIBLE, so hidden controls also give up their
        // layout space.
        binding.group.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * A visible legend gets 12 of extra bottom offset below the chart, on top of the room kept for
     * the second label line; turning it off leaves only that room.
     */
    public final void setLegendEnabled(boolean enable) {
        ChartStatisticsBinding binding2 = binding;
        // The base offset is recomputed from the label paint on each call, so repeated toggling
        // never piles up offsets. At 480 dpi with 36 px labels it is 13, or 25 with the legend.
        float baseOffset = binding2.chart.getRendererXAxis().getPaintAxisLabels().getTextSize() / (getContext().getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT) + 1;
        if (enable) {
            binding2.chart.setExtraBottomOffset(baseOffset + 12f);
        } else {
            binding2.chart.setExtraBottomOffset(baseOffset);
        }
        // The field is stored before the legend reads it, so the legend's enabled state and the
        // field agree.
        legendEnabled = enable;
        LineChart lineChart = binding2.chart;
        lineChart.getLegend().setTextColor(getContext()
                .getColor(R.color.org_card_text_color));
        lineChart.getLegend().setEnabled(legendEnabled);
        // invalidate redraws the chart, and requestLayout lets the card re-measure after the
        // offset changes.
        lineChart.invalidate();
        requestLayout();
    }

    public final void setTimeRangeInSeconds(int value) {
        ChartStatisticsBinding binding2 = binding;
        timeRangeSeconds = value;
        // Current time in whole epoch seconds, taken when the method is called; the window does
        // not advance until it is called again.
        long timeInSeconds = Calendar.getInstance().getTimeInMillis() / 1000;
        LineChart lineChart = binding2.chart;
        // The x axis runs in epoch seconds from now minus the range up to now. With now at
        // 1,000,000 and a range of 10800, it runs from 989,200 to 1,000,000.
        lineChart.getXAxis().setAxisMinimum((float) (timeInSeconds - timeRangeSeconds));
        lineChart.getXAxis().setAxisMaximum((float) timeInSeconds);
        lineChart.invalidate();
    }
}
