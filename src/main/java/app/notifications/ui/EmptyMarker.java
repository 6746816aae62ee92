/*
 * Declares an empty, final class that has no members or behavior.
 */
package app.notifications.ui;

public final class EmptyMarker {
}
