/*
 * Singleton alarm type whose toString gives the label "MetricAlarm".
 */
package app.alarm2;

public final class MetricAlarm extends AlarmType {
    public static final MetricAlarm INSTANCE = new MetricAlarm();

    @Override
    public String toString() {
        return "MetricAlarm";
    }
}
