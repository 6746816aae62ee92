/*
 * Builds and binds one chart card in an Epoxy list. A controller chains setters for the title,
 * labels, points, optional upper and lower band points and three change listeners. The model
 * copies these values onto a ChartAnomalyEventModel view that it builds in code. changedFlags
 * records which optional attributes were set explicitly, so a bind can tell an unset value (reset
 * to null or false) from one that was set. After each bind, handlePostBind reads the values back
 * from the view and rebuilds its LineChart: two lines over the same points, two filled band sets
 * when both bands exist, and a custom legend.
 */
package app.epoxy;

import com.airbnb.epoxy.OnModelClickListener;

import android.view.View;
import android.view.ViewGroup;

import app.binding.ChartStatisticsBinding;
import checks.ArgumentChecker;
import app.logging.LogFacade;
import app.ui3.FilledLineRenderer;
import com.amazon.aws.console.mobile.miroza_aws.components.ChartPoint;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Every setter calls onMutation before it writes, so Epoxy's validation can detect a change made
 * after the model was added to the controller or during a bind.
 */
public final class ChartAnomalyModel extends com.airbnb.epoxy.EpoxyModel implements com.airbnb.epoxy.GeneratedModel, SelectableViewModelBuilder {
    public String accessoryTitle = null;
    public boolean isEnabled = false;
    /**
     * Raw list whose items handlePostBind casts to ChartPoint, so any other element type fails at
     * that cast rather than here.
     */
    public List points = null;
    /**
     * The band is drawn only when both bandPointsHigh and bandPointsLow reach the view as
     * non-null; if only one is given, no band appears.
     */
    public List bandPointsHigh = null;
    public List bandPointsLow = null;
    public boolean animate = false;
    public String statistic = null;
    /**
     * period and timeRange stay null unless their setters ran, because applyAttributes passes null
     * when flag 7 or flag 8 is clear.
     */
    public Integer period = null;
    public Integer timeRange = null;
    public boolean isLegendEnabled = false;
    public boolean controlsEnabled = false;
    /**
     * Held as StringAttributeData and turned into text only at bind time, using the view's
     * context.
     */
    public final com.airbnb.epoxy.StringAttributeData title = new com.airbnb.epoxy.StringAttributeData();
    public final com.airbnb.epoxy.StringAttributeData subtitle = new com.airbnb.epoxy.StringAttributeData();
    public final com.airbnb.epoxy.StringAttributeData mainDataLabel = new com.airbnb.epoxy.StringAttributeData();
    /**
     * The three listeners are compared only by whether they are null, in equals, hashCode and the
     * partial bind. Replacing one non-null listener with another therefore does not mark the model
     * as changed.
     */
    public com.airbnb.epoxy.WrappedEpoxyModelClickListener onStatisticChanged = null;
    public com.airbnb.epoxy.WrappedEpoxyModelClickListener onTimeRangeChanged = null;
    public com.airbnb.epoxy.WrappedEpoxyModelClickListener onPeriodChanged = null;
    /**
     * Bits set by the setters: 5 animate, 6 statistic, 7 period, 8 timeRange, 11 title, 12
     * subtitle, 13 mainDataLabel, and 14 to 16 the statistic, time-range and period listeners. Bit
     * 17 guards the click listener, and a size of 18 covers indices 0 to 17.
     */
    public final BitSet changedFlags = new BitSet(18);

    @Override
    public final void addTo(
            com.airbnb.epoxy.EpoxyController controller) {
        // super.addTo registers the model first, and the checks below only log and return without
        // throwing, so a model that fails them is still in the controller.
        super.addTo(controller);
        addWithDebugValidation(controller);

        // A missing title logs one error and skips the remaining checks.
        if (!changedFlags.get(11)) {
            LogFacade.error("A value is required for setTitle");
            return;
        }
        // If mainDataLabel was set, subtitle must also be set. If mainDataLabel was not set, only
        // its own error is logged and subtitle is not checked.
        if (changedFlags.get(13)) {
            if (!changedFlags.get(12)) {
                LogFacade.error("A value is required for setSubtitle");
            }
        } else {
            LogFacade.error("A value is required for setMainDataLabel");
        }
    }

