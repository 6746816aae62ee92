/*
 * Adapts a Renderable to a Painter. The intrinsic size comes from the renderable's height and
 * width. Drawing scales the canvas so the renderable covers the draw bounds, then restores the
 * surface.
 */
package ui.painter;

import app.closures.HashUtils;
import app.registry.Renderable;
import canvas.CanvasHelper;
import drawing.DrawContext;
import drawscope.Surface;
import node.OutEventParams;
import painting.Painter;
import render.Renderer;

public final class SizedPainter extends Painter {
    public final Renderable size;

    public SizedPainter(Renderable size) {
        this.size = size;
    }

    @Override
    public final long getIntrinsicSize() {
        Renderable renderable = this.size;
        float dimension = (float) renderable.getHeight();
        float height;
        // A zero or negative height becomes NaN instead of a size, and width is handled the same
        // way below.
        if (dimension > 0.0F) {
            height = dimension;
        } else {
            height = Float.NaN;
        }

        dimension = (float) renderable.getWidth();
        float width;
        if (dimension > 0.0F) {
            width = dimension;
        } else {
            width = Float.NaN;
        }

        // Example: height 20 and width 10 put floatToRawIntBits(20f) in the upper half and
        // floatToRawIntBits(10f) in the lower half. The mask stops a negative int from filling the
        // upper bits.
        long widthBits = (long) Float.floatToRawIntBits(width);
        // both values packed into one long, the first one in the high 32 bits
        return (long) Float.floatToRawIntBits(height) << 32 | widthBits & 4294967295L;
    }

    @Override
    public final void onDraw(OutEventParams scope) {
        DrawContext drawContext = scope.drawContext;
        Renderable renderable = this.size;
        int height = renderable.getHeight();
        float sy = 1.0F;
        // The float in the upper 32 bits of the bounds is divided by the height. For example, 200f
        // with height 50 gives sx 4, and without a positive height the factor stays 1.
        float sx = height > 0 ? Float.intBitsToFloat((int) (drawContext.getBounds() >> 32)) / height : 1.0F;
        int width = renderable.getWidth();
        if (width > 0) {
            // The float in the lower 32 bits is divided by the width, so 100f with width 25 gives
            // sy 4.
            sy = Float.intBitsToFloat((int) (drawContext.getBounds() & 4294967295L)) / width;
        }
        Surface surface = drawContext.surface;
        // The surface size is saved before scaling and passed to HashUtils.restore in the finally
        // block, which runs even when draw throws.
        long revert = surface.getSize();
        surface.getCanvas().save();

        // scale the canvas so the renderable fills the draw bounds
        try {
            ((Renderer) surface.renderer).scale(sx, sy, 0L);
            renderable.draw(CanvasHelper.wrap(drawContext.surface.getCanvas()));
        } finally {
            HashUtils.restore(surface, revert);
        }

    }

}
