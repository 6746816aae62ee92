/*
 * Empty class whose single instance NavigationRequest holds as Companion.
 */
package app.navigation;

public final class NavActionCompanion {
}