    @Override
    public final void bind(Object object) {
        // This is the full bind, with no previous model to compare against, so every attribute is
        // written.
        applyAttributes((ChartAnomalyEventModel) object);
    }

    /**
     * Flag-guarded attributes fall back to null or false when their setter never ran, so a
     * recycled view does not keep the last model's value. Plain attributes such as points and
     * isEnabled are always written as they are, null included.
     */
    public final void applyAttributes(final ChartAnomalyEventModel object) {
        // Both branches pass null, so a full bind always clears the view's click listener.
        if (changedFlags.get(17)) {
            object.setClickListener(null);
        } else {
            object.setClickListener(null);
        }
        if (changedFlags.get(15)) {
            object.setOnTimeRangeChanged(onTimeRangeChanged);
        } else {
            object.setOnTimeRangeChanged(null);
        }
        object.setAccessoryTitle(accessoryTitle);
        object.getContext();
        // The title text is resolved against the view's own context, so a string given to title()
        // appears as is.
        object.setTitle(title.toString(object.getContext()));
        if (changedFlags.get(14)) {
            object.setOnStatisticChanged(onStatisticChanged);
        } else {
            object.setOnStatisticChanged(null);
        }
        object.setBandPointsHigh(bandPointsHigh);
        if (changedFlags.get(7)) {
            object.setPeriod(period);
        } else {
            object.setPeriod(null);
        }
        object.setControlsEnabled(controlsEnabled);
        object.getContext();
        object.setMainDataLabel(mainDataLabel.toString(object.getContext()));
        if (changedFlags.get(5)) {
            object.setAnimate(animate);
        } else {
            object.setAnimate(false);
        }
        object.setIsEnabled(isEnabled);
        object.setBandPointsLow(bandPointsLow);
        object.getContext();
        object.setSubtitle(subtitle.toString(object.getContext()));
        object.setPoints(points);
        if (changedFlags.get(6)) {
            object.setStatistic(statistic);
        } else {
            object.setStatistic(null);
        }
        if (changedFlags.get(8)) {
            object.setTimeRange(timeRange);
        } else {
            object.setTimeRange(null);
        }
        object.setIsLegendEnabled(isLegendEnabled);
        if (changedFlags.get(16)) {
            object.setOnPeriodChanged(onPeriodChanged);
        } else {
            object.setOnPeriodChanged(null);
        }
    }

