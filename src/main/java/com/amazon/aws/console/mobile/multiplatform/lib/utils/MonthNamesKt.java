/*
 * Converts a month number to a title-cased name using java.time.Month.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.utils;

import checks.ArgumentChecker;

import java.time.Month;
import java.util.Locale;

/**
 * Maps a 1-based month number to its capitalized English month name.
 * Numbers outside 1..12 are returned as plain digits.
 */
public final class MonthNamesKt {
    private static final int MONTHS_PER_YEAR = 12;

    public static final String monthName(int month) {
        // Out-of-range values, including 0 and negative numbers, return early as digits; for
        // example, 13 gives "13".
        if (month < 1 || month >= 13) {
            return String.valueOf(month);
        }
        if (!(1 <= month && month < 13)) {
            ArgumentChecker.fail("Failed requirement.");
            return null;
        }
        // For 3, name() gives MARCH, which is lowercased to march, and then the first letter is
        // uppercased to give March.
        String name = Month.of(month).name();
        // Locale.ROOT keeps the case mapping independent of the device locale.
        Locale locale = Locale.ROOT;
        String lowerCase = name.toLowerCase(locale);
        if (lowerCase.length() > 0) {
            String first = String.valueOf(lowerCase.charAt(0));
            String upperFirst = first.toUpperCase(locale);
            lowerCase = upperFirst + lowerCase.substring(1);
        }
        return lowerCase;
    }
}
