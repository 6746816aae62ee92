/*
 * Declares a single no-argument reset operation for implementers.
 */
package app.codec2;

public interface Resettable {
    void reset();
}
