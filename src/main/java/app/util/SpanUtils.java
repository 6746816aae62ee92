/*
 * Helpers that test a Spanned for spans of one class and spread a total space evenly across
 * element positions.
 */
package app.util;

import android.text.Spanned;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class SpanUtils {
    public static final boolean hasSpanOfType(Spanned spanned, Class spanClass) {
        // nextSpanTransition returns the limit when no span of the class starts or ends before it,
        // so any smaller offset means such a span exists.
        return spanned.nextSpanTransition(-1, spanned.length(), spanClass) != spanned.length();
    }

    public static final float spaceAt(int totalElements, float totalSpace, int index) {
        if (totalElements == 1) {
            return 0.0f;
        }
        float spacePerElement = totalSpace / (totalElements - 1);
        IntRange range = RangesKt.until(0, totalElements);
        ArrayList offsets = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator it = range.iterator();
        while (it.hasNext()) {
            // Element i sits at i times the share; for example, 3 elements over 10f give 0, 5 and
            // 10. An index outside 0 until totalElements throws.
            offsets.add(Float.valueOf((float) ((IntIterator) it).nextInt() * spacePerElement));
        }
        return ((Number) offsets.get(index)).floatValue();
    }
}
