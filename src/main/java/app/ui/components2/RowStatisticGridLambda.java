package app.ui.components2;

import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticGridComponent;

public final class RowStatisticGridLambda implements kotlin.jvm.functions.Function2 {
    public final RowStatisticGridComponent component;
    public final int index;
    public final com.amazon.aws.miroza.ActionDispatchKt callbacks;
    public final int kind;

    public RowStatisticGridLambda(RowStatisticGridComponent rowStatisticGridComponent, com.amazon.aws.miroza.ActionDispatchKt actionDispatchKt, int i, int i2) {
        this.kind = i2;
        this.component = rowStatisticGridComponent;
        this.callbacks = actionDispatchKt;
        this.index = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Both kinds render the same grid, so the kind value has no effect here.
        switch (i) {
            case 0:
                // The index field holds the changed flags; bit 0 is forced on just as in the other
                // restart lambdas.
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                com.amazon.aws.console.mobile.multiplatform.lib.components.ui.RowStatisticGridUIKt.RowStatisticGridUI(this.component, this.callbacks, composer, changedFlags, 0);
                return kotlin.Unit.INSTANCE;
            default:
                int changedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                com.amazon.aws.console.mobile.multiplatform.lib.components.ui.RowStatisticGridUIKt.RowStatisticGridUI(this.component, this.callbacks, composer, changedFlags2, 0);
                return kotlin.Unit.INSTANCE;
        }
    }
}
