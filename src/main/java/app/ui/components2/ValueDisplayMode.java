/*
 * Two display modes; DrawCardIcon switches the mode it was passed to Numerical once it draws.
 */
package app.ui.components2;

public enum ValueDisplayMode {
    Numerical,
    Default
}
