package app.alarm2;

import collections.CollectionHelpers;

/**
 * Base for the two singleton alarm types listed in its static block.
 */
public abstract class AlarmType {
    static {
        CollectionHelpers.asList(new AlarmType[]{
                CompositeAlarm.INSTANCE, MetricAlarm.INSTANCE}
        );
    }
}
