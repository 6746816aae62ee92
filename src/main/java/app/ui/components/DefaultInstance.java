/*
 * Provides one shared instance of an empty, stateless final class.
 */
package app.ui.components;

public final class DefaultInstance {
    public static final DefaultInstance Instance = new DefaultInstance();
}
