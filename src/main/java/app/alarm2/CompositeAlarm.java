/*
 * Singleton alarm type whose toString gives the label "CompositeAlarm".
 */
package app.alarm2;

public final class CompositeAlarm extends AlarmType {
    public static final CompositeAlarm INSTANCE = new CompositeAlarm();

    @Override
    public String toString() {
        return "CompositeAlarm";
    }
}
