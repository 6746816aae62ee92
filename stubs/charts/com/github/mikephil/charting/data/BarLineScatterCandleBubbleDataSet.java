// Charts stand-in (MPAndroidChart is served from JitPack, which this workplace does not reach): the colour a selected value of a bar or line set is marked with.
package com.github.mikephil.charting.data;

import java.util.List;

public abstract class BarLineScatterCandleBubbleDataSet<T extends Entry> extends DataSet<T> {
    protected int mHighLightColor = 0xFFBBAA73;

    public BarLineScatterCandleBubbleDataSet(List<T> yVals, String label) {
        super(yVals, label);
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

}
