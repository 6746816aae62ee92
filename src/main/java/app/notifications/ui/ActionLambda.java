package app.notifications.ui;

/**
 * Companion of {@link ConfigurationsConstants}; it has no members of its own.
 */
public final class ActionLambda {
}
