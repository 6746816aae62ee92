/*
 * Exposes one shared MetricsListenerDefaults instance, created once at class initialization.
 */
package analytics;

public final class MetricsListenerDefaults {
    public static final MetricsListenerDefaults instance;

    static {
        instance = new MetricsListenerDefaults();
    }
}
