/*
 * Renders a list of ChartPoint values as a single-series bar chart inside the inherited
 * BarChartMetricsView, and passes title, subtitle and listener setters on to that view's child
 * widgets. setChartData does all the drawing. It resets the marker, the x-axis formatter and the
 * limit lines, then either clears the chart (for a null or empty list) or builds one bar per point
 * and sizes both y axes from the series minimum and maximum. The data-set label comes from
 * mainDataLabelText, so setMainDataLabel re-runs setChartData on the stored list. That label must
 * be non-null before any call to setChartData.
 */
package app.epoxy;

import android.content.Context;
import android.view.View;

import app.ui3.BarChartMetricsView;
import app.ui3.CompactNumberFormatter;
import app.ui3.CostMarkerView;
import app.ui3.TimestampAxisFormatter;
import com.amazon.aws.console.mobile.miroza_aws.components.ChartPoint;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChartBarEventModel extends BarChartMetricsView {
    /**
     * Last list handed to setChartData, possibly null; it is kept so a label change can redraw the
     * same points.
     */
    public List chartData;
    /**
     * Legend label for the bar data set. setChartData dereferences it first, so a null here throws
     * NullPointerException before anything is drawn.
     */
    public String mainDataLabelText;

    public ChartBarEventModel(Context var1) {
        super(var1);
    }

    /**
     * The marker and x-axis formatter are rebuilt from the new list on every call, before the null
     * and empty checks, so even a cleared chart carries formatters built from the latest list.
     */
    public final void setChartData(List<ChartPoint> var1) {
        List var4;
        label61:
        {
            chartData = var1;
            String var2 = mainDataLabelText;
            // getClass() serves as the null check on the label and throws NullPointerException
            // when none is set.
            var2.getClass();
            YAxis var3 = ((BarChart) binding.firstView).getAxisLeft();
            YAxis yAxisRight = ((BarChart) binding.firstView).getAxisRight();
            var4 = CollectionsKt.listOf(new YAxis[]{var3, yAxisRight});
            // The same formatter instance labels the x axis and feeds the marker, so both read the
            // list passed in here.
            TimestampAxisFormatter var6 = new TimestampAxisFormatter(var1, this);
            MarkerView var7 = new CostMarkerView(this.getContext(), var6);
            // The marker is tied to the chart. Any existing highlight is dropped without calling
            // the selection listener (second argument false), then the marker and the x formatter
            // are installed.
            var7.setChartView((BarChart) binding.firstView);
            ((BarChart) binding.firstView).highlightValue(null, false);
            ((BarChart) binding.firstView).setMarker(var7);
            ((BarChart) binding.firstView).getXAxis().setValueFormatter(var6);

            YAxis var9;
            // Limit lines from an earlier call are removed from both axes on every call; nothing
            // in this class adds any.
            for (Iterator var8 = var4.iterator(); var8.hasNext(); var9.removeAllLimitLines()) {
                var9 = (YAxis) var8.next();
            }

            // For a non-null list, an empty one clears the chart and stops, and any other one is
            // drawn and returns. The clearing code after this block therefore runs only for null.
            if (var1 != null) {
                if (var1.isEmpty()) {
                    ((BarChart) binding.firstView).clear();
                    this.invalidate();
                    break label61;
                }

                // Each point becomes a BarEntry at x = its index and y = its value. For example,
                // values [5, 2, 9] give entries (0,5), (1,2), (2,9).
                ArrayList var15 = new ArrayList(CollectionsKt.collectionSizeOrDefault(var1, 10));
                int var10 = 0;

                for (Iterator var11 = var1.iterator(); var11.hasNext(); ++var10) {
                    Object var14 = var11.next();
                    // The index counter can only go negative after int overflow, in which case the
                    // Kotlin helper throws.
                    if (var10 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }

                    ChartPoint var17 = (ChartPoint) var14;
                    var15.add(new BarEntry((float) var10, var17.getValue()));
                }

                // One data set is labelled with mainDataLabelText. Values are not drawn on the
                // bars, and highlighted bars use full alpha with a colour resource separate from
                // the bar colour.
                BarDataSet var13 = new BarDataSet(var15, var2);
                var13.setDrawValues(false);
                var13.setHighLightAlpha(255);
                var13.setHighLightColor(this.getContext().getColor(2131099694));
                var13.setColor(this.getContext().getColor(2131099704));
                BarData var12 = new BarData(new BarDataSet[]{var13});
                // The bar width is 0.4 in x units, so with entries one unit apart each bar fills
                // 40% of its slot.
                var12.setBarWidth(0.4F);
                var12.notifyDataChanged();

                // Largest value of the series
                float var16;
                // Scans for the maximum value, and the strict less-than keeps the first of equal
                // maxima. A one-element list takes its only value. The 0 fallback covers an empty
                // iterator, which the isEmpty check above has already excluded.
                label70:
                {
                    Iterator var18 = var1.iterator();
                    Object var19;
                    if (!var18.hasNext()) {
                        var19 = null;
                    } else {
                        var19 = var18.next();
                        if (!var18.hasNext()) {
                            var16 = ((ChartPoint) var19).getValue();
                            break label70;
                        }

                        float var20 = ((ChartPoint) var19).getValue();

                        do {
                            Object var21 = var18.next();
                            float var22 = ((ChartPoint) var21).getValue();
                            if (Float.compare(var20, var22) < 0) {
                                var19 = var21;
                                var20 = var22;
                            }
                        } while (var18.hasNext());
                    }

                    ChartPoint var23 = (ChartPoint) var19;
                    if (var23 != null) {
                        var16 = var23.getValue();
                    } else {
                        var16 = 0.0F;
                    }
                }

                // Smallest value of the series
                float var17;
                // Same scan for the minimum, with greater-than in place of less-than.
                label51:
                {
                    Iterator var21 = var1.iterator();
                    Object var24;
                    if (!var21.hasNext()) {
                        var24 = null;
                    } else {
                        var24 = var21.next();
                        if (!var21.hasNext()) {
                            var17 = ((ChartPoint) var24).getValue();
                            break label51;
                        }

                        float var22 = ((ChartPoint) var24).getValue();

                        do {
                            Object var25 = var21.next();
                            float var26 = ((ChartPoint) var25).getValue();
                            if (Float.compare(var22, var26) > 0) {
                                var24 = var25;
                                var22 = var26;
                            }
                        } while (var21.hasNext());
                    }

                    ChartPoint var27 = (ChartPoint) var24;
                    if (var27 != null) {
                        var17 = var27.getValue();
                    } else {
                        var17 = 0.0F;
                    }
                }

                // A flat series gets its max raised by one. For example, [0.5, 0.5] makes max 1.5,
                // so the axis maximum is left automatic rather than pinned to 1.
                if (var16 == var17) {
                    var16 += 1.0F;
                }

                float var18;
                for (Iterator var23 = CollectionsKt.listOf(new YAxis[]{((BarChart) binding.firstView).getAxisLeft(), ((BarChart) binding.firstView).getAxisRight()}).iterator(); var23.hasNext(); ) {
                    var9 = (YAxis) var23.next();
                    // The axis floor is 0 unless the minimum is 0 or below, in which case it is
                    // the minimum: [3, 7] starts at 0 and [-4, 7] at -4. The ceiling is fixed at 1
                    // only when max < 1, so [0.2, 0.6] gives a 0 to 1 range; otherwise the chart
                    // library picks the ceiling.
                    if (var17 > 0.0F) {
                        var18 = 0.0F;
                    } else {
                        var18 = var17;
                    }

                    var9.setAxisMinimum(var18);
                    if (var16 < 1.0F) {
                        var9.setAxisMaximum(1.0F);
                    } else {
                        var9.resetAxisMaximum();
                    }

                    var9.setDrawAxisLine(false);
                    // Both axes get compact number labels, whole-unit steps, no axis line and a
                    // font resource.
                    var9.setValueFormatter(new CompactNumberFormatter(this, 0));
                    var9.setGranularity(1f);
                    var9.setTypeface(this.getResources().getFont(2131296259));
                }

                ((BarChart) binding.firstView).getXAxis().setLabelCount(var1.size(), false);
                ((BarChart) binding.firstView).setData(var12);
                ((BarChart) binding.firstView).notifyDataSetChanged();
                ((BarChart) binding.firstView).fitScreen();
                ((BarChart) binding.firstView).invalidate();
                // Both the chart and this outer view are invalidated and a layout pass is
                // requested, after the new data is set and fitScreen resets the viewport.
                this.invalidate();
                this.requestLayout();
                return;
            }

            // For null input, existing data values are cleared before the chart itself is cleared
            // and the viewport reset.
            BarData var14 = (BarData) ((BarChart) binding.firstView).getData();
            if (var14 != null) {
                var14.clearValues();
            }

            ((BarChart) binding.firstView).clear();
            ((BarChart) binding.firstView).fitScreen();
            ((BarChart) binding.firstView).invalidate();
        }

    }

    /**
     * Clicks go to the background view, not to the chart.
     */
    public final void setClickListener(View.OnClickListener var1) {
        this.getBackgroundView().setOnClickListener(var1);
    }

    public void setIsEnabled(boolean var1) {
    }

    /**
     * Stores the label text and redraws with the current chartData, so if chartData is still null
     * this clears the chart.
     */
    public final void setMainDataLabel(CharSequence var1) {
        var1.getClass();
        mainDataLabelText = var1.toString();
        setChartData(chartData);
    }

    public void setSubtitle(CharSequence var1) {
        var1.getClass();
        this.getTextViewSubtitle().setText(var1);
    }

    public void setTitle(CharSequence var1) {
        var1.getClass();
        this.getTextViewTitle().setText(var1);
    }

    /**
     * The bar selection listener goes on the view returned by getChartBarView.
     */
    public final void setValueSelectedListener(OnChartValueSelectedListener var1) {
        this.getChartBarView().setOnChartValueSelectedListener(var1);
    }

    public void setAccessoryTitle(CharSequence var1) {
    }
}
