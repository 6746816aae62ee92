package com.amazon.aws.console.mobile.multiplatform.lib.utils;

/**
 * Formats a count for display: [exceeds] above MAX_COUNT_TO_DISPLAY, "0" for negative counts.
 */
public final class NumberFormatterKt {
    public static final int MAX_COUNT_TO_DISPLAY = 50;

    public static final String displayCount(int i, String exceeds) {
        // Values from 51 up return the caller's text; exactly 50 is still shown as digits.
        if (i > 50) {
            return exceeds;
        }
        // Negative counts show as "0" and never as a minus sign.
        if (i < 0) {
            return "0";
        }
        return String.valueOf(i);
    }
}
