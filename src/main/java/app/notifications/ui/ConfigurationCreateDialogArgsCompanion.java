package app.notifications.ui;

/**
 * Companion of {@link ConfigurationCreateDialogArgs}; its fromBundle is a static of the args class, so it holds nothing.
 */
public final class ConfigurationCreateDialogArgsCompanion {
}
