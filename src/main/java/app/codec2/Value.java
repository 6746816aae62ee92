/*
 * Marker type for values, with one shared empty-array constant.
 */
package app.codec2;

public interface Value {
    public static final Value[] EMPTY = new Value[0];
}
