/*
 * Singleton alarm state whose toString gives the label "Ok".
 */
package app.alarm2;

public final class AlarmStateOk extends AlarmState {
    public static final AlarmStateOk INSTANCE = new AlarmStateOk();

    @Override
    public String toString() {
        return "Ok";
    }
}
