/*
 * Two-valued switch state, OFF and ON, declared in that order.
 */
package app.lorvolio;

public enum ToggleState {
    OFF,
    ON
}
