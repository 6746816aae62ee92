/*
 * Holds the alarm display name strings All, InAlarm and OK as public static constants, reachable
 * directly or through the single INSTANCE.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model;

public final class AlarmDisplayNames {
    public static final int $stable = 0;
    public static final String ALL = "All";
    public static final String IN_ALARM = "InAlarm";
    public static final AlarmDisplayNames INSTANCE = new AlarmDisplayNames();
    public static final String OK = "OK";

    private AlarmDisplayNames() {
    }
}
