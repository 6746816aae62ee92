/*
 * Singleton alarm state whose toString gives the label "Alarm".
 */
package app.alarm2;

public final class AlarmStateAlarm extends AlarmState {
    public static final AlarmStateAlarm INSTANCE = new AlarmStateAlarm();

    @Override
    public String toString() {
        return "Alarm";
    }
}
