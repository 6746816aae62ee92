package app.lorvolio;

/**
 * Holds one configuration object, which cannot be replaced after construction.
 */
public final class ConfigHolder {
    public final e.i_2 config;

    public ConfigHolder(e.i_2 config) {
        this.config = config;
    }
}
