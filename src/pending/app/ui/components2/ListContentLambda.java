package app.ui.components2;

import java.util.List;

public final class ListContentLambda implements xs.p_2 {
    public final miroza.ext.ChartEventListener callbacks;
    public final int flags;
    public final List items;
    public final float leftPadding;
    public final g3.r_2 modifier;
    public final float rightPadding;

    public ListContentLambda(List list, miroza.ext.ChartEventListener chartEventListener, g3.r_2 modifier, float f, float f2, int i) {
        this.items = list;
        this.callbacks = chartEventListener;
        this.modifier = modifier;
        this.leftPadding = f;
        this.rightPadding = f2;
        this.flags = i;
    }

    @Override // xs.p_2
    public final Object invoke(Object obj, Object obj2) {
        r2.l composer = (r2.l) obj;
        // Bit 0 is forced on in the flags before they are passed, so the row container is forced
        // to update when it is re-invoked.
        int changedFlags = r2.p_2.D(this.flags | 1);
        ComponentUiKt.renderRowContainer(this.items, this.callbacks, this.modifier, this.leftPadding, this.rightPadding, composer, changedFlags);
        return is.z_2.a;
    }
}
