/*
 * Shared defaults: a spring spec built by AnimatableFloat.spring, one NoOpItem that SwitchLambda
 * returns, and a singleton instance.
 */
package app.altano;

import app.ui.actions.AnimatableFloat;
import app.ui.actions.SpringSpecProvider;

public final class SliderDefaults {
    public static final SpringSpecProvider DEFAULT_SPEC = AnimatableFloat.spring(0.0f, 0.0f, null, 7);
    public static final NoOpItem NO_OP = new NoOpItem();
    public static final SliderDefaults INSTANCE = new SliderDefaults();

    public SliderDefaults() {
    }
}
