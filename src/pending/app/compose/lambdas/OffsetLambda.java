/*
 * Draws a rounded rectangle inset by padding values. It converts the corner size and each padding
 * side to pixels and packs each point as two floats in one long. It then calls
 * DrawScope.drawRoundRect with the captured anchor value. Left and right padding are always
 * resolved for left-to-right layout, whatever the actual direction.
 */
package app.compose.lambdas;

import drawing.DrawScope;

import functions.Function1;

import lang.Unit;

import layout.ModifierExtensions;

import layout.PaddingValues;

import units.LayoutDirection;

public final class OffsetLambda implements Function1 {

    public final float offsetDp;
    public final PaddingValues paddingValues;
    public final long anchor;

    public OffsetLambda(float offsetDp, PaddingValues paddingValues, long anchor) {
        this.offsetDp = offsetDp;
        this.paddingValues = paddingValues;
        this.anchor = anchor;
    }

    @Override
    public Object invoke(Object o) {
        DrawScope drawScope = (DrawScope) o;
        float cornerPx = drawScope.toPx(offsetDp);
        float depthPx = drawScope.toPx(ModifierExtensions.calculateLeftPadding(
                paddingValues, LayoutDirection.Ltr));
        float insetTopLeftPx = drawScope.toPx(paddingValues.top);
        // Packs x into the high 32 bits and y into the low 32 bits; the mask stops a negative y's
        // sign extension from overwriting x. With left padding 8px and top padding 4px, topLeft
        // holds (8, 4).
        long topLeft = (((long) Float.floatToRawIntBits(depthPx)) << 32)
                | (Float.floatToRawIntBits(insetTopLeftPx) & 4294967295L);
        // The high 32 bits of the packed size hold the width float; the right x is width minus right padding.
        float insetRightPx = Float.intBitsToFloat((int) (drawScope.getSize() >> 32))
                - drawScope.toPx(ModifierExtensions.calculateRightPadding(
                paddingValues, LayoutDirection.Ltr));
        float sizeHeight = Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L));
        // For example, a 100x50 canvas with right and bottom padding of 8 and 4 px gives
        // bottomRight (92, 46).
        float insetBottomPx = sizeHeight - drawScope.toPx(paddingValues.bottom);
        long bottomRight = (((long) Float.floatToRawIntBits(insetRightPx)) << 32)
                | (Float.floatToRawIntBits(insetBottomPx) & 4294967295L);
        // The corner radius in pixels comes from offsetDp.
        DrawScope.drawRoundRect(drawScope,
                anchor, topLeft, bottomRight,
                cornerPx, null, 496);
        return Unit.INSTANCE;
    }

}
