// Stand-in for MPAndroidChart's bar chart (com.github.PhilJay:MPAndroidChart, served from JitPack,
// which this workplace does not reach): a plain View that the layouts inflate and the view
// bindings look up; it draws no chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BarChart extends View {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
