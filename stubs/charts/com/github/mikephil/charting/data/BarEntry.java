// Stand-in for MPAndroidChart's bar value (com.github.PhilJay:MPAndroidChart, served from JitPack,
// which this workplace does not reach): a chart point of one bar.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
