/*
 * Groups the three alarm state strings ALARM, INSUFFICIENT_DATA and OK as constants; the private
 * constructor leaves INSTANCE as the only object.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model;

public final class AlarmStateValues {
    public static final int $stable = 0;
    public static final String ALARM = "ALARM";
    public static final AlarmStateValues INSTANCE = new AlarmStateValues();
    public static final String INSUFFICIENT_DATA = "INSUFFICIENT_DATA";
    public static final String OK = "OK";

    private AlarmStateValues() {
    }
}
