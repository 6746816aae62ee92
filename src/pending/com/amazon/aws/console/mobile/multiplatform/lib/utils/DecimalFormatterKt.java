/*
 * Formats doubles as fixed-point text with one or two decimals, optionally with comma thousands
 * separators. All the public helpers go through toFixedDecimalString, which rounds by scaling the
 * value to an integer. toTwoDecimalGroupedString then passes that text to groupThousands, which
 * inserts commas only into the part before the dot.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.utils;

import gt.q_2;
import gt.x_2;

import o3.d_2;

/**
 * Minimal cross-platform decimal formatter.
 */
public final class DecimalFormatterKt {
    /**
     * The array is indexed by the places count, so places must be 1 or 2; a larger value indexes
     * past the end.
     */
    private static final long[] TEN_POWERS = {1, 10, 100};

    public static final String toTwoDecimalString(double x) {
        return toFixedDecimalString(x, 2);
    }

    public static final String toOneDecimalString(double $this$toOneDecimalString) {
        return toFixedDecimalString($this$toOneDecimalString, 1);
    }

    public static final String toTwoDecimalGroupedString(double $this$toTwoDecimalGroupedString) {
        return groupThousands(toTwoDecimalString($this$toTwoDecimalGroupedString));
    }

    private static final String toFixedDecimalString(double x, int places) {
        if (places > 0) {
            long scale = TEN_POWERS[places];
            // Math.rint rounds to the nearest unit, and exact halves go to the even neighbour. For
            // example, 3.14159 with 2 places gives 314, whole 3 and remainder 14, so the result is
            // 3.14. By Java's cast rules, values beyond the long range clamp to Long.MAX_VALUE or
            // Long.MIN_VALUE.
            long num = (long) Math.rint(((double) scale) * x);
            long whole = num / scale;
            // Math.abs drops the sign of the remainder, so the minus can only come from the whole
            // part or from the prefix added below.
            String frac = q_2.S(places, String.valueOf(Math.abs(num % scale)));
            StringBuilder sbAppend = new StringBuilder().append(whole).append('.').append(frac);
            StringBuilder sbAppend2 = new StringBuilder();
            // A negative value that rounds to a zero whole part still needs its sign
            boolean negativeZero = num < 0;
            // A nonzero whole part already prints its own minus. For example, -2.5 with 1 place
            // gives whole -2 and remainder 5, so no extra sign is added. By contrast, -0.25 with 1
            // place gives num -2 and whole 0, so the prefix produces -0.2.
            if (whole != 0) {
                negativeZero = false;
            }
            return sbAppend2.append(negativeZero ? "-" : "").append(sbAppend).toString();
        }
        d_2.e("places must be > 0 (got " + places + ")");
        return null;
    }

    private static final String groupThousands(String fixed) {
        String intPart;
        String decPart;
        String str;
        // A leading minus is removed before grouping and put back at the front afterwards, so the
        // sign is never counted as a digit.
        boolean negative = x_2.t(fixed, "-", false);
        if (negative) {
            str = fixed.substring(1);
        } else {
            str = fixed;
        }
        // A negative dot means there is no fraction; the whole string is then grouped and decPart
        // stays empty.
        int dot = q_2.J(str, '.', 0, 6);
        if (dot >= 0) {
            intPart = str.substring(0, dot);
        } else {
            intPart = str;
        }
        if (dot >= 0) {
            decPart = str.substring(dot);
        } else {
            decPart = "";
        }
        StringBuilder sb = new StringBuilder();
        int len = intPart.length();
        int iLength = intPart.length();
        for (int i = 0; i < iLength; i++) {
            // A comma goes before each digit whose count of remaining digits is a multiple of
            // three. For 1234567, len is 7, so commas go before indexes 1 and 4, giving 1,234,567.
            if (i > 0 && (len - i) % 3 == 0) {
                sb.append(',');
            }
            sb.append(intPart.charAt(i));
        }
        return new StringBuilder().append(negative ? "-" : "").append(sb).append(decPart).toString();
    }
}
