/*
 * Network conditions a piece of work can require, ranging from none to particular kinds of
 * connection.
 */
package work;

public enum NetworkType {
    NOT_REQUIRED,
    CONNECTED,
    UNMETERED,
    NOT_ROAMING,
    METERED,
    TEMPORARILY_UNMETERED
}
