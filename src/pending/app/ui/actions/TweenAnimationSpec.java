/*
 * Fixed-length eased tween. After the delay, the value moves from initial to target along easing
 * over durationMillis. Initial velocity is ignored except when no time has passed.
 */
package app.ui.actions;

public final class TweenAnimationSpec implements FloatAnimationSpec {

    public final Easing easing;
    public final int durationMillis;
    public final long durationNanos;
    public final long delayNanos;

    public TweenAnimationSpec(int durationMillis, int delayMillis, Easing easing) {
        this.durationMillis = durationMillis;

        this.easing = easing;
        // Millisecond inputs are widened to long before scaling, so 3,000 ms becomes 3,000,000,000
        // ns without int overflow.
        this.durationNanos = durationMillis * 1000000L;
        this.delayNanos = delayMillis * 1000000L;
    }

    @Override
    public final long getDurationNanos(float f, float f2, float f3) {
        return this.delayNanos + this.durationNanos;
    }

    @Override
    public final float getVelocityFromNanos(float initialValue, float targetValue, float initialVelocity, long playTimeNanos) {
        long playTime = playTimeNanos - this.delayNanos;
        if (playTime < 0L) {
            playTime = 0L;
        }
        long clampedTime = this.durationNanos;
        if (playTime <= clampedTime) {
            clampedTime = playTime;
        }
        if (clampedTime == 0L) {
            return initialVelocity;
        }
        // Velocity is a backward difference over the last millisecond, multiplied by 1000 to give
        // units per second. At zero elapsed time the initial velocity is returned instead.
        float previous = getValueFromNanos(initialValue, targetValue, initialVelocity, this.delayNanos + clampedTime - 1000000L);
        return (getValueFromNanos(initialValue, targetValue, initialVelocity, this.delayNanos + clampedTime) - previous) * 1000.0F;
    }

    @Override
    public final float getValueFromNanos(float initialValue, float targetValue, float initialVelocity, long playTimeNanos) {
        long playTime = playTimeNanos - this.delayNanos;
        if (playTime < 0L) {
            playTime = 0L;
        }
        long durationNanos = this.durationNanos;
        long clampedTime = playTime > durationNanos ? durationNanos : playTime;
        // A zero duration jumps straight to the eased value at fraction 1. Example: halfway
        // through with an eased value of 0.5, initial 0 and target 10 give 5.
        float fraction = this.durationMillis == 0 ? 1.0F : (float) clampedTime / durationNanos;
        float eased = this.easing.transform(fraction);
        return targetValue * eased + (1 - eased) * initialValue;
    }
}
