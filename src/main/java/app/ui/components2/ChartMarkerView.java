/*
 * Shows a chart marker with the entry's formatted x label and its y value as a dollar amount, and
 * places it beside the point. refreshContent fills both text views, stores the entry's truncated x
 * and y in xIndex and yIndex, and shows one of the two side indicators. getOffset reads those same
 * fields, so it reflects whichever entry was refreshed last.
 */
package app.ui.components2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.Arrays;
import java.util.Objects;

public final class ChartMarkerView extends MarkerView {
    public final IndexAxisValueFormatter formatter;
    public final int chartWidth;
    public final float chartHeight;
    public final TextView valueText;
    public final TextView labelText;
    public final View leftIndicator;
    public final View rightIndicator;
    /**
     * Written only by refreshContent and read by getOffset; both stay 0 until the first refresh.
     */
    public int xIndex;
    public int yIndex;
    public final double edgeRatio;

    public ChartMarkerView(Context context, IndexAxisValueFormatter formatter, int chartWidth, float chartHeight) {
        super(context, 2131558622);

        this.formatter = formatter;
        this.chartWidth = chartWidth;
        this.chartHeight = chartHeight;
        // The views are looked up in the layout passed to the MarkerView constructor, and
        // requireNonNull fails at construction if any of them is absent.
        View findViewById = findViewById(2131362680);
        Objects.requireNonNull(findViewById);
        this.valueText = (TextView) findViewById;
        View findViewById2 = findViewById(2131362677);
        Objects.requireNonNull(findViewById2);
        this.labelText = (TextView) findViewById2;
        View findViewById3 = findViewById(2131362735);
        Objects.requireNonNull(findViewById3);
        this.leftIndicator = findViewById3;
        View findViewById4 = findViewById(2131362736);
        Objects.requireNonNull(findViewById4);
        this.rightIndicator = findViewById4;
        this.edgeRatio = 0.19d;
    }

    @Override
    public final void refreshContent(Entry e, Highlight highlight) {
        String it = this.formatter.getFormattedValue(e.getX());
        this.labelText.setText(kotlin.text.StringsKt.replace(it, "\n", " ", false));
        // Formats to two decimals in the default locale, so y = 3.456 gives "$3.46".
        this.valueText.setText("$".concat(String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(e.getY())}, 1))));
        this.xIndex = (int) e.getX();
        this.yIndex = (int) e.getY();
        // chartWidth / 2 is integer division, so with chartWidth 401 the split is at 200, and x =
        // 199 shows the left indicator.
        if (((float) this.xIndex) < ((float) (this.chartWidth / 2))) {
            this.leftIndicator.setVisibility(View.VISIBLE);
            this.rightIndicator.setVisibility(View.GONE);
        } else {
            this.leftIndicator.setVisibility(View.GONE);
            this.rightIndicator.setVisibility(View.VISIBLE);
        }
        super.refreshContent(e, null);
    }

    @Override
    public MPPointF getOffset() {
        double leftEdgeLimit = (double) (-getWidth());
        double rightEdgeLimit = (double) getWidth();
        float halfHeight = (float) (-getHeight());
        double tx;
        // With a marker width of 100, a left-half entry gives tx = -19 and a right-half entry
        // gives -100 + 19 = -81, so the marker lies mostly to the right or mostly to the left of
        // the point.
        if (((float) this.xIndex) < this.chartWidth / 2) {
            tx = -(this.edgeRatio * getWidth());
        } else {
            tx = (rightEdgeLimit * this.edgeRatio) + leftEdgeLimit;
        }
        float ty;
        // A y above half of chartHeight gives 0; otherwise the offset is the whole negated marker
        // height, not half of it, which moves the marker up by its own height.
        if (((float) this.yIndex) > this.chartHeight / 2) {
            ty = 0.0f;
        } else {
            ty = halfHeight;
        }
        return new MPPointF((float) tx, ty);
    }
}
