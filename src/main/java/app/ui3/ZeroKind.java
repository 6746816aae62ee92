/*
 * Two-constant enum; ordinals are Undefined 0 and PositiveZero 1.
 */
package app.ui3;

public enum ZeroKind {
    Undefined,
    PositiveZero
}
