/*
 * Enumerates three named color schemes: Dark, Light and White.
 */
package app.ui2;

public enum ColorScheme {
    Dark,
    Light,
    White
}
