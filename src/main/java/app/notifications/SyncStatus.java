/*
 * Four constants whose declaration order fixes their ordinals at 0 to 3, so reordering them
 * changes ordinal() and compareTo results.
 */
package app.notifications;

public enum SyncStatus {
    ZERO,
    SOME,
    UNKNOWN,
    ERROR
}
