/*
 * Declares two message levels, INFORMATIONAL and ERROR, with no data or behavior.
 */
package app.ui.components2;

public enum MessageLevel {
    INFORMATIONAL,
    ERROR;
}
