/*
 * Four item kinds, each holding an integer code from 0 to 3 that getSize returns.
 */
package app.util;

public enum ItemType implements SizedValue {
    TYPE_UNKNOWN(0),
    TYPE_THIN(1),
    TYPE_THICK(2),
    TYPE_GMV(3);

    public final int code;

    ItemType(int code) {
        this.code = code;
    }

    @Override
    public final int getSize() {
        return code;
    }
}
