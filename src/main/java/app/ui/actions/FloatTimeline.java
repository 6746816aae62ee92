/*
 * Contract for a float timeline that gives its value, velocity, duration and end value from a
 * start value.
 */
package app.ui.actions;

public interface FloatTimeline {

    float getTargetValue();

    float getValueAt(float start, long time);

    float getVelocityAt(float start, float v1, long time);

    long getDurationNanos(float start);

    float getValueAtEnd(float start, float end);
}
