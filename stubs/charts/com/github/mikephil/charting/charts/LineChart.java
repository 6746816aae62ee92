// Stand-in for MPAndroidChart's line chart (com.github.PhilJay:MPAndroidChart, served from JitPack,
// which this workplace does not reach): a chart view that keeps its line data, axes and legend and
// draws its lines with the line renderer.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.renderer.LineChartRenderer;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
    }
}
