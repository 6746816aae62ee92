package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.utils;

import java.util.List;

import kotlin.collections.CollectionsKt;


import app.util2.MiscUtils;

public final class ResourceCountUtils {
    public static final int INITIAL_LOAD_COUNT_THRESHOLD = 200;

    /**
     * Ascending order is required by getCountLabel, which stops at the first threshold above the
     * count.
     */
    private static final List<Integer> RESOURCE_LIMIT_COUNT_THRESHOLDS = CollectionsKt.listOf(200, 500, 800, 1_000, 2_000, 3_000, 4_000, 5_000, 10_000, 15_000);

    public static final ResourceCountUtils INSTANCE = new ResourceCountUtils();

    private ResourceCountUtils() {
    }

    /**
     * Returns a label from the first threshold strictly greater than count, so a count equal to a
     * threshold counts as having reached it. The thresholds must be in ascending order for the
     * first match to be the nearest one.
     */
    public final String getCountLabel(int count, List<Integer> thresholds) {
        // first threshold above the count; none means the count reached the last one
        Integer nextThreshold = null;
        for (Integer threshold : thresholds) {
            if (count < threshold) {
                nextThreshold = threshold;
                break;
            }
        }
        // No threshold exceeded the count, so the label is built from the last threshold in the
        // list.
        if (nextThreshold == null) {
            return CollectionsKt.last(thresholds) + "+";
        }
        return MiscUtils.appendInt(nextThreshold.intValue(), "<");
    }

    /**
     * Same boundary rule as getCountLabel with the single threshold 200: 199 gives "<200" and 200
     * gives "200+".
     */
    public final String getInitialLoadCountLabel(int count) {
        if (count < INITIAL_LOAD_COUNT_THRESHOLD) {
            return "<200";
        } else {
            return "200+";
        }
    }

    public final List<Integer> getRESOURCE_LIMIT_COUNT_THRESHOLDS() {
        return RESOURCE_LIMIT_COUNT_THRESHOLDS;
    }
}
