/*
 * Holds one ImageVector in a public static field, null until assigned.
 */
package app.support;

public abstract class PendingValueHolder {

    public static androidx.compose.ui.graphics.vector.ImageVector value;

}
