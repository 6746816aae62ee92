/*
 * Four kinds of error page: unsupported region, no internet, restart, default.
 */
package app.lorvolio;

public enum ErrorPageType {
    REGION_NOT_SUPPORTED,
    INTERNET_NOT_AVAILABLE,
    RESTART,
    DEFAULT
}
