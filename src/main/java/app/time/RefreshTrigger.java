/*
 * Lists the causes that can start a refresh, with NONE for when none applies.
 */
package app.time;

public enum RefreshTrigger {
    USER_REFRESH,
    URL_UPDATE,
    INITIAL_LOAD,
    TIMEZONE_UPDATE,
    NONE;

    RefreshTrigger() {}
}
