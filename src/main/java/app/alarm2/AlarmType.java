/*
 * Abstract base for the two alarm kinds, CompositeAlarm and MetricAlarm, each a singleton
 * subclass.
 */
package app.alarm2;

import kotlin.collections.ArraysKt;

public abstract class AlarmType {
    static {
        ArraysKt.asList(new AlarmType[]{
                CompositeAlarm.INSTANCE, MetricAlarm.INSTANCE}
        );
    }
}
