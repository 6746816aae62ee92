/*
 * Renders a stacked bar chart inside a BarChartMetricsView from a pair holding a point list and
 * x-axis labels, and shows a title and a subtitle that carries an image span. setChartData does
 * all of the chart work. It clears limit lines and any highlight. It then either empties the
 * chart, for null or empty points, or builds one stacked BarEntry per point with a flat color list
 * and styles both y-axes. setMainDataLabel stores the data-set label and re-runs setChartData with
 * the stored points, so a new label reaches the chart only through that rebuild.
 */
package app.epoxy;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;

import app.binding.FragmentViewBinding;
import app.ui3.BarChartMetricsView;
import app.ui3.CostMarkerView;
import app.ui3.CompactNumberFormatter;
import com.amazon.aws.console.mobile.miroza_aws.components.StackChartPoint;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChartStackBarView extends BarChartMetricsView {

    public ChartStackBarView(Context context) {
        super(context);
    }

    /**
     * Point list from the last setChartData pair; setMainDataLabel and the model's post-bind step
     * read it back to redraw.
     */
    public List chartPoints;

    public List chartLabels;

    /**
     * The pair's first element must be a list of StackChartPoint (or null) and its second the
     * label list for the x-axis formatter. Both are stored before anything else so that a later
     * rebuild reuses them.
     */
    public final void setChartData(kotlin.Pair chartData) {
        chartPoints = (List) chartData.getFirst();
        chartLabels = (List) chartData.getSecond();
        String mainDataLabel = dataLabel;

        YAxis[] axes = new YAxis[2];
        FragmentViewBinding viewBinding = this.binding;
        axes[0] = ((BarChart) viewBinding.firstView).getAxisLeft();
        BarChart chartBarView = (BarChart) viewBinding.firstView;
        axes[1] = chartBarView.getAxisRight();
        java.lang.Iterable yAxis = kotlin.collections.CollectionsKt.listOf(axes);

        IndexAxisValueFormatter axisFormatter = new IndexAxisValueFormatter(chartLabels);
        MarkerView markerView = new CostMarkerView(getContext(), axisFormatter);
        markerView.setChartView(chartBarView);
        // Clears any current highlight without calling the selection listener (second argument
        // false), so a marker for the old data is not left showing.
        chartBarView.highlightValue(null, false);
        chartBarView.setMarker(markerView);

        chartBarView.getXAxis().setValueFormatter(axisFormatter);

        // Limit lines are removed before the null and empty branches, so every path leaves both
        // y-axes without them.
        for (Object element : yAxis) {
            YAxis axis = (YAxis) element;
            axis.removeAllLimitLines();
        }

        // Null points wipe the existing data values as well as the chart, then fitScreen resets
        // zoom so the next data starts unzoomed.
        if (chartPoints == null) {
            ChartData currentData = (BarData) chartBarView.getData();
            if (currentData != null) {
                currentData.clearValues();
            }

            chartBarView.clear();
            chartBarView.fitScreen();
            chartBarView.invalidate();
            return;
        }

        // Empty points only clear the chart and redraw this view; zoom is left as it was.
        if (chartPoints.isEmpty()) {
            chartBarView.clear();
            invalidate();
            return;
        }

        ArrayList colors = new ArrayList();

        ArrayList entryList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(chartPoints, 10));
        Iterator it = chartPoints.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object item = it.next();
            int i2 = i + 1;
            // The counter turns negative only after Integer.MAX_VALUE points, and at that point
            // the Kotlin helper throws.
            if (i < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            StackChartPoint stackChartPoint = (StackChartPoint) item;
            int i3 = 0;
            // Each stacked segment gets one color, taken from the point's color array at the same
            // position, so getColors needs at least as many entries as getValue. Example: points
            // with values [3,2] and [5] and colors [a,b] and [c] give colors [a,b,c] and entries
            // BarEntry(0,[3,2]) and BarEntry(1,[5]).
            for (float f : stackChartPoint.getValue()) {
                colors.add(Integer.valueOf(stackChartPoint.getColors()[i3]));
                i3++;
            }

            // The point's index in the list is its x value, which lines up with the
            // IndexAxisValueFormatter label at the same index.
            entryList.add(new BarEntry(i, stackChartPoint.getValue()));
            i = i2;
        }
        // The label is the dataLabel captured at the start of this call, so a new label shows only
        // after setMainDataLabel rebuilds the chart.
        BarDataSet barDataSet = new BarDataSet(entryList, mainDataLabel);
        barDataSet.setDrawValues(false);
        barDataSet.setHighLightAlpha(255);
        barDataSet.setHighLightColor(getContext().getColor(2131099694));
        barDataSet.setColors(colors);

        BarData barData = new BarData(new BarDataSet[]{barDataSet});

        float barWidth = 0.4f;

        barData.setBarWidth(barWidth);
        barData.notifyDataChanged();

        List chartAxisList = (List) kotlin.collections.CollectionsKt.listOf(new YAxis[]{chartBarView.getAxisLeft(), chartBarView.getAxisRight()});

        Iterator it2 = chartAxisList.iterator();

        while (it2.hasNext()) {
            Object item = it2.next();
            YAxis axisBase = (YAxis) item;
            axisBase.setDrawAxisLine(true);
            // Both axes start at zero, and granularity 1 keeps tick labels at least one unit
            // apart.
            axisBase.setAxisMinimum(0.0F);
            axisBase.setValueFormatter(new CompactNumberFormatter(this, 1));
            axisBase.setGranularity(1f);
            axisBase.setTypeface(getResources().getFont(2131296259));
        }
        int size = chartPoints.size();
        // Asks for one x label per point; false lets the library place the ticks instead of
        // forcing exactly this count.
        chartBarView.getXAxis().setLabelCount(size, false);

        chartBarView.setData(barData);
        chartBarView.notifyDataSetChanged();
        chartBarView.fitScreen();
        chartBarView.invalidate();

        invalidate();
        requestLayout();
    }

    public String dataLabel;

    /**
     * mainDataLabel must be non-null. After storing it, the chart is rebuilt from the stored
     * points and labels, which takes the null branch and clears the chart if no data was set yet.
     */
    public final void setMainDataLabel(CharSequence mainDataLabel) {
        dataLabel = (mainDataLabel.toString());
        setChartData(new kotlin.Pair(chartPoints, chartLabels));
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        getBackgroundView().setOnClickListener(clickListener);
    }

    public final void setValueSelectedListener(OnChartValueSelectedListener valueSelectedListener) {
        getChartBarView().setOnChartValueSelectedListener(valueSelectedListener);
    }

    public void setTitle(CharSequence title) {
        if (!kotlin.text.StringsKt.isBlank(title)) {
            getTextViewTitle().setText(title);
            getTextViewTitle().setVisibility(View.VISIBLE);
        } else {
            getTextViewTitle().setVisibility(View.GONE);
        }
    }

    public void setSubtitle(CharSequence subtitle) {
        if (!kotlin.text.StringsKt.isBlank(subtitle)) {
            ImageSpan chevronImageSpan = new ImageSpan(getContext(), 2131230970);
            SpannableString subtitleString = new SpannableString(subtitle);
            // The subtitle is non-blank here, so its length is at least one. The image span
            // replaces its last character: for "Details" the span covers index 6 to 7.
            int start1 = subtitle.length() - 1;
            subtitleString.setSpan(chevronImageSpan, start1, subtitle.length(), 0);

            getTextViewSubtitle().setText(subtitleString);
            getTextViewSubtitle().setVisibility(View.VISIBLE);
        } else {
            getTextViewSubtitle().setVisibility(View.GONE);
        }
    }

    public void setIsEnabled(boolean isEnabled) {
    }

    public void setAccessoryTitle(CharSequence accessoryTitle) {
    }
}
