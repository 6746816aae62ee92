package app.notifications.ui;

/**
 * Companion of {@link ConfigurationsCenterFactories}; it has no members of its own.
 */
public final class ConfigurationsCenterFactoriesCompanion {
}
