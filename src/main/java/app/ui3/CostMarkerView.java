package app.ui3;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.amazon.aws.console.mobile.R;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Marker of a bar chart whose x values are point indexes: shows the x label the chart's formatter
 * gives and the value as dollars, with the indicator on the side facing the chart's middle, as
 * app.ui.components2.ChartMarkerView does for a known chart size. Here the size is the selected
 * chart's own: its entry count and its largest value.
 */
public final class CostMarkerView extends MarkerView {
    public final ValueFormatter formatter;
    public final TextView valueText;
    public final TextView labelText;
    public final View leftIndicator;
    public final View rightIndicator;
    public int xIndex;
    public int yIndex;
    public final double edgeRatio = 0.19d;

    public CostMarkerView(Context context, ValueFormatter formatter) {
        super(context, R.layout.res_7f0d00de);
        this.formatter = formatter;
        this.valueText = findViewById(R.id.res_7f0a0378);
        this.labelText = findViewById(R.id.res_7f0a0375);
        this.leftIndicator = findViewById(R.id.res_7f0a03af);
        this.rightIndicator = findViewById(R.id.res_7f0a03b0);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        labelText.setText(formatter.getFormattedValue(e.getX()).replace("\n", " "));
        valueText.setText("$".concat(String.format("%.2f", e.getY())));
        xIndex = (int) e.getX();
        yIndex = (int) e.getY();
        boolean leftHalf = xIndex < chartEntryCount() / 2;
        leftIndicator.setVisibility(leftHalf ? View.VISIBLE : View.GONE);
        rightIndicator.setVisibility(leftHalf ? View.GONE : View.VISIBLE);
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        double tx = xIndex < chartEntryCount() / 2 ? -(edgeRatio * getWidth()) : (getWidth() * edgeRatio) - getWidth();
        Chart chart = getChartView();
        float ty = chart != null && chart.getData() != null && yIndex > chart.getData().getYMax() / 2 ? 0f : -getHeight();
        return new MPPointF((float) tx, ty);
    }

    private int chartEntryCount() {
        Chart chart = getChartView();
        if (chart == null || chart.getData() == null || chart.getData().getDataSetCount() == 0) {
            return 0;
        }
        return ((com.github.mikephil.charting.data.DataSet<?>) chart.getData().getDataSets().get(0)).getEntryCount();
    }
}
