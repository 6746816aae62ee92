// Charts stand-in (MPAndroidChart is served from JitPack, which this workplace does not reach): turns a chart value into the text an axis label or marker shows.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
