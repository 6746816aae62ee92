package app.a2ui;

import theme.Dimens;

/**
 * Draws the wrapped content, then, when both flags are set, an accent line along the
 * top edge whose gradient fades to transparent towards both ends.
 */
public final class BorderGlowDrawer implements xs.l {
    /**
     * Packed colour value, used as the mid-point colour of the gradient at half alpha.
     */
    public final long accent;
    public final boolean showShadow;
    public final boolean showGlow;

    public BorderGlowDrawer(long accent, boolean showShadow, boolean showGlow) {
        this.showShadow = showShadow;
        this.showGlow = showGlow;
        this.accent = accent;
    }

    @Override
    public final Object invoke(Object obj) {
        p3.c drawScope = (p3.c) obj;

        f4.j0_2 contentScope = (f4.j0_2) drawScope;
        p3.e_2 canvasScope = contentScope.a;
        // Content is drawn first, so the accent line is painted on top of it rather than hidden
        // underneath.
        contentScope.b();
        if (showShadow && showGlow) {
            float strokeWidth = contentScope.e0(Dimens.glowStrokeWidth);

            // The packed size keeps the width in its upper 32 bits
            float h = Float.intBitsToFloat((int) (canvasScope.d() >> 32));
            // The glow spans the middle 60% of the width, e.g. a width of 500 gives startX 100 and
            // endX 400.
            float startX = h * 0.2f;
            float endX = h * 0.8f;
            // Horizontal gradient: transparent at edges, glow in middle
            n3.s_2[] gradColors = new n3.s_2[]{
                    new n3.s_2(n3.s_2.g),
                    new n3.s_2(n3.s_2.c(0.5f, accent)),
                    new n3.s_2(n3.s_2.g)
            };
            n3.d0_2 brush = pp.a_2.h(js.o_2.j(gradColors), startX, endX, 8);
            // Straight line half a stroke below the top edge; offsets pack x high and y low
            float lineY = strokeWidth / 2.0f;
            long start = (long) Float.floatToRawIntBits(startX) << 32 | Float.floatToRawIntBits(lineY) & 0xFFFFFFFFL;
            long endXBits = Float.floatToRawIntBits(endX);
            // The end offset packs endX into the high 32 bits and lineY into the low 32 bits, like
            // start, so the line stays horizontal.
            p3.e_2.z0(drawScope, brush, start, Float.floatToRawIntBits(lineY) & 0xFFFFFFFFL | endXBits << 32, strokeWidth, null, 0.0f, 496);
        }

        return is.z_2.a;
    }
}
