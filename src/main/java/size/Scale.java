/*
 * Two constants, FILL and FIT, declared in that ordinal order.
 */
package size;

public enum Scale {
    FILL,
    FIT
}
