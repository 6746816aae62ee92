/*
 * Holds one shared AnalyticsEventFactory as Companion, created once at class initialization.
 */
package analytics;

public abstract class AnalyticsEvents {
    public static final AnalyticsEventFactory Companion;

    static {
        Companion = new AnalyticsEventFactory();
    }
}
