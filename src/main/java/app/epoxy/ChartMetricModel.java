/*
 * Describes one metric chart row in an Epoxy list and binds it onto a StatisticChartView. Builder
 * setters store values, and some also set a bit in assignedFlags; each calls onMutation so Epoxy
 * can detect changes made after the model is added. addTo registers the model and logs the first
 * missing value among title, main data label and subtitle. bind copies the fields to the view: all
 * of them through bindView, or only the changed ones when the previous model is also a
 * ChartMetricModel. handlePostBind then rebuilds the line chart from the view's own chart data,
 * its time range and the current time.
 */
package app.epoxy;

import com.airbnb.epoxy.OnModelClickListener;

import android.view.View;
import android.view.ViewGroup;

import app.logging.LogFacade;
import app.binding.ChartStatisticsBinding;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.amazon.aws.console.mobile.miroza_aws.components.ChartPoint;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ChartMetricModel extends com.airbnb.epoxy.EpoxyModel implements com.airbnb.epoxy.GeneratedModel, SelectableViewModelBuilder {
    /**
     * One bit per attribute set through its builder: 2 animate, 3 statistic, 4 period, 5
     * timeRange, 11 title, 12 subtitle, 13 mainDataLabel, and 14 to 17 the statistic, time range
     * and period listeners and the click listener. While a bit is clear, bindView and bind push
     * null (false for animate) instead of the field. addTo checks only bits 11 to 13.
     */
    public final BitSet assignedFlags = new BitSet(18);
    public boolean isEnabled = false;

    public String accessoryTitle = null;
    public boolean animate;
    public String statistic = null;
    public Integer period = null;
    public Integer timeRange = null;
    public boolean isLegendEnabled = false;
    /**
     * Handed to the view's setChartData. handlePostBind draws from the view's chartData field, not
     * from this one, so the two only match once bind has run.
     */
    public List chartData = null;
    public Float threshold = null;
    public boolean controlsEnabled = false;
    public boolean accessible = false;
    /**
     * The three text attributes are resolved to strings with the view's context at bind time.
     * Their setters set bits 11, 12 and 13.
     */
    public final StringAttributeData title = new StringAttributeData();
    public final StringAttributeData subtitle = new StringAttributeData();
    public final StringAttributeData mainDataLabel = new StringAttributeData();
    /**
     * Each listener is wrapped before it is stored. equals, hashCode and the partial bind look
     * only at whether a listener is null, never at which listener it is.
     */
    public WrappedEpoxyModelClickListener onStatisticChanged = null;
    public WrappedEpoxyModelClickListener onTimeRangeChanged = null;
    public WrappedEpoxyModelClickListener onPeriodChanged = null;
    public WrappedEpoxyModelClickListener clickListener = null;

    /**
     * Sets no assigned bit, so bindView always passes the field, and an accessory title that was
     * never set reaches the view as null.
     */
    @Override
    public final SelectableViewModelBuilder accessoryTitle(String accessoryTitle) {
        onMutation();
        this.accessoryTitle = accessoryTitle;
        return this;
    }

    /**
     * Drops all four listeners from the view so a recycled view holds none of this model's
     * callbacks.
     */
    @Override
    public final void unbind(Object view) {
        StatisticChartView statisticChartView = (StatisticChartView) view;
        statisticChartView.setOnStatisticChanged(null);
        statisticChartView.setOnTimeRangeChanged(null);
        statisticChartView.setOnPeriodChanged(null);
        statisticChartView.setClickListener(null);
    }

    @Override
    public final SelectableViewModelBuilder subtitle(String subtitle) {
        onMutation();
        assignedFlags.set(12);
        this.subtitle.setValue(subtitle);
        return this;
    }

    /**
     * Sets no assigned bit, and nothing here sets the field back to false. Every full bind passes
     * the field's current value to setAccessiblity.
     */
    public final void accessible() {
        onMutation();
        accessible = true;
    }

    /**
     * Sets bit 2. Without it, both bind paths give the view false rather than the field.
     */
    public final void animate() {
        assignedFlags.set(2);
        onMutation();
        this.animate = true;
    }

    @Override
    public final SelectableViewModelBuilder isEnabled(boolean isEnabled) {
        onMutation();
        this.isEnabled = isEnabled;
        return this;
    }

    /**
     * Full bind, used when there is no previous model of this type. Every attribute is written,
     * whatever the view held before. For flagged attributes a clear bit sends null, or false for
     * animate. Unflagged fields such as threshold, chartData and controlsEnabled are sent as they
     * are, null or false included.
     */
    public final void bindView(StatisticChartView statisticChartView) {
        BitSet bitSet = assignedFlags;
        if (bitSet.get(17)) {
            statisticChartView.setClickListener(clickListener);
        } else {
            statisticChartView.setClickListener(null);
        }
        if (bitSet.get(15)) {
            statisticChartView.setOnTimeRangeChanged(onTimeRangeChanged);
        } else {
            statisticChartView.setOnTimeRangeChanged(null);
        }
        statisticChartView.setAccessoryTitle(accessoryTitle);
        statisticChartView.getContext();
        statisticChartView.setTitle(title.toString(statisticChartView.getContext()));
        statisticChartView.setThreshold(threshold);
        if (bitSet.get(14)) {
            statisticChartView.setOnStatisticChanged(onStatisticChanged);
        } else {
            statisticChartView.setOnStatisticChanged(null);
        }
        if (bitSet.get(4)) {
            statisticChartView.setPeriod(period);
        } else {
            statisticChartView.setPeriod(null);
        }
        statisticChartView.setControlsEnabled(controlsEnabled);
        statisticChartView.getContext();
        statisticChartView.setMainDataLabel(mainDataLabel.toString(statisticChartView.getContext()));
        if (bitSet.get(2)) {
            statisticChartView.setAnimate(animate);
        } else {
            statisticChartView.setAnimate(false);
        }
        statisticChartView.setIsEnabled(isEnabled);
        statisticChartView.setAccessiblity(accessible);
        statisticChartView.getContext();
        statisticChartView.setSubtitle(subtitle.toString(statisticChartView.getContext()));
        statisticChartView.setChartData(chartData);
        if (bitSet.get(3)) {
            statisticChartView.setStatistic(statistic);
        } else {
            statisticChartView.setStatistic(null);
        }
        if (bitSet.get(5)) {
            statisticChartView.setTimeRange(timeRange);
        } else {
            statisticChartView.setTimeRange(null);
        }
        statisticChartView.setIsLegendEnabled(isLegendEnabled);
        if (bitSet.get(16)) {
            statisticChartView.setOnPeriodChanged(onPeriodChanged);
        } else {
            statisticChartView.setOnPeriodChanged(null);
        }
    }

    /**
     * Backs Epoxy's diffing: two models that compare equal leave the bound view alone. It checks
     * the superclass state, every value field in turn, and the four listeners by null-ness only.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ChartMetricModel) || !super.equals(obj)) {
            return false;
        }
        ChartMetricModel other = (ChartMetricModel) obj;
        if (this.isEnabled != other.isEnabled) {
            return false;
        }
        String accessoryTitle = this.accessoryTitle;
        if (accessoryTitle == null ? other.accessoryTitle != null : !accessoryTitle.equals(other.accessoryTitle)) {
            return false;
        }
        if (this.animate != other.animate) {
            return false;
        }
        String statistic = this.statistic;
        if (statistic == null ? other.statistic != null : !statistic.equals(other.statistic)) {
            return false;
        }
        Integer period = this.period;
        if (period == null ? other.period != null : !period.equals(other.period)) {
            return false;
        }
        Integer timeRange = this.timeRange;
        if (timeRange == null ? other.timeRange != null : !timeRange.equals(other.timeRange)) {
            return false;
        }
        if (this.isLegendEnabled != other.isLegendEnabled) {
            return false;
        }
        List list = this.chartData;
        if (list == null ? other.chartData != null : !list.equals(other.chartData)) {
            return false;
        }
        Float threshold = this.threshold;
        if (threshold == null ? other.threshold != null : !threshold.equals(other.threshold)) {
            return false;
        }
        if (this.controlsEnabled != other.controlsEnabled || this.accessible != other.accessible) {
            return false;
        }
        StringAttributeData title = this.title;
        if (title == null ? other.title != null : !title.equals(other.title)) {
            return false;
        }
        StringAttributeData subtitle = this.subtitle;
        if (subtitle == null ? other.subtitle != null : !subtitle.equals(other.subtitle)) {
            return false;
        }
        StringAttributeData mainDataLabel = this.mainDataLabel;
        // Reaching the listener check needs matching main data labels. If either label differs the
        // method falls through to false.
        if (mainDataLabel == null ? other.mainDataLabel == null : mainDataLabel.equals(other.mainDataLabel)) {
            return (this.onStatisticChanged == null) == (other.onStatisticChanged == null) && (this.onTimeRangeChanged == null) == (other.onTimeRangeChanged == null) && (this.onPeriodChanged == null) == (other.onPeriodChanged == null) && (this.clickListener == null) == (other.clickListener == null);
        }
        return false;
    }

    /**
     * Runs after bind and works from the view's chartData and mainDataLabel. It first strips limit
     * lines from both y axes, then takes one of three paths. Null data clears the chart's values.
     * An empty list clears the chart and stops. Otherwise it builds one data set, fits both axes
     * and redraws.
     */
    @Override
    public final void handlePostBind(Object obj, int i) {
        ChartPoint maxPoint;
        ChartPoint minPoint;
        StatisticChartView statisticChartView = (StatisticChartView) obj;
        // Throws if hashCode no longer matches the value recorded when the model was added,
        // meaning the model was changed during bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        List chartData = statisticChartView.chartData;
        String mainDataLabel = statisticChartView.mainDataLabel;
        ChartStatisticsBinding chartStatisticsBinding = statisticChartView.binding;
        // Limit lines are removed from both the left and right axes on every post-bind, so lines
        // from an earlier bind never pile up.
        Iterator axisIterator = kotlin.collections.CollectionsKt.listOf(new YAxis[]{chartStatisticsBinding.chart.getAxisLeft(), chartStatisticsBinding.chart.getAxisRight()}).iterator();
        while (axisIterator.hasNext()) {
            ((YAxis) axisIterator.next()).removeAllLimitLines();
        }
        LineChart lineChart = chartStatisticsBinding.chart;
        if (chartData != null) {
            // Empty data clears the chart and returns early, skipping the axis setup and
            // setPoints.
            if (chartData.isEmpty()) {
                lineChart.clear();
                statisticChartView.invalidate();
                return;
            }
            List<ChartPoint> list = chartData;
            // Pre-sized to the list's size, or 10 if the list's size can't be read.
            ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
            for (ChartPoint point : list) {
                // Point time becomes the entry's x and point value its y, kept in list order.
                arrayList.add(new Entry(point.getTime(), point.getValue()));
            }
            LineDataSet lineDataSet = new LineDataSet(arrayList, mainDataLabel);
            lineDataSet.setDrawValues(false);
            // The threshold is 30 points. A list of 30 gets a filled area and a circle on every
            // point. A list of 31 or more draws the bare line only.
            lineDataSet.setDrawFilled(chartData.size() <= 30);
            lineDataSet.setDrawCircles(chartData.size() <= 30);
            lineDataSet.setCircleColors(kotlin.collections.CollectionsKt.listOf(statisticChartView.getContext().getColor(com.amazon.aws.console.mobile.R.color.color_blue)));
            lineDataSet.setCircleHoleColor(statisticChartView.getContext().getColor(com.amazon.aws.console.mobile.R.color.color_white));
            lineDataSet.setCircleRadius(4.0f);
            lineDataSet.setCircleHoleRadius(2.0f);
            lineDataSet.notifyDataSetChanged();
            // The fill and the line share one colour resource.
            lineDataSet.setFillColor(statisticChartView.getContext().getColor(com.amazon.aws.console.mobile.R.color.color_blue_alpha_0));
            lineDataSet.setColor(statisticChartView.getContext().getColor(com.amazon.aws.console.mobile.R.color.color_blue_alpha_0));
            LineData lineData = new LineData(lineDataSet);
            // Point with the highest value
            Iterator maxIterator = chartData.iterator();
            if (maxIterator.hasNext()) {
                Object first = maxIterator.next();
                if (maxIterator.hasNext()) {
                    Object best = first;
                    float bestValue = ((ChartPoint) best).getValue();
                    do {
                        Object candidate = maxIterator.next();
                        float candidateValue = ((ChartPoint) candidate).getValue();
                        // Float.compare lets only a strictly larger value replace the best, so
                        // among equal maxima the earliest point wins.
                        if (Float.compare(bestValue, candidateValue) < 0) {
                            best = candidate;
                            bestValue = candidateValue;
                        }
                    } while (maxIterator.hasNext());
                    maxPoint = (ChartPoint) best;
                } else {
                    maxPoint = (ChartPoint) first;
                }
            } else {
                maxPoint = null;
            }
            // Stays 0 unless the minimum search below finds a point. The list is non-empty here,
            // so it always gets the smallest value.
            float minValue = 0.0f;
            if (maxPoint != null) {
                maxPoint.getValue();
            }
            // Point with the lowest value
            Iterator minIterator = chartData.iterator();
            if (minIterator.hasNext()) {
                Object first = minIterator.next();
                if (minIterator.hasNext()) {
                    Object best = first;
                    float bestValue = ((ChartPoint) best).getValue();
                    do {
                        Object candidate = minIterator.next();
                        float candidateValue = ((ChartPoint) candidate).getValue();
                        // Only a strictly smaller value replaces the best, so equal minima keep
                        // the earliest point.
                        if (Float.compare(bestValue, candidateValue) > 0) {
                            best = candidate;
                            bestValue = candidateValue;
                        }
                    } while (minIterator.hasNext());
                    minPoint = (ChartPoint) best;
                } else {
                    minPoint = (ChartPoint) first;
                }
            } else {
                minPoint = null;
            }
            if (minPoint != null) {
                minValue = minPoint.getValue();
            }
            Iterator yAxisIterator = kotlin.collections.CollectionsKt.listOf(new YAxis[]{lineChart.getAxisLeft(), lineChart.getAxisRight()}).iterator();
            while (yAxisIterator.hasNext()) {
                AxisBase axis = (YAxis) yAxisIterator.next();
                // Both y axes are forced to exactly four evenly spaced labels.
                axis.setLabelCount(4, true);
                // Floors the axis at zero or below. A minimum of 3.5 gives an axis start of 0, so
                // all-positive data rests on zero. A minimum of -2 gives -2.
                axis.setAxisMinimum(minValue > 0.0f ? 0.0f : minValue);
            }
            // Epoch milliseconds divided down to whole seconds.
            long nowSeconds = Calendar.getInstance().getTimeInMillis() / 1000;
            // The x window runs back from now by the view's timeRangeSeconds. With now at
            // 1,000,000 and a range of 3600, the axis spans 996,400 to 1,000,000. Entries whose
            // time falls outside this window are off-chart.
            lineChart.getXAxis().setAxisMinimum(nowSeconds - statisticChartView.timeRangeSeconds);
            lineChart.getXAxis().setAxisMaximum(nowSeconds);
            // Six labels, forced evenly across the window.
            lineChart.getXAxis().setLabelCount(6, true);
            lineChart.setData(lineData);
            // Resets any zoom or pan before the new data is drawn.
            lineChart.fitScreen();
            lineChart.invalidate();
            statisticChartView.invalidate();
            statisticChartView.requestLayout();
            statisticChartView.refreshChart();
            // toArray with a zero-length array returns a new ChartPoint array holding every point.
            // It is passed along with the view's pendingPoints.
            statisticChartView.setPoints(statisticChartView.pendingPoints, (ChartPoint[]) chartData.toArray(new ChartPoint[0]));
            return;
        }
        // Null data path: values on any existing data set are cleared first, then the chart is
        // cleared, its zoom is reset and it is redrawn.
        ChartData currentData = (LineData) lineChart.getData();
        if (currentData != null) {
            currentData.clearValues();
        }
        lineChart.clear();
        lineChart.fitScreen();
        lineChart.invalidate();
    }

    /**
     * Sets bit 17 even for a null listener. A null is stored as null, and bind then explicitly
     * clears the view's listener.
     */
    public final ChartMetricModel clickListener(OnModelClickListener componentClickListener) {
        assignedFlags.set(17);
        onMutation();
        this.clickListener = componentClickListener == null ? null : new WrappedEpoxyModelClickListener(componentClickListener);
        return this;
    }

    /**
     * Compares the model's current state against what was recorded when addTo ran, before any
     * attribute reaches the view.
     */
    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Sets bit 16. A null argument stores null and is still sent to the view as null.
     */
    public final ChartMetricModel onPeriodChanged(OnModelClickListener anomalyClickListener) {
        assignedFlags.set(16);
        onMutation();
        this.onPeriodChanged = anomalyClickListener == null ? null : new WrappedEpoxyModelClickListener(anomalyClickListener);
        return this;
    }

    /**
     * Sets bit 11, the first value addTo checks.
     */
    @Override
    public final SelectableViewModelBuilder title(String str) {
        onMutation();
        assignedFlags.set(11);
        this.title.setValue(str);
        return this;
    }

    /**
     * Sets bit 14. Any non-null listener is wrapped before it is stored.
     */
    public final ChartMetricModel onStatisticChanged(OnModelClickListener anomalyClickListener) {
        assignedFlags.set(14);
        onMutation();
        this.onStatisticChanged = anomalyClickListener == null ? null : new WrappedEpoxyModelClickListener(anomalyClickListener);
        return this;
    }

    /**
     * Hashes the same fields in the same order as equals, with each listener counted as 1 if
     * present and 0 if absent. Models that are equal therefore hash the same.
     */
    @Override
    public final int hashCode() {
        int result = (super.hashCode() * 28629151 + (this.isEnabled ? 1 : 0)) * 31;
        result = ((result + (this.accessoryTitle != null ? this.accessoryTitle.hashCode() : 0)) * 31 + (this.animate ? 1 : 0)) * 31;
        result = (result + (this.statistic != null ? this.statistic.hashCode() : 0)) * 31;
        result = (result + (this.period != null ? this.period.hashCode() : 0)) * 31;
        result = ((result + (this.timeRange != null ? this.timeRange.hashCode() : 0)) * 31 + (this.isLegendEnabled ? 1 : 0)) * 31;
        result = (result + (this.chartData != null ? this.chartData.hashCode() : 0)) * 31;
        result = (((result + (this.threshold != null ? this.threshold.hashCode() : 0)) * 31 + (this.controlsEnabled ? 1 : 0)) * 31 + (this.accessible ? 1 : 0)) * 31;
        result = (result + (this.title != null ? this.title.hashCode() : 0)) * 31;
        result = (result + (this.subtitle != null ? this.subtitle.hashCode() : 0)) * 31;
        return ((((result + (this.mainDataLabel != null ? this.mainDataLabel.hashCode() : 0)) * 31
                + (this.onStatisticChanged != null ? 1 : 0)) * 31
                + (this.onTimeRangeChanged != null ? 1 : 0)) * 31
                + (this.onPeriodChanged != null ? 1 : 0)) * 31
                + (this.clickListener != null ? 1 : 0);
    }

    /**
     * Registers the model first, then logs at most one error, checking title (bit 11), main data
     * label (13) and subtitle (12) in that order. The model stays added either way. For example,
     * with the title set but no label, only the setMainDataLabel error is logged.
     */
    @Override
    public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        BitSet bitSet = this.assignedFlags;
        if (bitSet.get(11)) {
            if (bitSet.get(13)) {
                if (!bitSet.get(12)) {
                    LogFacade.error("A value is required for setSubtitle");
                    return;
                }
                return;
            }
            LogFacade.error("A value is required for setMainDataLabel");
            return;
        }
        LogFacade.error("A value is required for setTitle");
    }

    /**
     * Sets bit 15. The wrapped listener is sent to the view on bind.
     */
    public final ChartMetricModel onTimeRangeChanged(OnModelClickListener anomalyClickListener) {
        assignedFlags.set(15);
        onMutation();
        this.onTimeRangeChanged = anomalyClickListener == null ? null : new WrappedEpoxyModelClickListener(anomalyClickListener);
        return this;
    }

    /**
     * Sets bit 3, so bind passes this string rather than null.
     */
    public final ChartMetricModel statistic(String str) {
        assignedFlags.set(3);
        onMutation();
        this.statistic = str;
        return this;
    }

    /**
     * Binds with no previous model, through bindView.
     */
    @Override
    public final void bind(Object obj) {
        bindView((StatisticChartView) obj);
    }

    /**
     * Partial bind: each attribute is written only when it differs from the previous model's
     * value. For flagged attributes, a newly set bit writes the value even if it is equal, and a
     * newly cleared bit writes null or false. A previous model of another type gets the full
     * bindView.
     */
    @Override
    public final void bind(Object obj, com.airbnb.epoxy.EpoxyModel previousModel) {
        StatisticChartView statisticChartView = (StatisticChartView) obj;
        if (!(previousModel instanceof ChartMetricModel)) {
            bindView(statisticChartView);
            return;
        }
        ChartMetricModel chartMetricModel = (ChartMetricModel) previousModel;
        BitSet bitSet = chartMetricModel.assignedFlags;
        BitSet bitSet2 = assignedFlags;
        if (bitSet2.get(17)) {
            // A listener goes to the view only when its bit was newly set or it switched between
            // null and non-null. Two different non-null listeners count as the same.
            if (!bitSet.get(17) || (clickListener == null) != (chartMetricModel.clickListener == null)) {
                statisticChartView.setClickListener(clickListener);
            }
        } else if (bitSet.get(17)) {
            statisticChartView.setClickListener(null);
        }
        if (bitSet2.get(15)) {
            if (!bitSet.get(15) || (onTimeRangeChanged == null) != (chartMetricModel.onTimeRangeChanged == null)) {
                statisticChartView.setOnTimeRangeChanged(onTimeRangeChanged);
            }
        } else if (bitSet.get(15)) {
            statisticChartView.setOnTimeRangeChanged(null);
        }
        String str = accessoryTitle;
        if (str != null ? !str.equals(chartMetricModel.accessoryTitle) : chartMetricModel.accessoryTitle != null) {
            statisticChartView.setAccessoryTitle(accessoryTitle);
        }
        StringAttributeData titleData = title;
        // Compared with StringAttributeData.equals, and resolved with the view's context only when
        // it differs.
        if (titleData != null ? !titleData.equals(chartMetricModel.title) : chartMetricModel.title != null) {
            statisticChartView.getContext();
            statisticChartView.setTitle(titleData.toString(statisticChartView.getContext()));
        }
        Float thresholdValue = threshold;
        if (thresholdValue != null ? !thresholdValue.equals(chartMetricModel.threshold) : chartMetricModel.threshold != null) {
            statisticChartView.setThreshold(threshold);
        }
        if (bitSet2.get(14)) {
            if (!bitSet.get(14) || (onStatisticChanged == null) != (chartMetricModel.onStatisticChanged == null)) {
                statisticChartView.setOnStatisticChanged(onStatisticChanged);
            }
        } else if (bitSet.get(14)) {
            statisticChartView.setOnStatisticChanged(null);
        }
        if (bitSet2.get(4)) {
            // Period is written when bit 4 was newly set or the Integer values differ. Two nulls
            // count as equal.
            if (!bitSet.get(4) || (period != null ? !period.equals(chartMetricModel.period) : chartMetricModel.period != null)) {
                statisticChartView.setPeriod(period);
            }
        } else if (bitSet.get(4)) {
            statisticChartView.setPeriod(null);
        }
        if (controlsEnabled != chartMetricModel.controlsEnabled) {
            statisticChartView.setControlsEnabled(controlsEnabled);
        }
        StringAttributeData labelData = mainDataLabel;
        if (labelData != null ? !labelData.equals(chartMetricModel.mainDataLabel) : chartMetricModel.mainDataLabel != null) {
            statisticChartView.getContext();
            statisticChartView.setMainDataLabel(labelData.toString(statisticChartView.getContext()));
        }
        if (bitSet2.get(2)) {
            // Compared only while bit 4 is set. If the bit was set before and is now clear, the
            // view is reset to false.
            if (animate != chartMetricModel.animate) {
                statisticChartView.setAnimate(animate);
            }
        } else if (bitSet.get(2)) {
            statisticChartView.setAnimate(false);
        }
        if (isEnabled != chartMetricModel.isEnabled) {
            statisticChartView.setIsEnabled(isEnabled);
        }
        if (accessible != chartMetricModel.accessible) {
            statisticChartView.setAccessiblity(accessible);
        }
        StringAttributeData subtitleData = subtitle;
        if (subtitleData != null ? !subtitleData.equals(chartMetricModel.subtitle) : chartMetricModel.subtitle != null) {
            statisticChartView.getContext();
            statisticChartView.setSubtitle(subtitleData.toString(statisticChartView.getContext()));
        }
        List list = chartData;
        // List.equals compares element by element, so a new but equal list skips setChartData.
        if (list != null ? !list.equals(chartMetricModel.chartData) : chartMetricModel.chartData != null) {
            statisticChartView.setChartData(chartData);
        }
        if (bitSet2.get(3)) {
            if (!bitSet.get(3) || (statistic != null ? !statistic.equals(chartMetricModel.statistic) : chartMetricModel.statistic != null)) {
                statisticChartView.setStatistic(statistic);
            }
        } else if (bitSet.get(3)) {
            statisticChartView.setStatistic(null);
        }
        if (bitSet2.get(5)) {
            if (!bitSet.get(5) || (timeRange != null ? !timeRange.equals(chartMetricModel.timeRange) : chartMetricModel.timeRange != null)) {
                statisticChartView.setTimeRange(timeRange);
            }
        } else if (bitSet.get(5)) {
            statisticChartView.setTimeRange(null);
        }
        if (isLegendEnabled != chartMetricModel.isLegendEnabled) {
            statisticChartView.setIsLegendEnabled(isLegendEnabled);
        }
        if (bitSet2.get(16)) {
            if (!bitSet.get(16) || (onPeriodChanged == null) != (chartMetricModel.onPeriodChanged == null)) {
                statisticChartView.setOnPeriodChanged(onPeriodChanged);
            }
        } else if (bitSet.get(16)) {
            statisticChartView.setOnPeriodChanged(null);
        }
    }

    /**
     * Returns the total span count it is given, so the row always takes the full width of a grid.
     */
    @Override
    public final int getSpanSize(int i, int spanPosition, int spanItemCount) {
        return i;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    /**
     * Built in code at full parent width with wrapped height. requireNonNull throws if the parent
     * has no context.
     */
    @Override
    public final View buildView(ViewGroup viewGroup) {
        StatisticChartView statisticChartView = new StatisticChartView(Objects.requireNonNull(viewGroup.getContext()));
        statisticChartView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return statisticChartView;
    }

    /**
     * Views come from buildView, so there is no layout resource and asking for one throws.
     */
    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final String toString() {
        return "EpoxyChartMetricsViewModel_{isEnabled_Boolean=" + this.isEnabled + ", accessoryTitle_CharSequence=" + this.accessoryTitle + ", animate_Boolean=" + this.animate + ", statistic_String=" + this.statistic + ", period_Integer=" + this.period + ", timeRange_Integer=" + this.timeRange + ", isLegendEnabled_Boolean=" + this.isLegendEnabled + ", chartData_List=" + this.chartData + ", threshold_Float=" + this.threshold + ", controlsEnabled_Boolean=" + this.controlsEnabled + ", accessiblity_Boolean=" + this.accessible + ", title_StringAttributeData=" + this.title + ", subtitle_StringAttributeData=" + this.subtitle + ", mainDataLabel_StringAttributeData=" + this.mainDataLabel + ", onStatisticChanged_OnClickListener=" + this.onStatisticChanged + ", onTimeRangeChanged_OnClickListener=" + this.onTimeRangeChanged + ", onPeriodChanged_OnClickListener=" + this.onPeriodChanged + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    /**
     * The key PageController gives the model (the item's id), returning this model for chaining.
     */
    @Override
    public ChartMetricModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    // Builder members PageController chains (each hands on to the model's own setter and returns the model).

    public ChartMetricModel points(List points) {
        onMutation();
        this.chartData = points;
        return this;
    }

    /**
     * Sets no bit, so a null threshold is sent to the view as null.
     */
    public ChartMetricModel threshold(Float threshold) {
        onMutation();
        this.threshold = threshold;
        return this;
    }

    /**
     * Null and FALSE both give false.
     */
    public ChartMetricModel legendEnabled(Boolean legendEnabled) {
        onMutation();
        this.isLegendEnabled = Boolean.TRUE.equals(legendEnabled);
        return this;
    }

    /**
     * Sets bit 13, which addTo requires after the title.
     */
    public ChartMetricModel mainDataLabel(String mainDataLabel) {
        assignedFlags.set(13);
        onMutation();
        this.mainDataLabel.setValue(mainDataLabel);
        return this;
    }

    /**
     * Sets bit 5 even for null, so the view then receives null explicitly.
     */
    public ChartMetricModel timeRange(Integer timeRange) {
        assignedFlags.set(5);
        onMutation();
        this.timeRange = timeRange;
        return this;
    }

    public ChartMetricModel period(Integer period) {
        assignedFlags.set(4);
        onMutation();
        this.period = period;
        return this;
    }

    // An interactive chart is an enabled one (its controls take taps).
    public ChartMetricModel interactive(Boolean interactive) {
        // Goes through isEnabled so onMutation runs. Null counts as false.
        isEnabled(Boolean.TRUE.equals(interactive));
        return this;
    }

    // Static and interactive charts both show the statistic / time range / period controls.
    public ChartMetricModel showStaticControls() {
        onMutation();
        this.controlsEnabled = true;
        return this;
    }

    /**
     * Sets the same flag as showStaticControls. Neither method can turn the controls off; the
     * field starts false.
     */
    public ChartMetricModel showInteractiveControls() {
        onMutation();
        this.controlsEnabled = true;
        return this;
    }
}
