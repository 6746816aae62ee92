/*
 * Exposes one shared ActionLambda instance as the static field Companion.
 */
package app.notifications.ui;

public abstract class ConfigurationsConstants {
    public static final ActionLambda Companion = new ActionLambda();
}
