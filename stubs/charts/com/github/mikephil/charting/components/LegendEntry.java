// Charts stand-in (MPAndroidChart is served from JitPack, which this workplace does not reach): one legend row (label, form, size, colour).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.ColorTemplate;

public class LegendEntry {
    public String label;
    public Legend.LegendForm form = Legend.LegendForm.DEFAULT;
    public float formSize = Float.NaN;
    public float formLineWidth = Float.NaN;
    public int formColor = ColorTemplate.COLOR_NONE;

    public LegendEntry() {
    }

    public LegendEntry(String label, Legend.LegendForm form, float formSize, float formLineWidth, int formColor) {
        this.label = label;
        this.form = form;
        this.formSize = formSize;
        this.formLineWidth = formLineWidth;
        this.formColor = formColor;
    }
}
