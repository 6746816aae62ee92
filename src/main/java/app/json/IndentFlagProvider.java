/*
 * Single-method contract answering whether a given integer flag is switched on.
 */
package app.json;

public interface IndentFlagProvider {
    boolean isEnabled(int flag);
}
