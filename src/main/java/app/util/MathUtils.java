/*
 * Static helpers over primitive numbers.
 */
package app.util;

public abstract class MathUtils {
    /**
     * The arithmetic shift is followed by a mask, so the result is always 0..31, even for negative
     * input; (992, 5) gives 31.
     */
    public static final int extractBits(int primaryValue, int shiftAmount) {
        return (primaryValue >> shiftAmount) & 31;
    }

    public static final double interpolate(double startValue, double x, float endValue, float startValue1) {
        double percentage = (startValue1 - x) / (startValue - x);
        return endValue * percentage;
    }
}
