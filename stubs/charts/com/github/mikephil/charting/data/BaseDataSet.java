// Charts stand-in (MPAndroidChart is served from JitPack, which this workplace does not reach): a data set's label, colours and value-drawing flag.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDataSet<T extends Entry> {
    protected List<Integer> mColors;
    private String mLabel = "DataSet";
    protected boolean mDrawValues = true;

    public BaseDataSet(String label) {
        mColors = new ArrayList<>();
        mColors.add(0xFF8CEAFF);
        mLabel = label;
    }

    public String getLabel() {
        return mLabel;
    }

    public int getColor() {
        return mColors.get(0);
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    public void setColor(int color) {
        mColors = new ArrayList<>();
        mColors.add(color);
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }
}
