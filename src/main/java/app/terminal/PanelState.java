/*
 * Two constants, Opened then Closed, in that ordinal order.
 */
package app.terminal;

public enum PanelState {
    Opened,
    Closed
}
