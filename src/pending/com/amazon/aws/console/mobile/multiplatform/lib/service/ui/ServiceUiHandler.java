/*
 * Implements one single-argument callback that serves five unrelated UI jobs, chosen by the index
 * captured at construction. The jobs are: emitting alarm list rows, drawing an outline over
 * content, ending a background work's trace once it finishes, configuring a stacked bar chart
 * view, and painting animated bottom waves. The three captured objects are cast differently in
 * each case, so every call site must supply them in the types its case expects. All cases return
 * Unit except the alarm case, which returns the helper's own result.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Trace;

import androidx.work.impl.WorkerStoppedException;

import chartdata.BarSeries;
import chartdata.BarSeriesData;

import chartformat.LabelValueFormatter;

import chartparts.ChartAxis;
import chartparts.LabelAxis;
import chartparts.ValueAxis;
import chartparts.ValueMarker;

import app.ui3.CompactNumberFormatter;
import app.ui3.MultiLineXAxisRenderer;

import app.ui.components2.ChartMarkerView;

import closures.CoroutineLauncher;

import collections.ArraysKt;
import collections.IntIterator;

import com.amazon.aws.console.mobile.miroza_aws.components.ChartStackBarComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.StackChartPoint;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;

import core.Unit;

import drawing.DrawContextHandle;

import drawscope.CanvasDrawScope;
import drawscope.ContentDrawScope;
import drawscope.DrawScope;
import drawscope.Stroke;

import miroza.ext.ChartEventListener;

import functions.Function1;
import functions.VoidAction;

import gradients.GradientConstants;

import graphics.AndroidPath;
import graphics.Brush;
import graphics.ColorConstants;
import graphics.LinearGradientBrush;
import graphics.Outline;
import graphics.PathFactory;

import app.util3.AppHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import lazylayout.LazyListScope;

import node.AnalyticsEvent;

import ranges.IntStepIterator;
import ranges.IntStepRange;

import runtime.MutableBooleanState;
import runtime.State;

import text.StringUtils;
import text.TextReplacements;

import app.ui.theme.Spacers;
import app.ui.theme.ThemeColors;

import tracecompat.TraceCompat;

import app.tracing.TraceSections;

import transform.DrawTransform;

import work.Defaults;
import work.Result;

import workimpl.WorkerExecution;

public final class ServiceUiHandler implements Function1 {
    public final int methodIndex;
    public final Object primary;
    /**
     * The meaning of this flag changes per case. It is passed through to the alarm rows, mirrors
     * the outline, enables ending the trace, and picks between two color sets in the chart and
     * wave cases.
     */
    public final boolean earlyNullCheck;
    public final Object secondary;
    public final Object tertiary;

    /**
     * Takes the index first and the flag last; the second constructor below fills the same fields
     * in a different parameter order.
     */
    public ServiceUiHandler(int methodIndex, Object primary, Object secondary, Object tertiary, boolean earlyNullCheck) {
        this.methodIndex = methodIndex;
        this.primary = primary;
        this.earlyNullCheck = earlyNullCheck;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final Object invoke(Object result) {
        switch (this.methodIndex) {
            case 0:
                {
                    // Alarm list rows
                    List alarmsList = (List) this.primary;
                    List filteredAlarms = (List) this.secondary;
                    Function1 metricHandler = (Function1) this.tertiary;
                    LazyListScope lazyListScope = (LazyListScope) result;
                    // The flag and all three objects are passed straight to the alarm helper,
                    // which receives the lazy list scope as its target.
                    return AlarmsScreenUIKt.alarmsListItems(alarmsList, this.earlyNullCheck, filteredAlarms, metricHandler,
                            lazyListScope);
                }
            case 1:
                {
                    // Draws the outline after the content, mirrored horizontally when the flag is set
                    VoidAction isDrawable = (VoidAction) this.primary;
                    Outline transform = (Outline) this.secondary;
                    Brush component = (Brush) this.tertiary;
                    AnalyticsEvent drawScope = (AnalyticsEvent) (ContentDrawScope) result;
                    // Content is drawn first so that the outline paints on top of it.
                    drawScope.drawContent();
                    CanvasDrawScope canvas = drawScope.canvasDrawScope;
                    // The captured action is queried on every draw, and its result is unboxed.
                    // When it returns false, only the content is drawn.
                    if ((Boolean) isDrawable.invoke()) {
                        if (this.earlyNullCheck) {
                            // The canvas center is the pivot, so a scale of -1 on x flips the
                            // outline about the vertical center line without moving it out of
                            // bounds.
                            long scopeSize = canvas.getCenter();
                            DrawContextHandle wrapper = canvas.drawContext;
                            // The current size is saved alongside the canvas state so that both
                            // can be restored together afterwards.
                            long saved = wrapper.size();
                            wrapper.canvas().save();
                            try {
                                ((DrawTransform) wrapper.transform).scale(-1.0F, 1.0F, scopeSize);
                                canvas.drawOutline(transform, component);
                            } finally {
                                // Restoring in finally pairs the save above even if drawOutline
                                // throws, so the flip never carries over into later drawing.
                                CoroutineLauncher.restore(wrapper, saved);
                            }
                        } else {
                            canvas.drawOutline(transform, component);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Records the stop reason and ends the async trace section of the work
                    Result workResult = (Result) this.primary;
                    String operationName = this.secondary != null ? (String) this.secondary : null;
                    WorkerExecution context = (WorkerExecution) this.tertiary;
                    Throwable throwable = (Throwable) result;
                    // Only a WorkerStoppedException carries a stop reason. Other throwables and a
                    // null argument skip this step.
                    if (throwable instanceof WorkerStoppedException) {
                        int stopReason = ((WorkerStoppedException) throwable).a;
                        // compareAndSet writes the reason only while the field still holds -256,
                        // so a reason that is already recorded is kept.
                        workResult.stopReason.compareAndSet(-256, stopReason);
                    }
                    // The trace section is ended only when the flag is set and an operation name
                    // was captured.
                    if (this.earlyNullCheck && operationName != null) {
                        Defaults workConfiguration = context.configuration.tracer;
                        // The async trace API matches an end to its begin by name and cookie, so
                        // the hash of the work spec id has to equal the cookie used when the
                        // section began.
                        int operationId = context.workSpecId.hashCode();
                        // getClass works as a null check on the tracer and throws
                        // NullPointerException if it is absent.
                        workConfiguration.getClass();
                        // API 29 and above use the public async trace call. Older versions reach
                        // the non-public Trace.asyncTraceEnd through reflection.
                        if (Build.VERSION.SDK_INT >= 29) {
                            TraceSections.endAsyncSection(operationId, TraceCompat.truncateLabel(operationName));
                        } else {
                            String traceLabel = TraceCompat.truncateLabel(operationName);
                            try {
                                // The reflected method is looked up once and cached in a static
                                // field, so later calls skip the lookup.
                                if (TraceCompat.asyncTraceEndMethod == null) {
                                    Class[] parameterTypes = {long.class, String.class, int.class};
                                    TraceCompat.asyncTraceEndMethod = Trace.class.getMethod("asyncTraceEnd", parameterTypes);
                                }
                                TraceCompat.asyncTraceEndMethod.invoke(null, TraceCompat.traceTag, traceLabel, operationId);
                            } catch (Exception e) {
                                TraceCompat.handleException("asyncTraceEnd", e);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Configures the stacked bar chart and its accessibility summary
                    ChartStackBarComponent chartComponent = (ChartStackBarComponent) this.primary;
                    ChartEventListener safeEventListener = (ChartEventListener) this.secondary;
                    State stackedDataState = (MutableBooleanState) this.tertiary;
                    BarChart barChart = (BarChart) result;
                    // getClass throws on a null chart before any configuration is applied.
                    barChart.getClass();
                    barChart.setFocusable(true);
                    barChart.setFocusableInTouchMode(true);
                    // Value-selection events go to a handler built from the component, the
                    // captured event listener and this chart.
                    barChart.setOnChartValueSelectedListener(
                            new DrawContextHandle(chartComponent, safeEventListener, barChart, 7));
                    barChart.getDescription().enabled = false;
                    // The flag picks the no-data text color. The same color is applied to the x
                    // and left y axis labels further down.
                    barChart.setNoDataTextColor(ColorConstants.toArgb(ThemeColors.selectThumbColor(this.earlyNullCheck)));
                    barChart.setScaleEnabled(false);
                    String errorLabel = null;
                    // A null component or null error label leaves the no-data text null. A blank
                    // label is replaced by a string resource, and any other label is shown as is.
                    if (chartComponent != null && chartComponent.getErrorLabel() != null) {
                        String rawError = chartComponent.getErrorLabel();
                        if (StringUtils.isBlank(rawError)) {
                            errorLabel = barChart.getContext().getString(2132017338);
                        } else {
                            errorLabel = rawError;
                        }
                    } else {
                        errorLabel = null;
                    }
                    barChart.setNoDataText(errorLabel);
                    barChart.setXAxisRenderer(new MultiLineXAxisRenderer(Objects.requireNonNull(barChart.getViewPortHandler()),
                            Objects.requireNonNull(barChart.getXAxis()), Objects.requireNonNull(barChart.U0), 1));
                    barChart.getLegend().enabled = false;
                    barChart.setHighlightFullBarEnabled(true);
                    // The third object is read as a state holding the list of stacked points. A
                    // null list makes the chart clear its values further down.
                    List stackedData = (List) stackedDataState.getValue();
                    String dataLabel = null;
                    // A missing data label becomes an empty string, which is used as the data set
                    // name.
                    if (chartComponent != null && chartComponent.getDataLabel() != null) {
                        dataLabel = chartComponent.getDataLabel();
                    } else {
                        dataLabel = "";
                    }
                    List labels = null;
                    if (chartComponent != null) {
                        labels = chartComponent.getLabels();
                    } else {
                        labels = null;
                    }
                    Iterable axes = ArraysKt.listOf(new ValueAxis[] {
                        barChart.getAxisLeft(),
                        barChart.getAxisRight()
                    });
                    // Finds the tallest stack, meaning the largest sum of one point's segment
                    // values. For points [2, 3] and [4, 1.5] the totals are 5 and 5.5, so the
                    // result is 5.5. With no data it stays 0, and negative segments lower a total.
                    float calculatedMaxValue = 0.0f;
                    if (stackedData != null) {
                        float maxHeight = 0.0f;
                        Iterator pointIterator = stackedData.iterator();
                        while (pointIterator.hasNext()) {
                            float dataPointTotal = 0.0f;
                            float[] values = ((StackChartPoint) pointIterator.next()).getValue();
                            int i = 0;
                            int len = values.length;
                            while (i < len) {
                                float val = values[i];
                                dataPointTotal += val;
                                i = i + 1;
                            }
                            if (dataPointTotal > maxHeight) {
                                maxHeight = dataPointTotal;
                            }
                        }
                        calculatedMaxValue = maxHeight;
                    } else {
                        calculatedMaxValue = 0.0f;
                    }
                    // One formatter, built from the labels, is shared by the tooltip marker and
                    // the x-axis.
                    LabelValueFormatter labelFormatter = new LabelValueFormatter(labels);
                    int dataCount = 0;
                    if (stackedData != null) {
                        dataCount = stackedData.size();
                    }
                    // The marker receives the point count and the tallest stack computed above;
                    // both are 0 when there is no data.
                    ValueMarker tooltipMarker = new ChartMarkerView(barChart.getContext(), labelFormatter, dataCount,
                            calculatedMaxValue);
                    tooltipMarker.setChartView(barChart);
                    barChart.f(null, false);
                    barChart.setMarker(tooltipMarker);
                    LabelAxis xAxisConfig = barChart.getXAxis();
                    LabelValueFormatter valueFormatter = labelFormatter;
                    xAxisConfig.valueFormatter = valueFormatter;
                    // Limit lines are cleared from both y axes on each configuration, so none from
                    // an earlier pass remain.
                    Iterator postIterator = axes.iterator();
                    while (postIterator.hasNext()) {
                        ValueAxis axis = (ValueAxis) postIterator.next();
                        axis.limitLines.clear();
                    }
                    Context accessibilityContext = (Context) barChart.getContext();
                    accessibilityContext.getClass();
                    // The content description is built as comma-separated parts: first a title
                    // string, then for each point its label, each segment label with its price,
                    // and a formatted total.
                    StringBuilder builder = new StringBuilder();
                    int summaryResId = 2132017423;
                    String chartTitle = accessibilityContext.getString(summaryResId);
                    builder.append(chartTitle);
                    String separator = ",";
                    builder.append(separator);
                    boolean hasValidData = false;
                    // Per-point parts are added only when labels and points are both non-empty and
                    // equal in count. Otherwise the description is just the title followed by one
                    // comma.
                    if (labels != null && !labels.isEmpty()) {
                        if (stackedData != null && !stackedData.isEmpty()) {
                            if (labels.size() == stackedData.size()) {
                                hasValidData = true;
                            }
                        }
                    }
                    if (hasValidData) {
                        int dataPointIndex = 0;
                        int dataSize = labels.size();
                        while (dataPointIndex < dataSize) {
                            String xLabel = (String) labels.get(dataPointIndex);
                            // Line breaks in an axis label become spaces, so the spoken text reads
                            // as one line.
                            String xLabelDescriptionPart = TextReplacements.replace(xLabel, "\n", " ");
                            builder.append(xLabelDescriptionPart);
                            builder.append(separator);
                            Object pointObj = stackedData.get(dataPointIndex);
                            StackChartPoint point = (StackChartPoint) pointObj;
                            float[] valueArray = point.getValue();
                            int valueSize = valueArray.length;
                            List segmentLabels = point.getLabels();
                            int segmentLabelsSize = segmentLabels.size();
                            boolean isSegmentCountValid = false;
                            // A point whose value count differs from its segment label count
                            // contributes only its x label, with no segment or total parts.
                            if (valueSize == segmentLabelsSize) {
                                isSegmentCountValid = true;
                            }
                            if (isSegmentCountValid) {
                                double totalCost = 0.0;
                                int segmentIndex = 0;
                                while (segmentIndex < valueArray.length) {
                                    float costPart = valueArray[segmentIndex];
                                    // Each segment is added to a double total. Its price is the
                                    // raw float after a dollar sign, unrounded, so 2.5 gives
                                    // "$2.5".
                                    totalCost += (double) costPart;
                                    String segmentLabel = (String) point.getLabels().get(segmentIndex);
                                    builder.append(segmentLabel);
                                    builder.append(separator);
                                    StringBuilder priceBuilder = new StringBuilder();
                                    priceBuilder.append("$");
                                    priceBuilder.append(point.getValue()[segmentIndex]);
                                    String segmentPrice = priceBuilder.toString();
                                    builder.append(segmentPrice);
                                    builder.append(separator);
                                    segmentIndex += 1;
                                }
                                Object[] totalArgs = new Object[1];
                                Double totalCostDouble = totalCost;
                                totalArgs[0] = totalCostDouble;
                                // The total is formatted to two decimals and passed as the
                                // argument of a resource string. For example, segments 2.5 and
                                // 1.25 give "$3.75", and a single 3 gives "$3.00".
                                String totalPrice = String.format("%.2f", Arrays.copyOf(totalArgs, 1));
                                String formattedTotalLabel = "$" + totalPrice;
                                int totalResId = 2132017443;
                                String totalDescription = accessibilityContext.getString(totalResId, formattedTotalLabel);
                                builder.append(totalDescription);
                                builder.append(separator);
                            }
                            dataPointIndex += 1;
                        }
                    }
                    String accessibilityDescription = builder.toString();
                    barChart.setContentDescription(accessibilityDescription);
                    // Null data clears the values of any data set already on the chart before
                    // redrawing. An empty list skips both the clearing and the building of
                    // entries.
                    if (stackedData == null) {
                        BarSeriesData barData = (BarSeriesData) barChart.getData();
                        if (barData != null) {
                            barData.clearValues();
                        }
                        barChart.d();
                        barChart.g();
                        barChart.invalidate();
                    } else {
                        boolean isDataEmpty = true;
                        if (!stackedData.isEmpty()) {
                            isDataEmpty = false;
                        }
                        if (isDataEmpty) {
                            barChart.d();
                            barChart.invalidate();
                        } else {
                            // Colors are collected flat, point by point and in segment order, to
                            // line up with the stacked segments. Each point's color array needs at
                            // least as many entries as its values, or the lookup throws.
                            ArrayList colorList = new ArrayList();
                            int dataIndex = 0;
                            ArrayList entryList = new ArrayList(ArraysKt.collectionSizeOrDefault(stackedData, 10));
                            Iterator dataIterator = stackedData.iterator();
                            while (dataIterator.hasNext()) {
                                Object nextData = dataIterator.next();
                                int nextIndex = dataIndex + 1;
                                // The running index goes negative only after Integer.MAX_VALUE
                                // points, which is the overflow this guard reports.
                                if (dataIndex < 0) {
                                    ArraysKt.throwIndexOverflow();
                                    throw null;
                                }
                                StackChartPoint chartPoint = (StackChartPoint) nextData;
                                float[] pointValues = chartPoint.getValue();
                                int iteratorIndex = 0;
                                pointValues.getClass();
                                // The range runs from 0 to length-1 inclusive; an empty value
                                // array yields an empty range and adds no colors.
                                IntStepRange rangeObj = new IntStepRange(iteratorIndex, pointValues.length - 1, 1);
                                Iterator colorIterator = rangeObj.iterator();
                                while (((IntStepIterator) colorIterator).hasMore) {
                                    int colorIndex = ((IntIterator) colorIterator).nextInt();
                                    Integer color = chartPoint.getColors()[colorIndex];
                                    colorList.add(color);
                                }
                                // Each point becomes one stacked entry at an x equal to its
                                // position in the list: 0, 1, 2 and so on.
                                BarEntry barEntry = new BarEntry(dataIndex, chartPoint.getValue());
                                entryList.add(barEntry);
                                dataIndex = nextIndex;
                            }
                            BarSeries[] dataSets = new BarSeries[1];
                            BarSeries dataSet = new BarSeries(dataLabel, entryList);
                            // Per-bar values are hidden, and highlights are fully opaque (alpha
                            // 255) in the pearl color.
                            dataSet.valuesVisible = false;
                            dataSet.highlightAlpha = 255;
                            int labelColor = ColorConstants.toArgb(ThemeColors.pearl);
                            int highlightColor = labelColor;
                            dataSet.highlightColor = highlightColor;
                            dataSet.colors = colorList;
                            dataSets[0] = dataSet;
                            BarSeriesData barDataEntries = new BarSeriesData(dataSets);
                            // Bars take 0.4 of each x unit, which leaves gaps between neighbouring
                            // bars.
                            float barWidth = 0.4f;
                            barDataEntries.barWidth = barWidth;
                            barDataEntries.notifyChanged();
                            // Both y axes are pinned to start at zero, use compact number labels
                            // and take a font from resources.
                            Iterable<ValueAxis> yAxisList = ArraysKt.listOf(
                                    new ValueAxis[]{barChart.getAxisLeft(), barChart.getAxisRight()});
                            Iterator yAxisIterator = yAxisList.iterator();
                            while (yAxisIterator.hasNext()) {
                                ValueAxis ax = (ValueAxis) yAxisIterator.next();
                                ax.granularityEnabled = true;
                                float minY = 0.0f;
                                ax.setMinimum(minY);
                                CompactNumberFormatter formatter4 = new CompactNumberFormatter();
                                ax.valueFormatter = formatter4;
                                ax.refresh();
                                Object fontObj = barChart.getResources().getFont(2131296259);
                                ax.typeface = (android.graphics.Typeface) fontObj;
                            }
                            LabelAxis xAxisObj = barChart.getXAxis();
                            int maxLabels = stackedData.size();
                            // One x label per point; passing false means the label count is not
                            // forced, so the chart may show fewer labels.
                            xAxisObj.setLabelCount(maxLabels, false);
                            barChart.setData(barDataEntries);
                            barChart.g();
                            barChart.invalidate();
                            barChart.requestLayout();
                        }
                    }

                    // The axis styling below runs for null, empty and filled data alike.
                    LabelAxis xAxis = barChart.getXAxis();
                    int textColor = ColorConstants.toArgb(ThemeColors.selectThumbColor(this.earlyNullCheck));

                    xAxis.textColor = textColor;
                    float xAxisWidth = 1.0f;
                    xAxis.gridLineWidth = xAxisWidth;
                    boolean highlightAxis = true;
                    xAxis.gridEnabled = highlightAxis;
                    xAxis.refresh();
                    xAxis.position = 2;
                    boolean posterize = false;
                    xAxis.axisLineEnabled = posterize;
                    ValueAxis leftYAxis = barChart.getAxisLeft();
                    int axisLabelColor = ColorConstants.toArgb(ThemeColors.selectThumbColor(this.earlyNullCheck));
                    leftYAxis.textColor = axisLabelColor;
                    leftYAxis.refresh();
                    float minimumYValue = 0.0f;
                    leftYAxis.setMinimum(minimumYValue);
                    leftYAxis.gridLineWidth = 1.0f;
                    leftYAxis.gridEnabled = highlightAxis;
                    // The right axis keeps a zero minimum, but its labels and line are hidden.
                    ChartAxis rightYAxis = barChart.getAxisRight();
                    rightYAxis.setMinimum(0.0f);
                    rightYAxis.labelsEnabled = false;
                    rightYAxis.axisLineEnabled = false;

                    barChart.setData(barChart.getBarData());
                    int maxValuesToLabel = 12;
                    barChart.setMaxVisibleValueCount(maxValuesToLabel);
                    // Highlight does not follow drag gestures, so highlighting a bar happens only
                    // through the selection listener path.
                    barChart.setHighlightPerDragEnabled(false);

                    LabelAxis barXAxis = barChart.getXAxis();
                    float bottomInset = Spacers.chartBottomInset;
                    float xAxisHeight = barXAxis.labelHeight;
                    // The x-axis label height in pixels is converted to dp by dividing by
                    // densityDpi/160, and then the fixed inset is added. On a 480 dpi screen the
                    // factor is 3, so a 36 px label height gives 12 plus the inset.
                    Resources res = (Resources) barChart.getContext().getResources();
                    android.util.DisplayMetrics dm = res.getDisplayMetrics();
                    int actualDpiInt = dm.densityDpi;
                    float actualDpi = (float) actualDpiInt;
                    float standardDpi = 160.0F;
                    float scaleFactor = actualDpi / standardDpi;
                    float requiredBottomSpace = xAxisHeight / scaleFactor;
                    float extraBottomOffset = requiredBottomSpace + bottomInset;
                    barChart.setExtraBottomOffset(extraBottomOffset);

                    barChart.invalidate();
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Draws two layered animated waves along the bottom edge
                    State particles = (State) this.primary;
                    State waveProgress = (State) this.secondary;
                    State shimmer = (State) this.tertiary;
                    DrawScope scope = (DrawScope) result;

                    // Nothing is drawn when the first state's value is not positive, or when the
                    // canvas has zero width or height. The packed size holds the width's float
                    // bits in the upper 32 bits and the height's in the lower 32.
                    if (!(((Number) particles.getValue()).floatValue() > 0.0f
                            && Float.intBitsToFloat((int) (scope.getSize() >> 32)) > 0.0f
                            && Float.intBitsToFloat((int) (scope.getSize() & 0xFFFFFFFFL)) > 0.0f)) {
                        return Unit.INSTANCE;
                    }

                    float maxWaveHeight = Float.intBitsToFloat((int) (scope.getSize() & 0xFFFFFFFFL));
                    float waveHeight = maxWaveHeight * 0.65f;
                    // Waves reach at most 65% of the canvas height, scaled by progress between 40%
                    // and 100%. Progress 0 gives 0.26 of the height and progress 1 gives 0.65.
                    float animatedHeight = (((Number) waveProgress.getValue()).floatValue() * 0.6f + 0.4f) * waveHeight;

                    LinearGradientBrush gradient = AppHelpers.createBrush(
                        this.earlyNullCheck ?
                            GradientConstants.darkAccentColors :
                            GradientConstants.lightAccentColors,
                        0.0f, 0.0f, 14);
                    // The flag picks the dark or light accent colors, along with a base alpha of
                    // 0.32 or 0.16.
                    float baseAlpha = this.earlyNullCheck ? 0.32f : 0.16f;

                    // Layer 0 is the front wave. Layer 1 is shifted half a cycle (pi), has a
                    // frequency of 2.2 instead of 1.5, is 30% lower, and is 40% more transparent.
                    for (int i = 0; i < 2; i++) {
                        float layer = i;
                        // The third state adds one full cycle of phase per unit of its value, so
                        // moving it from 0 to 1 scrolls the ripple by one period.
                        float wavePhase = 6.2831855f / 2 * layer + ((Number) shimmer.getValue()).floatValue() * 6.2831855f;
                        float frequency = 0.7f * layer + 1.5f;
                        float currentHeight = (1.0f - 0.3f * layer) * animatedHeight;

                        AndroidPath topWave = PathFactory.create();
                        AndroidPath bottomWave = PathFactory.create();
                        // The fill path starts at the bottom-left corner, follows the crest, and
                        // returns through the bottom-right corner before closing.
                        bottomWave.moveTo(0.0f, Float.intBitsToFloat((int) (scope.getSize() & 0xFFFFFFFFL)));

                        for (int j = 0; j < 65; j++) {
                            // Sixty-five samples at t = j/64 cover 0 to 1 inclusive, so the crest
                            // spans the full width.
                            float t = (float) j / 64;
                            // sin(pi t) tapers the wave to zero height at both edges and to full
                            // height in the middle.
                            float taper = (float) Math.sin(3.1415927f * t);
                            // The ripple is rescaled from -1..1 to 0..1, so the crest never dips
                            // below the bottom edge.
                            float ripple = (float) Math.sin(t * frequency * 6.2831855f - wavePhase) * 0.5f + 0.5f;

                            float x = Float.intBitsToFloat((int) (scope.getSize() >> 32)) * t;
                            float yTop = Float.intBitsToFloat((int) (scope.getSize() & 0xFFFFFFFFL))
                                    - taper * currentHeight * ripple;

                            if (j == 0) {
                                topWave.moveTo(x, yTop);
                            } else {
                                topWave.lineTo(x, yTop);
                            }

                            bottomWave.lineTo(x, yTop);
                        }

                        bottomWave.lineTo(Float.intBitsToFloat((int) (scope.getSize() >> 32)),
                                Float.intBitsToFloat((int) (scope.getSize() & 0xFFFFFFFFL)));
                        bottomWave.close();

                        float layerAlpha = (1.0f - layer * 0.4f) * (((Number) particles.getValue()).floatValue() * baseAlpha);
                        DrawScope.drawPathDefault(scope, bottomWave, gradient, layerAlpha, null, 56);

                        // Only the front layer gets stroked crest lines.
                        if (i == 0) {
                            // Strokes the wave crest, clipped to the filled area
                            DrawContextHandle canvas = scope.getDrawContext();
                            long drawId = canvas.size();
                            canvas.canvas().save();
                            try {
                                ((DrawContextHandle) ((DrawTransform) canvas.transform).drawContext).canvas().clipPath(bottomWave);

                                // Each spacing step gives a stroke width in dp, converted to
                                // pixels, and is paired by position with an alpha step. alphaSteps
                                // must hold at least as many entries as spacingSteps.
                                Iterator steps = GradientConstants.spacingSteps.iterator();
                                int index = 0;
                                while (steps.hasNext()) {
                                    Object step = steps.next();
                                    int nextIndex = index + 1;
                                    if (index < 0) {
                                        ArraysKt.throwIndexOverflow();
                                        throw null;
                                    }
                                    float offset = ((Number) step).floatValue();
                                    float spacing = scope.toPx(offset);
                                    Stroke spacedStyle = new Stroke(spacing, 0.0f, 0, 0, null, 30);

                                    float alpha = ((Number) GradientConstants.alphaSteps.get(index)).floatValue();
                                    DrawScope.drawPathDefault(scope, topWave, gradient,
                                            ((Number) particles.getValue()).floatValue() * alpha, spacedStyle, 48);
                                    index = nextIndex;
                                }
                            } finally {
                                // Restoring in finally pairs the save above even if drawing
                                // throws, so the clip does not affect later drawing.
                                CoroutineLauncher.restore(canvas, drawId);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Fills the same fields as the first constructor but takes the flag first and the index last,
     * and types the third object as a State, matching the wave case.
     */
    public ServiceUiHandler(boolean earlyNullCheck, Object primary, Object secondary, State tertiary, int methodIndex) {
        this.methodIndex = methodIndex;
        this.earlyNullCheck = earlyNullCheck;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }
}
