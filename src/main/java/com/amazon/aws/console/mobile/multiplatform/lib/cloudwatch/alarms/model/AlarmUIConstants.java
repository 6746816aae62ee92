/*
 * Holds an initial page index of zero and a search debounce of 1000 milliseconds, which is one
 * second.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model;

public final class AlarmUIConstants {
    public static final int $stable = 0;
    public static final AlarmUIConstants INSTANCE = new AlarmUIConstants();
    public static final int INITIAL_PAGE = 0;
    public static final long SEARCH_DEBOUNCE_MS = 1000;

    private AlarmUIConstants() {
    }
}
