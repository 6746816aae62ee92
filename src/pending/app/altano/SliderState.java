/*
 * Tracks where a Component2's offset sits between two anchors and moves the current value forward
 * once the offset passes half of the gap. updateRange writes the new offset and velocity into the
 * owner and finds the anchors on either side of the offset. It stores those anchors in lower and
 * upper and their distance in span, then may apply the anchor ahead if confirmValueChange accepts
 * it. updateValue is the zero-velocity shortcut.
 */
package app.altano;

import app.compose.runtime.FloatStateValue;

public final class SliderState {
    public Object lower;
    public final Component2 owner;
    public Object upper;
    /**
     * Distance between the positions of lower and upper; it stays NaN until updateRange has passed
     * its first-offset check.
     */
    public float span = Float.NaN;

    public SliderState(Component2 component2) {
        this.owner = component2;
    }

    public static void updateValue(SliderState sliderState, float newOffset) {
        sliderState.updateRange(newOffset, 0.0f);
    }

    public final void updateRange(float newOffset, float velocity) {
        Component2 component2 = this.owner;
        FloatStateValue floatState = component2.offset;
        float previousOffset = floatState.getFloatValue();
        floatState.setFloatValue(newOffset);
        component2.lastVelocity.setFloatValue(velocity);
        // A NaN previous offset gives no direction to move from, so the method returns and leaves
        // lower, upper and span unchanged.
        if (Float.isNaN(previousOffset)) {
            return;
        }
        boolean movingForward = newOffset >= previousOffset;
        float currentPosition = component2.anchors().positionOf(component2.currentValue.getValue());
        // When the offset sits exactly on the current value's anchor, a probe one unit in the
        // direction of travel looks for the next anchor. If there is none, the current value fills
        // both ends and span becomes 0.
        if (floatState.getFloatValue() == currentPosition) {
            float probe = floatState.getFloatValue() + (movingForward ? 1.0f : -1.0f);
            Object next = component2.anchors().anchorInDirection(probe, movingForward);
            if (next == null) {
                next = component2.currentValue.getValue();
            }
            if (movingForward) {
                this.lower = component2.currentValue.getValue();
                this.upper = next;
            } else {
                this.lower = next;
                this.upper = component2.currentValue.getValue();
            }
        } else {
            // Away from an anchor, the nearest anchors below and above the offset bracket it, and
            // each one falls back to the current value when missing.
            Object lowerNeighbour = component2.anchors().anchorInDirection(floatState.getFloatValue(), false);
            if (lowerNeighbour == null) {
                lowerNeighbour = component2.currentValue.getValue();
            }
            Object upperNeighbour = component2.anchors().anchorInDirection(floatState.getFloatValue(), true);
            if (upperNeighbour == null) {
                upperNeighbour = component2.currentValue.getValue();
            }
            this.lower = lowerNeighbour;
            this.upper = upperNeighbour;
        }
        AnchorSet anchors = component2.anchors();
        Object lowerValue = this.lower;
        lowerValue.getClass();
        float lowerPosition = anchors.positionOf(lowerValue);
        AnchorSet anchors2 = component2.anchors();
        Object upperValue = this.upper;
        upperValue.getClass();
        this.span = Math.abs(lowerPosition - anchors2.positionOf(upperValue));
        // Past the midpoint between the two neighbours: try to settle on the one ahead.
        if (Math.abs(floatState.getFloatValue() - component2.anchors().positionOf(component2.currentValue.getValue())) >= this.span / 2.0f) {
            // Example: with neighbours at 0 and 100, a current value at 0 and an offset moving
            // forward to 60, span is 100 and the distance is 60, which is at least 50, so upper is
            // offered to confirmValueChange.
            Object candidate = movingForward ? this.upper : this.lower;
            if (candidate == null) {
                candidate = component2.currentValue.getValue();
            }
            if (((Boolean) component2.confirmValueChange.invoke(candidate)).booleanValue()) {
                component2.applyValue(candidate);
            }
        }
    }
}
