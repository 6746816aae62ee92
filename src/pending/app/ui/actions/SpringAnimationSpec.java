/*
 * Spring-driven float animation. Values and velocities come from a SpringState: each call first
 * sets the spring's finalPosition to its own target, then evaluates motionAt. The duration is
 * solved numerically from the damping ratio and stiffness. Offsets and velocities are divided by
 * valueScale, the visibility threshold, so the spring counts as settled once its scaled
 * displacement stays within 1. springState is a single mutable object, so every value or velocity
 * call overwrites its finalPosition.
 */
package app.ui.actions;

public final class SpringAnimationSpec implements FloatAnimationSpec {
    public final float valueScale;
    public final SpringState springState;

    public SpringAnimationSpec(float dampingRatio, float stiffness, float visibilityThreshold) {
        SpringState springState = new SpringState();
        springState.finalPosition = 1.0f;
        // Defaults before the arguments apply: target 1, damping ratio 1, and a natural frequency
        // equal to the square root of 50, so the stiffness reads back as 50.
        double dSqrt = 50.0f;
        springState.naturalFrequency = Math.sqrt(dSqrt);
        springState.dampingRatio = 1.0f;

        this.springState = springState;
        this.valueScale = visibilityThreshold;
        // A negative ratio passes its message to b1.t0_2.a. Unless that call throws, the ratio is
        // still stored on the next line.
        if (dampingRatio < 0.0f) {
            b1.t0_2.a("Damping ratio must be non-negative");
        }

        springState.dampingRatio = dampingRatio;

        // checks the stiffness currently held, before the new one is applied
        if (((float) (springState.naturalFrequency * springState.naturalFrequency)) <= 0.0f) {
            b1.t0_2.a("Spring stiffness constant must be positive.");
        }

        // Stiffness is kept as its square root. For example, 400 becomes a natural frequency of
        // 20, and squaring it in getDurationNanos gives 400 back.
        springState.naturalFrequency = Math.sqrt(stiffness);
    }

