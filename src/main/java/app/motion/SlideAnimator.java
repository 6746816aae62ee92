/*
 * Starts a view translation animation whose axis and sign depend on the style fixed at
 * construction, and offers static float helpers for cube root and linear interpolation.
 */
package app.motion;

import android.view.View;
import android.view.ViewPropertyAnimator;

public final class SlideAnimator {

    public final int style;

    public SlideAnimator(int style) {
        this.style = style;
    }

    // Fast cube root: a bit-level first guess refined by two Newton steps.
    public static final float cbrt(float value) {
        float guess = Float.intBitsToFloat((int) ((Float.floatToRawIntBits(value) & 0x1ffffffffL) / 3) + 709952852);
        float refined = guess - (guess - value / (guess * guess)) * 0.33333334F;
        return refined - (refined - value / (refined * refined)) * 0.33333334F;
    }

    public static final float lerp(float start, float end, float fraction) {
        // Fraction 0 gives start and fraction 1 gives end; for example start 2, end 10 and
        // fraction 0.25 give 2.5 + 1.5 = 4.
        return fraction * end + (1 - fraction) * start;
    }

    public static final int lerpInt(int start, float fraction, int end) {
        // The scaled difference is rounded before it is added, so start 0, end 5 and fraction 0.5
        // give 3, because 2.5 rounds up.
        return start + (int) Math.round((double) (end - start) * fraction);
    }

    public final ViewPropertyAnimator animateTo(View view, int distance) {

        // Style 0 moves along Y, style 1 moves left on X by the distance, and any other style
        // moves right on X.
        switch (style) {
            case 0:
                return view.animate().translationY(distance);
            case 1:
                return view.animate().translationX(-distance);
            default:
                return view.animate().translationX(distance);
        }
    }
}
