/*
 * Refines the parent's nearest-point highlight for bar charts. If the chosen data set has more
 * than one stack value, it finds the bar entry under the touch and works out which segment of the
 * bar the touch y falls in. It then returns a highlight placed at that segment's upper end.
 * Distance is measured along x only, so the nearest bar is chosen by horizontal position, whatever
 * its height.
 */
package chart.highlight;

import cl.k_2;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;

public final class BarHighlighter extends ChartHighlighter {

    public BarHighlighter(final lk.a_2 chart) {
        super(chart);
    }

    @Override
    public Highlight getHighlight(final float x, final float y) {
        final Highlight high = super.getHighlight(x, y);
        if (high == null) {
            return null;
        }

        final lk.a_2 mChart = this.chart;
        final k_2 trans = mChart.U0;
        final uk.b_2 pos = uk.b_2.b(0.0, 0.0);
        trans.d(x, y, pos);

        final BarChart barChart = (BarChart) mChart;
        final nk.b_2 set = (nk.b_2) barChart.getBarData().d(high.e);

        // Only stacked bars need a stack index.
        if (set.u <= 1) {
            uk.b_2.c(pos);
            return high;
        }

        final float px = (float) pos.b;
        final float py = (float) pos.c;
        // Looks up the entry closest to the touch in value coordinates; if there is none, no
        // highlight is returned.
        final BarEntry entry = (BarEntry) set.f(px, py, 3);
        if (entry == null) {
            return null;
        }

        final float[] vals = entry.getYVals();
        // An entry without y values has no segments, so the parent's highlight is kept.
        if (vals == null) {
            return high;
        }

        final BarRange[] ranges = entry.getRanges();

        if (ranges.length > 0) {
            int stackIndex = 0;
            if (ranges.length != 0) {
                boolean inRange = false;
                // A touch is inside a segment when py is above from and at or below to. With
                // ranges [0,2] and [2,5], py 2 gives index 0 and py 3 gives index 1. A py above 5
                // falls to the last index, 1, and a py of 0 or below falls to 0.
                for (final BarRange range : ranges) {
                    if (py > range.from && py <= range.to) {
                        inRange = true;
                        break;
                    }
                    stackIndex++;
                }
                if (!inRange) {
                    // Above the top range picks the last stack entry, anything else the first.
                    stackIndex = Math.max(ranges.length - 1, 0);
                    if (!(py > ranges[stackIndex].to)) {
                        stackIndex = 0;
                    }
                }
            }

            // The segment's upper end, at the parent highlight's x, is converted to pixels to
            // place the returned highlight.
            final uk.b_2 pixels = barChart.j(set.d).c(high.a, ranges[stackIndex].to);

            final Highlight stackedHigh = new Highlight(entry.getX(), entry.getY(), (float) pixels.b, (float) pixels.c, high.e, stackIndex, high.g);
            uk.b_2.c(pixels);

            return stackedHigh;
        }

        // An entry with an empty ranges array produces no highlight.
        return null;
    }

    @Override
    public nk.c getChartData() {
        return ((BarChart) this.chart).getBarData();
    }

    @Override
    public float getDistance(final float x1, final float y1, final float x2, final float y2) {
        // The y values are ignored: points (10, 0) and (13, 400) are 3 apart.
        return Math.abs(x1 - x2);
    }
}
