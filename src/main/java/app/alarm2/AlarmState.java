/*
 * Abstract base for the three alarm states, Alarm, InsufficientData and Ok, each a singleton
 * subclass.
 */
package app.alarm2;

import kotlin.collections.ArraysKt;

public abstract class AlarmState {
    static {
        ArraysKt.asList(new AlarmState[]{
                AlarmStateAlarm.INSTANCE, AlarmStateInsufficientData.INSTANCE, AlarmStateOk.INSTANCE
        });
    }
}
