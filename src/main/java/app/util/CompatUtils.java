package app.util;

import android.content.Context;
import android.os.Build;
import checks.ArgumentChecker;
import app.util2.MiscUtils;

public abstract class CompatUtils {
    /**
     * Returns 0 for a null context, for releases before API 31 where the field does not exist, or
     * when the value is Integer.MAX_VALUE, the undefined marker.
     */
    public static final int fontWeightAdjustment(Context context) {
        if (context != null && Build.VERSION.SDK_INT >= 31
                && context.getResources().getConfiguration().fontWeightAdjustment != Integer.MAX_VALUE) {
            return context.getResources().getConfiguration().fontWeightAdjustment;
        }
        return 0;
    }

    /**
     * Requires 0 <= i < i2. A negative index is reported first. A negative size goes through
     * ArgumentChecker.fail rather than an index exception.
     */
    public static void checkElementIndex(int i, int i2) {
        if (i < 0 || i >= i2) {
            String format;
            if (i >= 0) {
                if (i2 >= 0) {
                    format = StringFormatter.lenientFormat("%s (%s) must be less than size (%s)", "index", Integer.valueOf(i), Integer.valueOf(i2));
                } else {
                    ArgumentChecker.fail(MiscUtils.appendInt(i2, "negative size: "));
                    return;
                }
            } else {
                format = StringFormatter.lenientFormat("%s (%s) must not be negative", "index", Integer.valueOf(i));
            }
            throw new IndexOutOfBoundsException(format);
        }
    }

    /**
     * Requires 0 <= start <= end <= size. The message blames the start first, then the end, then
     * their order. For example, (2, 1, 5) reports end index 1 below start index 2.
     */
    public static void checkPositionIndexes(int i, int i2, int i3) {
        if (i < 0 || i2 < i || i2 > i3) {
            throw new IndexOutOfBoundsException(i >= 0 && i <= i3 ? (i2 >= 0 && i2 <= i3) ? StringFormatter.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i)) : badPositionIndex(i2, "end index", i3) : badPositionIndex(i, "start index", i3));
        }
    }

    public static String badPositionIndex(int i, String str, int i2) {
        if (i < 0) {
            return StringFormatter.lenientFormat("%s (%s) must not be negative", str, Integer.valueOf(i));
        }
        if (i2 >= 0) {
            return StringFormatter.lenientFormat("%s (%s) must not be greater than size (%s)", str, Integer.valueOf(i), Integer.valueOf(i2));
        }
        ArgumentChecker.fail(MiscUtils.appendInt(i2, "negative size: "));
        return null;
    }
}
