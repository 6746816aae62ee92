/*
 * Static helpers: fontWeightAdjustment reads the configuration's font weight adjustment behind
 * API-level and undefined-value guards. The index checks test an element index or a start/end
 * range against a size and throw IndexOutOfBoundsException with a message naming the failing
 * bound. checkPositionIndexes gets its per-bound messages from badPositionIndex, and a negative
 * size reaching the message step goes to ArgumentChecker.fail.
 */
package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import checks.ArgumentChecker;
import app.util2.MiscUtils;

public abstract class CompatUtils {
    /**
     * Returns 0 for a null context, for releases before API 31 where the field does not exist, or
     * when the value is the undefined marker.
     */
    public static final int fontWeightAdjustment(Context context) {
        // The SDK test is evaluated first, and && short-circuits, so releases without the field
        // never read it.
        if (context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && context.getResources().getConfiguration().fontWeightAdjustment != Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED) {
            return context.getResources().getConfiguration().fontWeightAdjustment;
        }
        return 0;
    }

    /**
     * Requires 0 <= index < size. A negative index is reported first. A negative size goes through
     * ArgumentChecker.fail rather than an index exception.
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            String format;
            if (index >= 0) {
                if (size >= 0) {
                    // Example: index 5 and size 3 fail index >= size and give the 'must be less
                    // than size' message filled with 5 and 3.
                    format = StringFormatter.lenientFormat("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
                } else {
                    ArgumentChecker.fail(MiscUtils.appendInt(size, "negative size: "));
                    // This return keeps format definitely assigned for the throw below; if fail
                    // returns, the call ends without an exception.
                    return;
                }
            } else {
                format = StringFormatter.lenientFormat("%s (%s) must not be negative", "index", Integer.valueOf(index));
            }
            throw new IndexOutOfBoundsException(format);
        }
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            // A start outside 0..size is reported first, then an end outside 0..size, otherwise
            // end < start. Example: start 2, end 1, size 5 gives the 'must not be less than start
            // index' message with 1 and 2.
            throw new IndexOutOfBoundsException(start >= 0 && start <= size ? (end >= 0 && end <= size) ? StringFormatter.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start)) : badPositionIndex(end, "end index", size) : badPositionIndex(start, "start index", size));
        }
    }

    public static String badPositionIndex(int index, String desc, int size) {
        if (index < 0) {
            return StringFormatter.lenientFormat("%s (%s) must not be negative", desc, Integer.valueOf(index));
        }
        if (size >= 0) {
            // Example: index 7, desc "end index" and size 5 give the 'must not be greater than
            // size' message with 7 and 5.
            return StringFormatter.lenientFormat("%s (%s) must not be greater than size (%s)", desc, Integer.valueOf(index), Integer.valueOf(size));
        }
        ArgumentChecker.fail(MiscUtils.appendInt(size, "negative size: "));
        return null;
    }
}
