/*
 * Holds date-time pattern strings written in the usual letter syntax for formatters.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.utils;

/**
 * Date/time format pattern constants
 */
public final class DateTimeFormatPatterns {
    public static final int $stable = 0;
    public static final DateTimeFormatPatterns INSTANCE = new DateTimeFormatPatterns();
    /**
     * The embedded newline puts month/day on one line and hour:minute on the next, for example
     * 03/14 and then 09:05.
     */
    public static final String MM_DD_N_HH_MM = "MM/dd\nHH:mm";
    /**
     * The quoted T is written literally between the date and the time.
     */
    public static final String YYYY_MM_DD_T_HH_MM_SS = "yyyy-MM-dd'T'HH:mm:ss";

    private DateTimeFormatPatterns() {
    }
}
