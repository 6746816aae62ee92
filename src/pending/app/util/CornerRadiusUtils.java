/*
 * Works on packed long values. It compares them bit for bit, derives a width constraint from a
 * rounded float, and prints a corner radius whose two 32-bit halves hold float bits.
 */
package app.util;

import layout.Constraints;
import math.Rounding;

public abstract class CornerRadiusUtils {

    public static final boolean equalPacked(long j, long j2) {
        return j == j2;
    }

    public static final long scaleCornerRadius(float f, int i, long j, boolean z) {
        int maxWidth;
        // The width is capped at the constraint's max width only when the width is bounded and
        // either z is true or i is 2, 4 or 5. Otherwise the cap is Integer.MAX_VALUE.
        if (!z && i != 2 && i != 4 && i != 5 || !Constraints.hasBoundedWidth(j)) {
            maxWidth = Integer.MAX_VALUE;
        } else {
            maxWidth = Constraints.getMaxWidth(j);
        }
        // Example: min 10, cap 100 and f 42.6 give a width of 43. When the min equals the cap,
        // that value is used directly.
        return ConstraintsBuilder.create(0, Constraints.getMinWidth(j) != maxWidth ? Ranges.coerceIn(Rounding.roundToInt(f), Constraints.getMinWidth(j), maxWidth) : maxWidth, 0, Constraints.getMaxHeight(j));
    }

    public static String toCornerRadiusString(long j) {
        // The high and low 32-bit halves are compared as floats. NaN never equals itself, so a NaN
        // radius prints in the elliptical form.
        if (Float.intBitsToFloat((int) (j >> 32)) == Float.intBitsToFloat((int) (j & 0xffffffffL))) {
            return "CornerRadius.circular(" + FloatFormatter.format(Float.intBitsToFloat((int) (j >> 32))) + ")";
        }
        return "CornerRadius.elliptical(" + FloatFormatter.format(Float.intBitsToFloat((int) (j >> 32))) + ", " + FloatFormatter.format(Float.intBitsToFloat((int) (j & 0xffffffffL))) + ")";
    }
}
