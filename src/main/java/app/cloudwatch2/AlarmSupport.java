/*
 * Holds one shared CloudWatchDirectionsType instance in the static Companion field.
 */
package app.cloudwatch2;

public abstract class AlarmSupport {
    public static final CloudWatchDirectionsType Companion = new CloudWatchDirectionsType();

}