    @Override
    public final long getDurationNanos(float initialValue, float targetValue, float initialVelocity) {
        SpringState springState = this.springState;
        double naturalFrequency = springState.naturalFrequency;
        float stiffness = (float) (naturalFrequency * naturalFrequency);
        float dampingRatio = springState.dampingRatio;
        float valueScale = this.valueScale;
        // Example: initial 0, target 100 and threshold 0.5 give an offset of -200, and settling is
        // measured against 1 in these units.
        float initialOffset = (initialValue - targetValue) / valueScale;
        float scaledVelocity = initialVelocity / valueScale;
        long durationMillis;
        // The undamped value is Long.MAX_VALUE divided by 1,000,000 and truncated. The final
        // multiplication by 1,000,000 therefore lands just under the long limit instead of
        // overflowing.
        if (dampingRatio == 0.0f) {
            // an undamped spring never settles
            durationMillis = 9223372036854L;
        } else {
            double stiffnessValue = stiffness;
            double damping = dampingRatio;
            double velocity = scaledVelocity;
            double offset = initialOffset;
            double threshold = 1.0F;
            // These are the roots of r² + 2ζωr + ω² = 0, where ω is the square root of stiffness
            // and dampingTerm is 2ζω. A negative discriminant (ζ < 1) gives a complex pair with
            // real part -ζω and imaginary part dampedFrequency.
            double dampingTerm = damping * 2.0 * Math.sqrt(stiffnessValue);
            double discriminant = dampingTerm * dampingTerm - stiffnessValue * 4.0;
            double realRoot;
            if (discriminant < 0.0) {
                realRoot = 0.0;
            } else {
                realRoot = Math.sqrt(discriminant);
            }
            double imaginaryRoot = discriminant < 0.0 ? Math.sqrt(Math.abs(discriminant)) : 0.0;
            double negDampingTerm = -dampingTerm;
            double root1 = (negDampingTerm + realRoot) * 0.5;
            double dampedFrequency = imaginaryRoot * 0.5;
            double root2 = (negDampingTerm - realRoot) * 0.5;
            if (offset == 0.0 && velocity == 0.0) {
                durationMillis = 0L;
            } else {
                // Flipping the velocity together with the offset lets every branch below work with
                // a positive displacement, absOffset.
                if (offset < 0.0) {
                    velocity = -velocity;
                }
                double absOffset = Math.abs(offset);
                double delta = Double.MAX_VALUE;
                double time;
                if (damping > 1.0) {
                    // over-damped
                    double rootDelta = root1 - root2;
                    // Over-damped motion is x(t) = c1·e^(root1·t) + c2·e^(root2·t). These
                    // coefficients make x(0) equal absOffset and x'(0) equal velocity.
                    double coefficient2 = (root1 * absOffset - velocity) / rootDelta;
                    double coefficient1 = absOffset - coefficient2;
                    // Each term alone falls to the threshold at ln(1/|c|)/root. The later of the
                    // finite estimates seeds the search.
                    time = Math.log(Math.abs(threshold / coefficient1)) / root1;
                    double time2 = Math.log(Math.abs(threshold / coefficient2)) / root2;
                    // Masking off the sign bit and comparing with the bit pattern of positive
                    // infinity is true only for finite values, so infinite or NaN estimates are
                    // dropped.
                    if ((Double.doubleToRawLongBits(time) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                        if ((Double.doubleToRawLongBits(time2) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                            time = Math.max(time, time2);
                        }
                    } else {
                        time = time2;
                    }
                    double rate1 = coefficient1 * root1;
                    // This is where x'(t) is zero. A NaN or non-positive result means the motion
                    // has no turning point after the start.
                    double peakTime = Math.log(rate1 / (-coefficient2 * root2)) / (root2 - root1);
                    if (!Double.isNaN(peakTime) && !(peakTime <= 0.0)) {
                        if (peakTime > 0.0) {
                            double peakTerm = Math.exp(root1 * peakTime) * coefficient1;
                            // The Newton search solves x(t) = -threshold. If the dip past the
                            // target never reaches -1, the threshold is flipped so the search
                            // finds where x falls to +1. Otherwise it targets the -1 crossing,
                            // starting from the inflection time where x''(t) is zero.
                            if (-(Math.exp(peakTime * root2) * coefficient2 + peakTerm) < threshold) {
                                threshold = -threshold;
                                time = coefficient2 > 0.0 && coefficient1 < 0.0 ? 0.0 : time;
                            } else {
                                time = Math.log(-(coefficient2 * root2 * root2) / (rate1 * root1)) / rootDelta;
                            }
                        } else {
                            time = Math.log(-(coefficient2 * root2 * root2) / (rate1 * root1)) / rootDelta;
                        }
                    } else {
                        threshold = -threshold;
                    }
                    double rateTerm = Math.exp(root1 * time) * rate1;
                    double rate2 = coefficient2 * root2;
                    // Newton's step divides by x'(time), so it is skipped when that slope is below
                    // 0.0001. The search stops once a step moves less than 0.001 or after 100
                    // steps.
                    if (!(Math.abs(Math.exp(root2 * time) * rate2 + rateTerm) < 0.0001)) {
                        // Newton iteration
                        int i = 0;
                        while (delta > 0.001 && i < 100) {
                            i++;
                            double exponent1 = root1 * time;
                            double term1 = Math.exp(exponent1) * coefficient1;
                            double exponent2 = root2 * time;
                            double value = Math.exp(exponent2) * coefficient2 + term1 + threshold;
                            double derivative1 = Math.exp(exponent1) * rate1;
                            double nextTime = time - value / (Math.exp(exponent2) * rate2 + derivative1);
                            delta = Math.abs(time - nextTime);
                            time = nextTime;
                        }
                    }
                } else if (damping < 1.0) {
                    // under-damped
                    double sineCoefficient = (velocity - root1 * absOffset) / dampedFrequency;
                    time = Math.log(threshold / Math.sqrt(sineCoefficient * sineCoefficient + absOffset * absOffset)) / root1;
                } else {
                    // critically damped
                    double rootOffset = root1 * absOffset;
                    // Critically damped motion is x(t) = (absOffset + coefficient·t)·e^(root1·t),
                    // so x'(0) = coefficient + root1·absOffset, which equals velocity.
                    double coefficient = velocity - rootOffset;
                    time = Math.log(Math.abs(threshold / absOffset)) / root1;
                    double log;
                    double initialLog = log = Math.log(Math.abs(threshold / coefficient));
                    // Six fixed-point rounds estimate when the coefficient·t·e^(root1·t) term
                    // alone falls to the threshold.
                    for (int i = 0; i < 6; i++) {
                        log = initialLog - Math.log(Math.abs(log / root1));
                    }
                    double time2 = log / root1;
                    if ((Double.doubleToRawLongBits(time) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                        if ((Double.doubleToRawLongBits(time2) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                            time = Math.max(time, time2);
                        }
                    } else {
                        time = time2;
                    }
                    // peakTime is where x'(t) is zero, and peakValue is x at that time.
                    double peakTime = -(rootOffset + coefficient) / (root1 * coefficient);
                    double peakExponent = root1 * peakTime;
                    double peakBase = Math.exp(peakExponent) * absOffset;
                    double peakValue = Math.exp(peakExponent) * (coefficient * peakTime) + peakBase;
                    if (!Double.isNaN(peakTime) && !(peakTime <= 0.0)) {
                        if (!(peakTime > 0.0) || !(-peakValue < threshold)) {
                            // The overshoot reaches -1, so Newton starts at the inflection point,
                            // where x''(t) = 0 gives t = -2/root1 - absOffset/coefficient.
                            time = -(2.0 / root1) - absOffset / coefficient;
                        } else {
                            if (coefficient < 0.0 && absOffset > 0.0) {
                                time = 0.0;
                            }
                            threshold = -threshold;
                        }
                    } else {
                        threshold = -threshold;
                    }
                    // Newton iteration
                    int i = 0;
                    while (delta > 0.001 && i < 100) {
                        i++;
                        double exponent = root1 * time;
                        // The denominator is x'(t) = e^(root1·t)·((1 + root1·t)·coefficient +
                        // root1·absOffset). This loop runs without the slope check used in the
                        // over-damped branch.
                        double nextTime = time
                                - (Math.exp(exponent) * (coefficient * time + absOffset) + threshold) / (Math.exp(exponent) * ((1 + exponent) * coefficient + rootOffset));
                        delta = Math.abs(time - nextTime);
                        time = nextTime;
                    }
                }
                // time is in seconds and the cast truncates, so 0.2505 s becomes 250 ms, returned
                // as 250,000,000 ns.
                durationMillis = (long) (time * 1000.0);
            }
        }
        return durationMillis * 1000000L;
    }

    @Override
    public final float getValueFromNanos(float initialValue, float targetValue, float initialVelocity, long playTimeNanos) {
        // Truncates to whole milliseconds, so 16,999,999 ns is evaluated at 16 ms.
        long timeMillis = playTimeNanos / 1000000L;
        SpringState springState = this.springState;
        springState.finalPosition = targetValue;

        // motionAt packs two floats into one long. The low 32 bits hold the value, and the high 32
        // bits hold the velocity read by getVelocityFromNanos.
        float floatBits = Float.intBitsToFloat(
                (int) (springState.motionAt(initialValue, initialVelocity, timeMillis) & 0xFFFFFFFFL)
        );
        return floatBits;
    }

    @Override
    public final float getValueAtTime(float initialValue, float targetValue, float initialVelocity) {

        float returnValue = 0.0f;
        return returnValue;
    }

    @Override
    public final float getVelocityFromNanos(float initialValue, float targetValue, float initialVelocity, long playTimeNanos) {
        long timeMillis = playTimeNanos / 1000000L;
        SpringState springState = this.springState;
        springState.finalPosition = targetValue;

        int unpack = (int) (springState.motionAt(initialValue, initialVelocity, timeMillis) >> 32);

        return Float.intBitsToFloat(unpack);
    }
}
