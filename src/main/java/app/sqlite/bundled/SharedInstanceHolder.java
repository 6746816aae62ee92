/*
 * Holds one shared SharedInstanceHolder in a static INSTANCE field.
 */
package app.sqlite.bundled;

public final class SharedInstanceHolder {
    public static final SharedInstanceHolder INSTANCE = new SharedInstanceHolder();
}
