// Charts stand-in (MPAndroidChart is served from JitPack, which this workplace does not reach): the bar sets of a bar chart and the bars' width.
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {
    private float mBarWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }

    /** The width of a bar, as a share of the space between two x values. */
    public void setBarWidth(float width) {
        mBarWidth = width;
    }

}
