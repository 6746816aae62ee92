/*
 * Device-name validation failures; buildErrorSpannable relies on their ordinal order.
 */
package app.devicename;

public enum DeviceNameError {
    BLANK,
    ALLOWED_CHARS,
    MAX_CHAR_LIMIT;

    DeviceNameError() {
    }
}
