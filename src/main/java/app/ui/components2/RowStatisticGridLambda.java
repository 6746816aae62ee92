/*
 * Re-runs RowStatisticGridUI for a stored statistic grid component and its action callbacks when
 * invoked as a two-argument Compose callback. The first argument is cast to a Composer and the
 * second is ignored. The kind value given at construction picks a branch, but both branches make
 * the same call with the same arguments, so kind does not change the outcome.
 */
package app.ui.components2;

import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticGridComponent;

public final class RowStatisticGridLambda implements kotlin.jvm.functions.Function2 {
    public final RowStatisticGridComponent component;
    public final int changed;
    public final com.amazon.aws.miroza.ActionDispatchKt callbacks;
    public final int kind;

    public RowStatisticGridLambda(RowStatisticGridComponent component, com.amazon.aws.miroza.ActionDispatchKt callbacks, int changed, int kind) {
        this.kind = kind;
        this.component = component;
        this.callbacks = callbacks;
        this.changed = changed;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        switch (i) {
            case 0:
                // The changed flags get bit 0 forced on just as in the other
                // restart lambdas.
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The final argument is 0 in both branches, whatever the stored changed value is.
                com.amazon.aws.console.mobile.multiplatform.lib.components.ui.RowStatisticGridUIKt.RowStatisticGridUI(this.component, this.callbacks, composer, changedFlags, 0);
                return kotlin.Unit.INSTANCE;
            default:
                int changedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                com.amazon.aws.console.mobile.multiplatform.lib.components.ui.RowStatisticGridUIKt.RowStatisticGridUI(this.component, this.callbacks, composer, changedFlags2, 0);
                return kotlin.Unit.INSTANCE;
        }
    }
}
