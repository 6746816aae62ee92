/*
 * Declares a single no-argument run operation with no result.
 */
package app.codec2;

public interface Task {
    void run();
}
