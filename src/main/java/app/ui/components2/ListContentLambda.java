package app.ui.components2;

import java.util.List;

public final class ListContentLambda implements kotlin.jvm.functions.Function2 {
    public final miroza.ext.ChartEventListener callbacks;
    public final int flags;
    public final List items;
    public final float leftPadding;
    public final androidx.compose.ui.Modifier modifier;
    public final float rightPadding;

    public ListContentLambda(List list, miroza.ext.ChartEventListener chartEventListener, androidx.compose.ui.Modifier modifier, float f, float f2, int i) {
        this.items = list;
        this.callbacks = chartEventListener;
        this.modifier = modifier;
        this.leftPadding = f;
        this.rightPadding = f2;
        this.flags = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Bit 0 is forced on in the flags before they are passed, so the row container is forced
        // to update when it is re-invoked.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        RowContainers.renderRowContainer(this.items, this.callbacks, this.modifier, this.leftPadding, this.rightPadding, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
