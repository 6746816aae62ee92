/*
 * Measures a single child and reports either its measured size or, when a size animation is
 * attached and the pass is not a lookahead, the animation's current size. Width and height travel
 * together as one long, and the chosen size is handed to the layout together with a placement
 * lambda that positions the child.
 */
package app.closures;

import app.ui.actions.DeferredAnimation;
import app.ui.actions.DeferredAnimationData;
import app.ui.lambdas.MeasureContext;
import app.ui.lambdas.MeasureResult;
import app.ui.lambdas.MeasureScope;
import app.ui.lambdas.Placeable;
import collections.EmptyMap;
import runtime.TrackEvent;
import unit.PackedSize;

public final class MeasureNode extends LayoutNodeBase {
    public DeferredAnimation sizeAnimation;
    public TrackEvent stateValue;
    public SizeScope cacheHolder;
    /**
     * Holds the last size reported outside lookahead, in packed form; resetState sets it back to
     * the unspecified default.
     */
    public long lastConstraints;

    @Override
    public final void resetState() { this.lastConstraints = SizeDefaults.unspecified; }

    @Override
    public final MeasureResult measure(MeasureContext context, MeasureScope measureScope, long constraints) {
        Placeable placeable = measureScope.measure(constraints);
        // Width in the high 32 bits, height in the low 32 bits.
        long packed;
        // Lookahead passes report the child's measured size directly and leave lastConstraints
        // untouched.
        if (context.isLookingAhead()) {
            // Masking the height stops a sign-extended int from spilling into the width bits; for
            // a 100 by 50 child the long is 100 shifted left 32 plus 50, which unpacks back to 100
            // and 50 below.
            packed = (long) placeable.width << 32 | placeable.height & 0xFFFFFFFFL;
        } else {
            DeferredAnimation animation = this.sizeAnimation;
            int width = placeable.width;
            if (animation == null) {
                packed = (long) width << 32 | placeable.height & 0xFFFFFFFFL;
                lastConstraints = packed;
            } else {
                long target = placeable.height & 0xFFFFFFFFL | (long) width << 32;
                // The animation is driven toward the child's size, its data is kept on
                // cacheHolder, and the animation's current value, not the target, becomes the
                // reported size.
                DeferredAnimationData cache = animation.animate(
                        new SizeAnimationLambda(this, target, 0),
                        new SizeAnimationLambda(this, target, 1));
                cacheHolder.animatedSize = cache;
                packed = ((PackedSize) cache.getValue()).packedValue;
                lastConstraints = ((PackedSize) cache.getValue()).packedValue;
            }
        }
        int w = (int) (packed >> 32);
        int h = (int) (packed & 0xFFFFFFFFL);
        PlaceLambda placer = new PlaceLambda(this, placeable, packed);
        return context.layout(w, h, EmptyMap.INSTANCE, placer);
    }

    public MeasureNode(int capacity) { super(capacity); }
}
