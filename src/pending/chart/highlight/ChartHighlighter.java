/*
 * Turns a touch position into the nearest chart Highlight. getHighlight maps the touch to an x
 * value. For each data set whose e flag is set, it collects the entries at that x, or at the
 * closest x if none match exactly, as candidates with pixel positions. It then keeps only
 * candidates on the axis whose points lie nearest the touch y. Of those, it returns the one with
 * the smallest getDistance below the chart's maximum highlight distance. Subclasses override
 * getChartData and getDistance, as BarHighlighter does.
 */
package chart.highlight;

import cl.k_2;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Iterator;

public class ChartHighlighter implements Highlighter {

    /**
     * Cleared and refilled by every getHighlight call; afterwards it holds that call's candidates.
     */
    public final ArrayList candidates;
    public final lk.a_2 chart;

    public ChartHighlighter(final lk.a_2 chart) {
        this.chart = chart;
        this.candidates = new ArrayList();
    }

    /**
     * Returns Float.MAX_VALUE when no highlight has the given axis. With candidates at y 100 on
     * axis 1 and y 300 on axis 2, a touch y of 250 gives 150 and 50, so axis 2 wins; ties also go
     * to axis 2.
     */
    public static float minDistance(final ArrayList highlights, final float value, final int axis) {
        float minDistance = Float.MAX_VALUE;
        for (int i = 0; i < highlights.size(); i++) {
            final Highlight high = (Highlight) highlights.get(i);
            if (high.g == axis) {
                final float d = Math.abs(high.d - value);
                minDistance = d < minDistance ? d : minDistance;
            }
        }
        return minDistance;
    }

    @Override
    public Highlight getHighlight(final float x, final float y) {
        final lk.a_2 chart = this.chart;
        final k_2 trans = chart.U0;
        final uk.b_2 pt = uk.b_2.b(0.0, 0.0);
        // Map the touch position to chart values.
        trans.d(x, y, pt);
        // Only the x value is used to select entries; the touch y is compared later, in pixel
        // space.
        final float xVal = (float) pt.b;
        uk.b_2.c(pt);
        final ArrayList candidates = this.candidates;
        candidates.clear();
        final nk.f_2 cdata = this.getChartData();
        if (cdata == null) {
            return null;
        }
        final int dataSetCount = cdata.e();
        for (int i = 0; i < dataSetCount; i++) {
            final nk.d_2 dataSet = cdata.d(i);
            // Data sets whose e flag is false add no candidates.
            if (dataSet.e) {
                final ArrayList unfilteredCandidates = new ArrayList();
                ArrayList entries = dataSet.d(xVal);
                if (entries.size() == 0) {
                    // No entry at that x: fall back to the entries at the closest x.
                    final Entry closest = dataSet.f(xVal, Float.NaN, 3);
                    if (closest != null) {
                        entries = dataSet.d(closest.getX());
                    }
                }
                if (entries.size() != 0) {
                    final Iterator iterator = entries.iterator();
                    while (iterator.hasNext()) {
                        Entry entry = (Entry) iterator.next();
                        final uk.b_2 cache = chart.j(dataSet.d).c(entry.getX(), entry.getY());
                        final Highlight unfilteredCandidate = new Highlight(entry.getX(), entry.getY(), (float) cache.b, (float) cache.c, i, dataSet.d);
                        unfilteredCandidates.add(unfilteredCandidate);
                    }
                }
                candidates.addAll(unfilteredCandidates);
            }
        }
        // When no data set yielded an entry, there is no highlight.
        if (candidates.isEmpty()) {
            return null;
        }
        qk.a_2 viewPortHandler = chart;
        // Only candidates on the axis closest to the touch are considered.
        int axis = minDistance(candidates, y, 1) < minDistance(candidates, y, 2) ? 1 : 2;
        // The search starts at the chart's maximum highlight distance, so a candidate at or beyond
        // it is never chosen and the result can be null.
        float closestDistance = viewPortHandler.getMaxHighlightDistance();
        Highlight closest = null;
        for (int i = 0; i < candidates.size(); i++) {
            final Highlight high = (Highlight) candidates.get(i);
            if (high.g == axis) {
                // getDistance gets the touch point and the candidate's c and d. With the default
                // metric, a candidate 3 across and 4 down is 5 away.
                final float cDistance = this.getDistance(x, y, high.c, high.d);
                // The strict comparison keeps the first of several equally distant candidates.
                if (cDistance < closestDistance) {
                    closest = high;
                    closestDistance = cDistance;
                }
            }
        }
        return closest;
    }

    public nk.c getChartData() {
        return this.chart.getData_2();
    }

    public float getDistance(final float x1, final float y1, final float x2, final float y2) {
        // Euclidean distance, e.g. (0,0) to (3,4) gives 5.
        return (float) Math.hypot(x1 - x2, y1 - y2);
    }
}
