// Charts stand-in (MPAndroidChart is served from JitPack, which this workplace does not reach): the chart's x/y animation phases; it shows values at once (phase 1).
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    protected float mPhaseY = 1f;
    protected float mPhaseX = 1f;

    public void animateX(int durationMillis) {
        mPhaseX = 1f;
    }

    public float getPhaseY() {
        return mPhaseY;
    }
}
