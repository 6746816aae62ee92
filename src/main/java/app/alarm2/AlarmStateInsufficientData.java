/*
 * Singleton alarm state for insufficient data, whose toString gives the label "InsufficientData".
 */
package app.alarm2;

public final class AlarmStateInsufficientData extends AlarmState {
    public static final AlarmStateInsufficientData INSTANCE = new AlarmStateInsufficientData();

    @Override
    public String toString() {
        return "InsufficientData";
    }
}
