/*
 * Declares two constants, DEFAULT and POSITIVE_ZERO, with no fields or methods.
 */
package app.ui.components2;

public enum ZeroDisplayMode {
    DEFAULT,
    POSITIVE_ZERO;
}
