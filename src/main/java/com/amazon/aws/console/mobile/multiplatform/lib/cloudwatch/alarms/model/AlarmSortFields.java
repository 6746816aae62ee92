/*
 * Holds one string constant, the StateUpdatedTimestamp sort field name, on a class whose private
 * constructor leaves INSTANCE as its only object.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model;

public final class AlarmSortFields {
    public static final int $stable = 0;
    public static final AlarmSortFields INSTANCE = new AlarmSortFields();
    public static final String STATE_UPDATED_TIMESTAMP = "StateUpdatedTimestamp";

    private AlarmSortFields() {
    }
}
