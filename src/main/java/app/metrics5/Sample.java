/*
 * Mutable record of one timestamped numeric value; both public fields start at zero.
 */
package app.metrics5;

public final class Sample {

    public long timestamp;
    public double value;
}
