/*
 * Composable body that passes its two colors, in stored order, to
 * FeedStateKt.drawStatusBackground.
 */
package app.a2ui;

public final class ColorPairContent implements xs.p_2 {
    public final long primaryColor;
    public final long secondaryColor;

    /**
     * The int between the two colors is not stored.
     */
    public ColorPairContent(long primaryColor, int unused, long secondaryColor) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r2.l composer = (r2.l) obj;
        ((Integer) obj2).intValue();
        FeedStateKt.drawStatusBackground(this.primaryColor, this.secondaryColor, composer, r2.p_2.D(1));
        return is.z_2.a;
    }
}
