// Stand-in for MPAndroidChart's line chart (com.github.PhilJay:MPAndroidChart, served from JitPack,
// which this workplace does not reach): a plain View that the layouts inflate and the view
// bindings look up; it draws no chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LineChart extends View {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
