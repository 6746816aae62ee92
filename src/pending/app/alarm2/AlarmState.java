package app.alarm2;

import collections.CollectionHelpers;

/**
 * Base for the three singleton alarm states listed in its static block.
 */
public abstract class AlarmState {
    static {
        CollectionHelpers.asList(new AlarmState[]{
                AlarmStateAlarm.INSTANCE, AlarmStateInsufficientData.INSTANCE, AlarmStateOk.INSTANCE
        });
    }
}
