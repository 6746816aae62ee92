// Charts stand-in (MPAndroidChart is served from JitPack, which this workplace does not reach): the colour value that means "no colour set".
package com.github.mikephil.charting.utils;

public class ColorTemplate {
    public static final int COLOR_NONE = 0x00112233;
}
