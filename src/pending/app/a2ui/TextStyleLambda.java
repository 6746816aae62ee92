/*
 * Wraps a call to CardComponentsKt.DetailsToggle with a fixed text, color, enabled state and size.
 * The constructor's last int is ignored, the incoming integer is only null-checked, and
 * r2.p_2.D(1) supplies the flags.
 */
package app.a2ui;

public final class TextStyleLambda implements xs.p_2 {
    public final String text;
    public final long color;
    public final boolean enabled;
    public final float size;

    public TextStyleLambda(String text, long color, boolean enabled, float size, int unusedFlags) {
        this.text = text;
        this.color = color;
        this.enabled = enabled;
        this.size = size;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r2.l composer = (r2.l) obj;
        ((Integer) obj2).getClass();
        int flags = r2.p_2.D(1);
        CardComponentsKt.DetailsToggle(text, color, enabled, size, composer, flags);
        return is.z_2.a;
    }
}
