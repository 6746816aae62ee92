package app.epoxy;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;

import app.binding.FragmentViewBinding;
import app.ui3.ChartCardView;
import app.ui3.ChartMarkerView;
import app.ui3.CompactNumberFormatter;
import com.amazon.aws.console.mobile.miroza_aws.components.StackChartPoint;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stacked bar chart card. chartPoints and chartLabels are kept so a later label change can rebuild
 * the chart from the same data.
 */
public final class ChartStackBarView extends ChartCardView {

    public ChartStackBarView(Context context) {
        super(context);
    }

    public List chartPoints;

    public List chartLabels;

    /**
     * chartData.a holds the points and chartData.b the x-axis labels. A null point list clears the
     * chart; an empty one just redraws it.
     */
    public final void setChartData(is.j_2 chartData) {
        chartPoints = (List) chartData.a;
        chartLabels = (List) chartData.b;
        String mainDataLabel = dataLabel;

        mk.j_2[] axes = new mk.j_2[2];
        FragmentViewBinding viewBinding = this.binding;
        axes[0] = ((BarChart) viewBinding.chartBarView).getAxisLeft();
        BarChart chartBarView = (BarChart) viewBinding.chartBarView;
        axes[1] = chartBarView.getAxisRight();
        java.lang.Iterable yAxis = js.o_2.j(axes);

        ok.b_2 axisFormatter = new ok.b_2(chartLabels);
        mk.h_2 markerView = new ChartMarkerView(getContext(), axisFormatter);
        markerView.setChartView(chartBarView);
        chartBarView.f(null, false);
        chartBarView.setMarker(markerView);

        chartBarView.getXAxis().g = axisFormatter;

        // Clears axis state left from any earlier data before the new data is applied.
        for (Object element : yAxis) {
            mk.j_2 axis = (mk.j_2) element;
            axis.x.clear();
        }

        if (chartPoints == null) {
            nk.f_2 currentData = (nk.a_2) chartBarView.getData();
            if (currentData != null) {
                currentData.c();
            }

            chartBarView.d();
            chartBarView.g();
            chartBarView.invalidate();
            return;
        }

        if (chartPoints.isEmpty()) {
            chartBarView.d();
            invalidate();
            return;
        }

        ArrayList colors = new ArrayList();

        ArrayList entryList = new ArrayList(js.o_2.d(chartPoints, 10));
        Iterator it = chartPoints.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object item = it.next();
            int i2 = i + 1;
            if (i < 0) {
                js.o_2.o();
                throw null;
            }
            StackChartPoint stackChartPoint = (StackChartPoint) item;
            int i3 = 0;
            // Adds one color per stacked value, taken from the matching index of getColors(). A
            // point with three values needs at least three colors, or the lookup throws.
            for (float f : stackChartPoint.getValue()) {
                colors.add(Integer.valueOf(stackChartPoint.getColors()[i3]));
                i3++;
            }

            // The x position is the point's index: with three points the bars sit at 0, 1 and 2.
            entryList.add(new BarEntry(i, stackChartPoint.getValue()));
            i = i2;
        }
        nk.b_2 barDataSet = new nk.b_2(mainDataLabel, entryList);
        barDataSet.j = false;
        barDataSet.y = 255;
        barDataSet.t = getContext().getColor(2131099694);
        barDataSet.a = colors;

        nk.a_2 barData = new nk.a_2(new nk.b_2[]{barDataSet});

        // Bar width as a fraction of the x step, so each bar takes 40% of its slot.
        float f2 = 0.4f;

        nk.a_2 chartData2 = barData;
        chartData2.j = f2;
        chartData2.j();

        List chartAxisList = (List) js.o_2.j(new mk.j_2[]{chartBarView.getAxisLeft(), chartBarView.getAxisRight()});

        Iterator it2 = chartAxisList.iterator();

        while (it2.hasNext()) {
            Object item = it2.next();
            mk.j_2 axisBase = (mk.j_2) item;
            axisBase.u = true;
            // Both y-axes start at 0 so stacked bars rise from the baseline.
            axisBase.g(0.0F);
            axisBase.g = new CompactNumberFormatter(this, 1);
            axisBase.a();
            axisBase.d = (getResources().getFont(2131296259));
        }
        int size = chartPoints.size();
        // One x-axis label per point; false means the label count is not forced.
        chartBarView.getXAxis().h(size, false);

        chartBarView.setData(chartData2);
        chartBarView.b();
        chartBarView.g();
        chartBarView.invalidate();

        invalidate();
        requestLayout();
    }

    public String dataLabel;

    /**
     * Rebuilds the whole chart with the stored data so the new dataset label takes effect.
     */
    public final void setMainDataLabel(CharSequence mainDataLabel) {
        dataLabel = (mainDataLabel.toString());
        setChartData(new is.j_2(chartPoints, chartLabels));
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        getBackgroundView().setOnClickListener(clickListener);
    }

    public final void setValueSelectedListener(sk.d_2 valueSelectedListener) {
        getChartBarView().setOnChartValueSelectedListener(valueSelectedListener);
    }

    public void setTitle(CharSequence title) {
        if (!gt.q_2.M(title)) {
            getTextViewTitle().setText(title);
        } else {
            getTextViewTitle().setVisibility(8);
        }
    }

    /**
     * The last character of the subtitle is replaced by an image span. An empty or blank subtitle
     * hides the view instead, which avoids a start index of -1.
     */
    public void setSubtitle(CharSequence subtitle) {
        if (!gt.q_2.M(subtitle)) {
            ImageSpan chevronImageSpan = new ImageSpan(getContext(), 2131230970);
            SpannableString subtitleString = new SpannableString(subtitle);
            int start1 = subtitle.length() - 1;
            subtitleString.setSpan(chevronImageSpan, start1, subtitle.length(), 0);

            getTextViewSubtitle().setText(subtitleString);
        } else {
            getTextViewSubtitle().setVisibility(8);
        }
    }

    public void setIsEnabled(boolean isEnabled) {
    }

    public void setAccessoryTitle(CharSequence accessoryTitle) {
    }
}
