/*
 * Two constants, EXACT and INEXACT, with no fields or behavior.
 */
package size;

public enum Precision {
    EXACT,

    INEXACT;
}
