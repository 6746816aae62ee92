/*
 * Exposes one shared ConfigDefaults instance, created once at class initialization.
 */
package analytics;

public final class ConfigDefaults {
    public static final ConfigDefaults instance;

    static {
        instance = new ConfigDefaults();
    }
}
