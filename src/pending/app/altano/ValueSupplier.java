/*
 * Zero-argument supplier of values read from a Component2, chosen by kind. Kind 0 resolves which
 * value to report. Kind 1 computes the progress fraction between the start anchor and the target
 * anchor. Kind 2 returns the anchor set, and any other kind returns a Pair of the anchors and the
 * target value.
 */
package app.altano;

import app.compose.runtime.FloatStateValue;
import app.compose.runtime.StateValue;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final int kind;
    public final Component2 owner;

    public ValueSupplier(Component2 component2, int kind) {
        this.kind = kind;
        this.owner = component2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Component2 component2 = this.owner;
                StateValue state = component2.pendingValue;
                StateValue state2 = component2.currentValue;
                FloatStateValue floatState = component2.offset;
                Object value = state.getValue();
                // Order of precedence: pendingValue first, then the anchor nearest a non-NaN
                // offset, then currentValue.
                if (value == null) {
                    value = !Float.isNaN(floatState.getFloatValue()) ? component2.anchors().nearestAnchor(floatState.getFloatValue()) : null;
                    if (value == null) {
                        value = state2.getValue();
                    }
                }
                return value;
            case 1:
                Component2 component22 = this.owner;
                AnchorSet anchorSet = component22.anchors();
                StateValue state3 = component22.startValue;
                float startPosition = anchorSet.positionOf(state3.getValue());
                float f = component22.anchors().positionOf(component22.targetValue.getValue()) - startPosition;
                float distance = Math.abs(f);
                // When start and target lie within 1e-6 of each other, or the distance is NaN,
                // progress counts as complete and 1.0 is returned.
                if (Float.isNaN(distance) || distance <= 1.0E-6f) {
                    f = 1.0f;
                } else {
                    // Example: start 0, target 200 and offset 50 give 0.25; results below 1e-6,
                    // negatives included, become 0, and results above 0.999999 become 1, so
                    // overshoot is clamped.
                    float progress = (component22.requireOffset() - startPosition) / f;
                    f = progress < 1.0E-6f ? 0.0f : progress > 0.999999f ? 1.0f : progress;
                }
                return Float.valueOf(f);
            case 2:
                return this.owner.anchors();
            default:
                Component2 component23 = this.owner;
                return new Pair(component23.anchors(), component23.targetValue.getValue());
        }
    }
}
