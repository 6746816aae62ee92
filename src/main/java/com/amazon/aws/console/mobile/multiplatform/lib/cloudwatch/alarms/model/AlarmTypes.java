/*
 * Names the two alarm type strings, CompositeAlarm and MetricAlarm, as constants on a class that
 * only creates its own INSTANCE.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model;

public final class AlarmTypes {
    public static final int $stable = 0;
    public static final String COMPOSITE_ALARM = "CompositeAlarm";
    public static final AlarmTypes INSTANCE = new AlarmTypes();
    public static final String METRIC_ALARM = "MetricAlarm";

    private AlarmTypes() {
    }
}
