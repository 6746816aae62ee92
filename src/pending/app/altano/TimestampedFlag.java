/*
 * Immutable TimedItem that pairs an enabled flag with the long timestamp given at construction.
 */
package app.altano;

public final class TimestampedFlag extends TimedItem {
    public final boolean enabled;
    public final long timestamp;

    public TimestampedFlag(long timestamp, boolean enabled) {
        this.timestamp = timestamp;
        this.enabled = enabled;
    }
}
