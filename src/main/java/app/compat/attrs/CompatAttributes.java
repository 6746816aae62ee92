/*
 * Holds a one-element attribute id array as a static constant.
 */
package app.compat.attrs;

public abstract class CompatAttributes {
    public static final int[] attrs = {16842948};
}
