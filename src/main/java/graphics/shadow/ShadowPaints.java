/*
 * Holds the paints, path and black shadow colors that a shadow drawer reuses, so each instance
 * allocates them once. The gradient stop arrays are static and shared by every instance.
 */
package graphics.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPaints {
    public final Path shadowPath;

    public final Paint clearPaint;
    public final Paint outerPaint;
    public final Paint cornerPaint;
    public final Paint edgePaint;

    public final int startColor;
    public final int midColor;
    public final int endColor;

    public ShadowPaints() {
        shadowPath = new Path();

        clearPaint = new Paint();
        outerPaint = new Paint();

        // Dithered, filling
        cornerPaint = new Paint(Paint.DITHER_FLAG);
        cornerPaint.setStyle(Paint.Style.FILL);
        // Copied after the fill style is set, so the edge paint gets both dithering and fill.
        edgePaint = new Paint(cornerPaint);

        // Alpha 68 of 255 is about 27% opacity, then 20, then fully transparent.
        startColor = ColorUtils.setAlphaComponent(Color.BLACK, 68);
        midColor = ColorUtils.setAlphaComponent(Color.BLACK, 20);
        endColor = ColorUtils.setAlphaComponent(Color.BLACK, 0);

        outerPaint.setColor(startColor);
        clearPaint.setColor(Color.TRANSPARENT);
    }

    public static final float[] threeStopPositions = new float[] {0f, 0.5f, 1f};
    public static final int[] threeStopColors = new int[3];

    public static final float[] fourStopPositions = new float[] {0f, 0f, 0.5f, 1f};
    public static final int[] fourStopColors = new int[4];
}
