/*
 * Holds one shared Component2 instance in the static Companion field.
 */
package app.cloudwatch2;

public abstract class AlarmConstants {
    public static final Component2 Companion = new Component2();
}
