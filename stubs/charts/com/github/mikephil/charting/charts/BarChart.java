// Stand-in for MPAndroidChart's bar chart (com.github.PhilJay:MPAndroidChart, served from JitPack,
// which this workplace does not reach): a chart view that keeps its bar data, axes and legend; it
// draws no bars.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
