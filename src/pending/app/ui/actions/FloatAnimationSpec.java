/*
 * Float animation spec built on three primitives: the duration, and the value and velocity at a
 * play time, each computed from initial value, target and initial velocity.
 */
package app.ui.actions;

public interface FloatAnimationSpec extends VectorizedAnimationSpec {
    @Override
    default VectorizedAnimation toVectorizedSpec(AdjacencyRules rules) {
        return new com.google.firebase.messaging.v_2(this);
    }

    /**
     * Evaluates the value at the end of the full duration for the same inputs.
     */
    default float getValueAtTime(float initialValue, float endValue, float velocity) {
        return getValueFromNanos(initialValue, endValue, velocity, getDurationNanos(initialValue, endValue, velocity));
    }

    long getDurationNanos(float initialValue, float targetValue, float initialVelocity);

    float getValueFromNanos(float initialValue, float targetValue, float initialVelocity, long playTimeNanos);

    float getVelocityFromNanos(float initialValue, float targetValue, float initialVelocity, long playTimeNanos);
}
