/*
 * Composable body that draws one CardLabel with a fixed label and color. The two mode arms are
 * identical, so mode has no visible effect.
 */
package app.a2ui;

public final class ButtonContent implements xs.p_2 {
    public final int mode;
    public final String label;
    public final long color;

    /**
     * The first int is dropped, and color comes before label, unlike the field order.
     */
    public ButtonContent(int unused, int mode, long color, String label) {
        this.mode = mode;
        this.label = label;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r2.l composer = (r2.l) obj;
        ((Integer) obj2).intValue();
        switch (this.mode) {
            case 0:
                CardComponentsKt.CardLabel(this.label, this.color, composer, r2.p_2.D(1));
                return is.z_2.a;
            default:
                CardComponentsKt.CardLabel(this.label, this.color, composer, r2.p_2.D(1));
                return is.z_2.a;
        }
    }
}
