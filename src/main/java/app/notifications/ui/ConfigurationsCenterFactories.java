/*
 * Holds one static companion instance that every caller shares.
 */
package app.notifications.ui;

public abstract class ConfigurationsCenterFactories {
    public static final ConfigurationsCenterFactoriesCompanion Companion = new ConfigurationsCenterFactoriesCompanion();
}
