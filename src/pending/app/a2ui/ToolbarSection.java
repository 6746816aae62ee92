/*
 * Forwards enabled, title, onAction, weight and expanded to CardComponentsKt.Toolbar when invoked.
 */
package app.a2ui;

public final class ToolbarSection implements xs.p_2 {
    public final boolean enabled;
    public final String title;
    public final xs.a_2 onAction;
    public final float weight;
    public final boolean expanded;

    public ToolbarSection(boolean enabled, String title, xs.a_2 onAction, float weight, boolean expanded, int changed) {
        this.enabled = enabled;
        this.title = title;
        this.onAction = onAction;
        this.weight = weight;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r2.l composer = (r2.l) obj;
        ((Integer) obj2).intValue();
        // The flag value passed to Toolbar is computed by r2.p_2.D from the constant 3073 on every
        // call, not taken from the integer argument.
        int changedFlags = r2.p_2.D(3073);
        CardComponentsKt.Toolbar(enabled, title, onAction, weight, expanded, composer, changedFlags);
        return is.z_2.a;
    }
}
