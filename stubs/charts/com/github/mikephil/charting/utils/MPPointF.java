// Charts stand-in (MPAndroidChart is served from JitPack, which this workplace does not reach): an (x, y) point or offset in pixels.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