    /**
     * This is the partial bind Epoxy uses when it rebinds a view that last showed previous; only
     * attributes that differ are written. When previous is a different model type, nothing can be
     * compared and the full applyAttributes runs instead.
     */
    @Override
    public final void bind(Object view, com.airbnb.epoxy.EpoxyModel previous) {
        ChartAnomalyEventModel object = (ChartAnomalyEventModel) view;
        if (!(previous instanceof ChartAnomalyModel)) {
            applyAttributes(object);
            return;
        }
        ChartAnomalyModel that = (ChartAnomalyModel) previous;
        // Flag-guarded attributes share one rule. If set now and either unset before or different,
        // the value is written. If unset now but set before, it is reset to null or false.
        // Otherwise the view is left alone.
        if (changedFlags.get(17)) {
            if (!that.changedFlags.get(17)) {
                object.setClickListener(null);
            }
        } else if (that.changedFlags.get(17)) {
            object.setClickListener(null);
        }
        if (changedFlags.get(15)) {
            // This listener is written again only when it was not set before or its null-ness
            // changed. A new non-null listener that replaces an old one is not pushed here.
            if (!that.changedFlags.get(15) || ((onTimeRangeChanged == null) != (that.onTimeRangeChanged == null))) {
                object.setOnTimeRangeChanged(onTimeRangeChanged);
            }
        } else if (that.changedFlags.get(15)) {
            object.setOnTimeRangeChanged(null);
        }
        // Plain attributes are written only when they differ by equals from previous, with two
        // nulls counted as equal.
        if (accessoryTitle != null ? !accessoryTitle.equals(that.accessoryTitle) : that.accessoryTitle != null) {
            object.setAccessoryTitle(accessoryTitle);
        }
        if (title != null ? !title.equals(that.title) : that.title != null) {
            object.getContext();
            object.setTitle(title.toString(object.getContext()));
        }
        if (changedFlags.get(14)) {
            if (!that.changedFlags.get(14) || ((onStatisticChanged == null) != (that.onStatisticChanged == null))) {
                object.setOnStatisticChanged(onStatisticChanged);
            }
        } else if (that.changedFlags.get(14)) {
            object.setOnStatisticChanged(null);
        }
        // List equality is element by element, so a new list with equal points skips
        // setBandPointsHigh, and the chart is rebuilt in handlePostBind anyway.
        if (bandPointsHigh != null ? !bandPointsHigh.equals(that.bandPointsHigh) : that.bandPointsHigh != null) {
            object.setBandPointsHigh(bandPointsHigh);
        }
        if (changedFlags.get(7)) {
            if (!that.changedFlags.get(7) || (period != null ? !period.equals(that.period) : that.period != null)) {
                object.setPeriod(period);
            }
        } else if (that.changedFlags.get(7)) {
            object.setPeriod(null);
        }
        if (controlsEnabled != that.controlsEnabled) {
            object.setControlsEnabled(controlsEnabled);
        }
        if (mainDataLabel != null ? !mainDataLabel.equals(that.mainDataLabel) : that.mainDataLabel != null) {
            object.getContext();
            object.setMainDataLabel(mainDataLabel.toString(object.getContext()));
        }
        if (changedFlags.get(5)) {
            // Unlike the other flag-guarded attributes, animate is rewritten only when its value
            // differs, even if previous lacked flag 5.
            if (animate != that.animate) {
                object.setAnimate(animate);
            }
        } else if (that.changedFlags.get(5)) {
            object.setAnimate(false);
        }
        if (isEnabled != that.isEnabled) {
            object.setIsEnabled(isEnabled);
        }
        if (bandPointsLow != null ? !bandPointsLow.equals(that.bandPointsLow) : that.bandPointsLow != null) {
            object.setBandPointsLow(bandPointsLow);
        }
        if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null) {
            object.getContext();
            object.setSubtitle(subtitle.toString(object.getContext()));
        }
        if (points != null ? !points.equals(that.points) : that.points != null) {
            object.setPoints(points);
        }
        if (changedFlags.get(6)) {
            if (!that.changedFlags.get(6) || (statistic != null ? !statistic.equals(that.statistic) : that.statistic != null)) {
                object.setStatistic(statistic);
            }
        } else if (that.changedFlags.get(6)) {
            object.setStatistic(null);
        }
        if (changedFlags.get(8)) {
            if (!that.changedFlags.get(8) || (timeRange != null ? !timeRange.equals(that.timeRange) : that.timeRange != null)) {
                object.setTimeRange(timeRange);
            }
        } else if (that.changedFlags.get(8)) {
            object.setTimeRange(null);
        }
        if (isLegendEnabled != that.isLegendEnabled) {
            object.setIsLegendEnabled(isLegendEnabled);
        }
        if (changedFlags.get(16)) {
            if (!that.changedFlags.get(16) || ((onPeriodChanged == null) != (that.onPeriodChanged == null))) {
                object.setOnPeriodChanged(onPeriodChanged);
            }
        } else if (that.changedFlags.get(16)) {
            object.setOnPeriodChanged(null);
        }
    }

    /**
     * Only the three change listeners and the click listener are cleared; points, labels and other
     * data stay on the view until the next bind overwrites them.
     */
    @Override
    public final void unbind(Object view) {
        ChartAnomalyEventModel object = (ChartAnomalyEventModel) view;
        object.setOnStatisticChanged(null);
        object.setOnTimeRangeChanged(null);
        object.setOnPeriodChanged(null);
        object.setClickListener(null);
    }

    @Override
    public final SelectableViewModelBuilder accessoryTitle(String accessoryTitle) {
        // onMutation runs before the field changes, so Epoxy can report a change made after the
        // model was added to the controller.
        onMutation();
        this.accessoryTitle = accessoryTitle;
        return this;
    }

    @Override
    public final SelectableViewModelBuilder isEnabled(boolean isEnabled) {
        onMutation();
        this.isEnabled = isEnabled;
        return this;
    }

    /**
     * No flag is kept for points, so applyAttributes always passes the current value, including
     * null, which makes handlePostBind clear the chart.
     */
    public final ChartAnomalyModel points(List points) {
        onMutation();
        this.points = points;
        return this;
    }

    public final ChartAnomalyModel bandPointsHigh(List bandPointsHigh) {
        onMutation();
        this.bandPointsHigh = bandPointsHigh;
        return this;
    }

    public final ChartAnomalyModel bandPointsLow(List bandPointsLow) {
        onMutation();
        this.bandPointsLow = bandPointsLow;
        return this;
    }

    /**
     * Takes no argument and always sets animate to true and raises flag 5; a model that never
     * calls it binds animate as false.
     */
    public final void animate() {
        changedFlags.set(5);
        onMutation();
        this.animate = true;
    }

    /**
     * Flag 6 is set even when statistic is null, so a partial bind still passes the null to the
     * view when the previous model had no statistic.
     */
    public final ChartAnomalyModel statistic(String statistic) {
        changedFlags.set(6);
        onMutation();
        this.statistic = statistic;
        return this;
    }

    public final ChartAnomalyModel period(Integer period) {
        changedFlags.set(7);
        onMutation();
        this.period = period;
        return this;
    }

    public final ChartAnomalyModel timeRange(Integer timeRange) {
        changedFlags.set(8);
        onMutation();
        this.timeRange = timeRange;
        return this;
    }

    /**
     * Returns nothing, so it cannot be chained; legendEnabled below wraps it for chaining.
     */
    public final void isLegendEnabled(boolean isLegendEnabled) {
        onMutation();
        this.isLegendEnabled = isLegendEnabled;
    }

    /**
     * Sets controlsEnabled to true with no flag; since the field starts false, a model that never
     * calls this binds controls as disabled.
     */
    public final void controlsEnabled() {
        onMutation();
        this.controlsEnabled = true;
    }

    @Override
    public final SelectableViewModelBuilder title(String text) {
        onMutation();
        // Flag 11 is what addTo checks to decide whether a title was supplied. setValue is given
        // null as it is, with no check.
        changedFlags.set(11);
        this.title.setValue(text);
        return this;
    }

    @Override
    public final SelectableViewModelBuilder subtitle(String text) {
        onMutation();
        changedFlags.set(12);
        this.subtitle.setValue(text);
        return this;
    }

    /**
     * Flag 13 is set before the null check, so a null text still counts as set for addTo.
     */
    public final ChartAnomalyModel mainDataLabel(String text) {
        onMutation();
        changedFlags.set(13);
        if (text != null) {
            this.mainDataLabel.setValue(text);
            return this;
        }
        // ArgumentChecker.fail is the only response to null here; if it returns, the earlier label
        // value is kept and the model is returned.
        ArgumentChecker.fail("mainDataLabel cannot be null");
        return this;
    }

    public final ChartAnomalyModel onStatisticChanged(
            OnModelClickListener listener) {
        changedFlags.set(14);
        onMutation();
        // A new wrapper is made on every call, and equals and hashCode later look only at whether
        // this field is null.
        onStatisticChanged = new com.airbnb.epoxy.WrappedEpoxyModelClickListener(listener);
        return this;
    }

    public final ChartAnomalyModel onTimeRangeChanged(
            OnModelClickListener listener) {
        changedFlags.set(15);
        onMutation();
        onTimeRangeChanged = new com.airbnb.epoxy.WrappedEpoxyModelClickListener(listener);
        return this;
    }

    public final ChartAnomalyModel onPeriodChanged(
            OnModelClickListener listener) {
        changedFlags.set(16);
        onMutation();
        onPeriodChanged = new com.airbnb.epoxy.WrappedEpoxyModelClickListener(listener);
        return this;
    }

    @Override
    public final View buildView(ViewGroup parent) {
        // Built in code: the width matches the parent and the height wraps its content.
        View view = new ChartAnomalyEventModel(Objects.requireNonNull(parent.getContext()));
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * No layout resource exists for this model because buildView builds the view in code; calling this
     * throws.
     */
    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int spanPosition, int spanItemCount) {
        // Returns the full span count, so in a grid the card always fills a whole row.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder,
            Object object,
            int pos) {
        // Compares the model with the state recorded when it was added. A setter called in between
        // causes Epoxy's error with this message and the adapter position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", pos);
    }

    @Override
    public final void handlePostBind(
            Object object,
            int pos) {
        ChartAnomalyEventModel view = (ChartAnomalyEventModel) object;
        // The chart is built from the view's own fields, which the bind just set, not from this
        // model's fields. Any view-side handling of those values therefore applies.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", pos);
        List viewPoints = view.points;
        Iterable highPoints = view.bandPointsHigh;
        Iterable lowPoints = view.bandPointsLow;
        String dataLabel = view.mainDataLabel;
        ChartStatisticsBinding binding = view.binding;
        // When the view's points are null, the chart is cleared at the end of the method. An empty
        // list also clears the chart, but returns early before any data set is built.
        if (viewPoints != null) {
            LineChart lineChart = binding.chart;
            // Drops the custom legend from an earlier bind, so the legend entries read after
            // setData come from the new data sets.
            lineChart.getLegend().resetCustom();
            if (viewPoints.isEmpty()) {
                lineChart.clear();
                view.invalidate();
                return;
            }
            LineData data = new LineData();
            // These bounds start at opposite float extremes so that the first data set added
            // replaces them.
            // x values are in seconds
            ArrayList entries = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(viewPoints, 10));
            for (ChartPoint point : (List<ChartPoint>) viewPoints) {
                // For example, a point at 90000 ms becomes an entry with x = 90, matching the
                // seconds-based axis bounds set further down.
                entries.add(new Entry(point.getTime() / 1000, point.getValue()));
            }
            // The primary and secondary sets share the same entries and label and differ only in
            // their color resource. Both keep fill off and draw no circles or value text.
            LineDataSet primarySet = new LineDataSet(entries, dataLabel);
            primarySet.setDrawValues(false);
            primarySet.setDrawFilled(false);
            primarySet.setDrawCircles(false);
            primarySet.notifyDataSetChanged();
            primarySet.setColor(view.getContext().getColor(2131099688));
            LineDataSet secondarySet = new LineDataSet(entries, dataLabel);
            secondarySet.setDrawValues(false);
            secondarySet.setDrawFilled(false);
            secondarySet.setDrawCircles(false);
            secondarySet.notifyDataSetChanged();
            secondarySet.setColor(view.getContext().getColor(2131099687));
            // Both band lists must be present. With only one, the band branch is skipped and the
            // chart shows just the two lines.
            if (highPoints != null && lowPoints != null) {
                ArrayList highEntries = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(highPoints, 10));
                for (ChartPoint point : (Iterable<ChartPoint>) highPoints) {
                    highEntries.add(new Entry(point.getTime() / 1000, point.getValue()));
                }
                LineDataSet highSet = new LineDataSet(highEntries, dataLabel);
                highSet.setDrawValues(false);
                highSet.setDrawCircles(false);
                highSet.notifyDataSetChanged();
                highSet.setFillColor(view.getContext().getColor(2131099693));
                highSet.setColor(view.getContext().getColor(2131099693));
                ArrayList lowEntries = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(lowPoints, 10));
                for (ChartPoint point : (Iterable<ChartPoint>) lowPoints) {
                    lowEntries.add(new Entry(point.getTime() / 1000, point.getValue()));
                }
                // Both band sets fill with alpha 180 out of 255, in the same color as their lines,
                // so the band reads as a translucent area.
                LineDataSet[] bandSets = new LineDataSet[2];
                LineDataSet lowSet = new LineDataSet(lowEntries, dataLabel);
                lowSet.setDrawValues(false);
                lowSet.setDrawCircles(false);
                lowSet.notifyDataSetChanged();
                lowSet.setFillColor(view.getContext().getColor(2131099693));
                bandSets[0] = lowSet;
                bandSets[1] = highSet;
                lowSet.setColor(view.getContext().getColor(2131099693));
                for (LineDataSet bandSet : (List<LineDataSet>) kotlin.collections.CollectionsKt.listOf(bandSets)) {
                    bandSet.setDrawFilled(true);
                    bandSet.setFillAlpha(180);
                }
                // The order is primary, high, low, secondary, so secondary is drawn last, and the
                // chart's legend gets four entries, which the legend code below checks for.
                data.addDataSet(primarySet);
                data.addDataSet(highSet);
                data.addDataSet(lowSet);
                data.addDataSet(secondarySet);
                // FilledLineRenderer is given the high, low and secondary sets, and it replaces
                // the chart's renderer only in this band branch.
                lineChart.setRenderer(new FilledLineRenderer(lineChart, highSet, lowSet, secondarySet));
            } else {
                // Without bands there are only two data sets, so the legend later holds two
                // entries and no expected-range entry is added.
                data.addDataSet(primarySet);
                data.addDataSet(secondarySet);
            }
            // largest and smallest values are looked up, but the results are not used
            Iterator iterator = viewPoints.iterator();
            boolean hasNext = iterator.hasNext();
            Object minPoint = null;
            Object maxPoint;
            if (!hasNext) {
                maxPoint = null;
            } else {
                maxPoint = iterator.next();
                if (iterator.hasNext()) {
                    float value = ((ChartPoint) maxPoint).getValue();
                    do {
                        Object next = iterator.next();
                        float nextValue = ((ChartPoint) next).getValue();
                        if (Float.compare(value, nextValue) < 0) {
                            maxPoint = next;
                            value = nextValue;
                        }
                    } while (iterator.hasNext());
                }
            }
            ChartPoint highest = (ChartPoint) maxPoint;
            if (highest != null) {
                highest.getValue();
            }
            Iterator minIterator = viewPoints.iterator();
            if (minIterator.hasNext()) {
                minPoint = minIterator.next();
                if (minIterator.hasNext()) {
                    float value = ((ChartPoint) minPoint).getValue();
                    do {
                        Object next = minIterator.next();
                        float nextValue = ((ChartPoint) next).getValue();
                        if (Float.compare(value, nextValue) > 0) {
                            minPoint = next;
                            value = nextValue;
                        }
                    } while (minIterator.hasNext());
                }
            }
            ChartPoint lowest = (ChartPoint) minPoint;
            if (lowest != null) {
                lowest.getValue();
            }
            // Both y axes get six labels with forced even spacing, so their positions do not
            // depend on the data's range.
            Iterator axes = kotlin.collections.CollectionsKt.listOf(new YAxis[]{lineChart.getAxisLeft(), lineChart.getAxisRight()}).iterator();
            while (axes.hasNext()) {
                ((YAxis) axes.next()).setLabelCount(6, true);
            }
            // For example, with now = 10000 s and timeRangeSeconds = 3600, the x axis runs from
            // 6400 to 10000. It uses the same seconds unit as the entries.
            long nowSeconds = Calendar.getInstance().getTimeInMillis() / 1000;
            lineChart.getXAxis().setAxisMinimum(nowSeconds - view.timeRangeSeconds);
            lineChart.getXAxis().setAxisMaximum(nowSeconds);
            // setData has to come before the legend is read, because the chart computes its legend
            // entries from the data sets when data is set.
            lineChart.setData(data);
            // keep only the last legend entry and, with bands shown, add one for the expected range
            ArrayList legendEntries = new ArrayList<>();
            // Each data set here yields one legend entry, so the last entry belongs to the
            // secondary line.
            LegendEntry[] currentEntries = lineChart.getLegend().getEntries();
            if (currentEntries.length != 0) {
                LegendEntry lastEntry = currentEntries[currentEntries.length - 1];
                legendEntries.add(lastEntry);
                // Four entries means the band branch ran. The extra entry reuses the last label
                // with " (expected)" appended and takes the band color; for example, "Latency"
                // becomes "Latency (expected)".
                if (lineChart.getLegend().getEntries().length == 4) {
                    LegendEntry expectedEntry = new LegendEntry();
                    expectedEntry.form = Legend.LegendForm.DEFAULT;
                    // A NaN form size and line width make the legend use its own default sizes for
                    // this entry.
                    expectedEntry.formSize = Float.NaN;
                    expectedEntry.formLineWidth = Float.NaN;
                    expectedEntry.formColor = com.github.mikephil.charting.utils.ColorTemplate.COLOR_NONE;
                    expectedEntry.label = lastEntry.label.concat(" (expected)");
                    expectedEntry.formColor = view.getContext().getColor(2131099693);
                    legendEntries.add(expectedEntry);
                }
                Legend legend = lineChart.getLegend();
                // setCustom makes the legend keep these entries instead of recomputing them from
                // the data, which is why each run starts with resetCustom.
                legend.setCustom((LegendEntry[]) legendEntries.toArray(new LegendEntry[legendEntries.size()]));
                                for (LineChart chart : (List<LineChart>) kotlin.collections.CollectionsKt.listOf(lineChart)) {
                    // The x axis also gets six forced labels. fitScreen resets zoom and pan, so a
                    // reused view does not keep the previous viewport.
                    chart.getXAxis().setLabelCount(6, true);
                    chart.fitScreen();
                    chart.invalidate();
                }
                view.invalidate();
                view.requestLayout();
                return;
            }
            // Reached only when the legend has no entries. The data is already set, but the method
            // logs and returns before the x-axis labels, fitScreen and invalidate steps above.
            LogFacade.error("Array is empty.");
            return;
        }
        // For null points, the chart's values are cleared, then the chart is emptied, its zoom is
        // reset and it is redrawn.
        for (LineChart chart : (List<LineChart>) kotlin.collections.CollectionsKt.listOf(binding.chart)) {
            LineData chartData = (LineData) chart.getData();
            if (chartData != null) {
                chartData.clearValues();
            }
            chart.clear();
            chart.fitScreen();
            chart.invalidate();
        }
    }

    @Override
    public final int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        result = result + ((accessoryTitle != null) ? accessoryTitle.hashCode() : 0);
        result = 31 * result + ((isEnabled) ? 1 : 0);
        result = 31 * result + ((points != null) ? points.hashCode() : 0);
        result = 31 * result + ((bandPointsHigh != null) ? bandPointsHigh.hashCode() : 0);
        result = 31 * result + ((bandPointsLow != null) ? bandPointsLow.hashCode() : 0);
        result = 31 * result + ((animate) ? 1 : 0);
        result = 31 * result + ((statistic != null) ? statistic.hashCode() : 0);
        result = 31 * result + ((period != null) ? period.hashCode() : 0);
        result = 31 * result + ((timeRange != null) ? timeRange.hashCode() : 0);
        result = 31 * result + ((isLegendEnabled) ? 1 : 0);
        result = 31 * result + ((controlsEnabled) ? 1 : 0);
        result = 31 * result + ((title != null) ? title.hashCode() : 0);
        result = 31 * result + ((subtitle != null) ? subtitle.hashCode() : 0);
        result = 31 * result + ((mainDataLabel != null) ? mainDataLabel.hashCode() : 0);
        // Listeners add only 1 or 0 for presence, matching equals, so models that are equal also
        // hash alike.
        result = 31 * result + ((onStatisticChanged != null) ? 1 : 0);
        result = 31 * result + ((onTimeRangeChanged != null) ? 1 : 0);
        result = 31 * result + ((onPeriodChanged != null) ? 1 : 0);
        result = 31 * result;
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        // Every attribute is compared except changedFlags, so two models with the same values but
        // different set-flags are equal.
        if (this == o) return true;
        if (!(o instanceof ChartAnomalyModel)) return false;
        if (!super.equals(o)) return false;
        ChartAnomalyModel that = (ChartAnomalyModel) o;
        if (accessoryTitle != null ? !accessoryTitle.equals(that.accessoryTitle) : that.accessoryTitle != null) {
            return false;
        }
        if (isEnabled != that.isEnabled) {
            return false;
        }
        if (points != null ? !points.equals(that.points) : that.points != null) {
            return false;
        }
        if (bandPointsHigh != null ? !bandPointsHigh.equals(that.bandPointsHigh) : that.bandPointsHigh != null) {
            return false;
        }
        if (bandPointsLow != null ? !bandPointsLow.equals(that.bandPointsLow) : that.bandPointsLow != null) {
            return false;
        }
        if (animate != that.animate) {
            return false;
        }
        if (statistic != null ? !statistic.equals(that.statistic) : that.statistic != null) {
            return false;
        }
        if (period != null ? !period.equals(that.period) : that.period != null) {
            return false;
        }
        if (timeRange != null ? !timeRange.equals(that.timeRange) : that.timeRange != null) {
            return false;
        }
        if (isLegendEnabled != that.isLegendEnabled) {
            return false;
        }
        if (controlsEnabled != that.controlsEnabled) {
            return false;
        }
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null) {
            return false;
        }
        if (mainDataLabel != null ? !mainDataLabel.equals(that.mainDataLabel) : that.mainDataLabel != null) {
            return false;
        }
        if ((onStatisticChanged == null) != (that.onStatisticChanged == null)) {
            return false;
        }
        if ((onTimeRangeChanged == null) != (that.onTimeRangeChanged == null)) {
            return false;
        }
        if ((onPeriodChanged == null) != (that.onPeriodChanged == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // Prints each attribute with a type-suffixed label, then the base model's own string.
        return "EpoxyChartAnomalyViewModel_{" +
                "accessoryTitle_CharSequence=" + accessoryTitle +
                ", isEnabled_Boolean=" + isEnabled +
                ", points_List=" + points +
                ", bandPointsHigh_List=" + bandPointsHigh +
                ", bandPointsLow_List=" + bandPointsLow +
                ", animate_Boolean=" + animate +
                ", statistic_String=" + statistic +
                ", period_Integer=" + period +
                ", timeRange_Integer=" + timeRange +
                ", isLegendEnabled_Boolean=" + isLegendEnabled +
                ", controlsEnabled_Boolean=" + controlsEnabled +
                ", title_StringAttributeData=" + title +
                ", subtitle_StringAttributeData=" + subtitle +
                ", mainDataLabel_StringAttributeData=" + mainDataLabel +
                ", onStatisticChanged_OnClickListener=" + onStatisticChanged +
                ", onTimeRangeChanged_OnClickListener=" + onTimeRangeChanged +
                ", onPeriodChanged_OnClickListener=" + onPeriodChanged +
                ", clickListener_OnClickListener=null}" +
                super.toString();
    }

    /**
     * The key PageController gives the model (the item's id), returning this model for chaining.
     */
    @Override
    public ChartAnomalyModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    // Builder members PageController chains (each hands on to the model's own setter and returns the model).

    public ChartAnomalyModel applyDefaultStyle() {
        // The default style here does nothing except turn animation on through animate().
        animate();
        return this;
    }

    public ChartAnomalyModel applyDefaultAxis() {
        // The default axis here does nothing except turn the controls on through
        // controlsEnabled().
        controlsEnabled();
        return this;
    }

    public ChartAnomalyModel legendEnabled(Boolean legendEnabled) {
        // Boolean.TRUE.equals treats null as false, so legendEnabled(null) turns the legend off
        // instead of failing on unboxing.
        isLegendEnabled(Boolean.TRUE.equals(legendEnabled));
        return this;
    }
}
