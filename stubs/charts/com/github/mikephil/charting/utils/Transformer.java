// Charts stand-in (MPAndroidChart is served from JitPack, which this workplace does not reach): maps chart values to pixels of the drawing area.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.Path;

public class Transformer {
    protected final Matrix mMatrixValueToPx = new Matrix();
    protected final ViewPortHandler mViewPortHandler;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** Values from xMin..xMin+deltaX and yMin..yMin+deltaY fill the drawing area, y upwards. */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        float scaleX = deltaX == 0f ? 1f : mViewPortHandler.getChartWidth() / deltaX;
        float scaleY = deltaY == 0f ? 1f : mViewPortHandler.getChartHeight() / deltaY;
        mMatrixValueToPx.reset();
        mMatrixValueToPx.postTranslate(-xChartMin, -yChartMin);
        mMatrixValueToPx.postScale(scaleX, -scaleY);
        mMatrixValueToPx.postTranslate(0f, mViewPortHandler.getChartHeight());
    }

    public void pathValueToPixel(Path path) {
        path.transform(mMatrixValueToPx);
    }
}
