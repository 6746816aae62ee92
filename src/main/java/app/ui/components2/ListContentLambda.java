/*
 * Stores the arguments for a row container so it can be rendered again as a two-argument Compose
 * callback. invoke casts its first argument to a Composer, ignores the second, and passes the
 * stored items, listener, modifier and paddings to RowContainers.renderRowContainer.
 */
package app.ui.components2;

import java.util.List;

public final class ListContentLambda implements kotlin.jvm.functions.Function2 {
    public final miroza.ext.ChartEventListener callbacks;
    public final int flags;
    public final List items;
    public final float leftPadding;
    public final androidx.compose.ui.Modifier modifier;
    public final float rightPadding;

    public ListContentLambda(List items, miroza.ext.ChartEventListener callbacks, androidx.compose.ui.Modifier modifier, float leftPadding, float rightPadding, int flags) {
        this.items = items;
        this.callbacks = callbacks;
        this.modifier = modifier;
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
        this.flags = flags;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Bit 0 is set on the stored flags before updateChangedFlags; for example, stored flags 6
        // become 7 before the call.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        RowContainers.renderRowContainer(this.items, this.callbacks, this.modifier, this.leftPadding, this.rightPadding, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
