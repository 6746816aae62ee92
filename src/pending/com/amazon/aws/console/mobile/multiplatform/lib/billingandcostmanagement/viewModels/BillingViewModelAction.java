/*
 * Packs an int offset and a source object into a one-argument function whose behaviour is chosen
 * by kind. Kinds 0 to 2 pass the offset, the source and the argument on to a view-model metric
 * lambda, a cost explorer toggle handler and SnapshotStateList.b. Kind 3 shifts a component by the
 * negated offset. Kinds 4 and above call the argument's a method once for each index, starting at
 * offset.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostExplorerBodyKt;
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAAPIKey;
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAMetricAPIEventBuilder;

import app.ui.lambdas.k1_2;
import app.ui.lambdas.l1_2;

import e3.h_2;
import e3.r_2;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.lazy.s_2;

import n1.i0_2;

public final class BillingViewModelAction implements Function1 {
    public final int kind;
    public final int offset;
    public final Object source;

    /**
     * The Collection constructor always sets kind 2, so invoke sends the offset, this collection
     * and the argument to SnapshotStateList.b.
     */
    public BillingViewModelAction(int offset, Collection source) {
        this.kind = 2;
        this.offset = offset;
        this.source = source;
    }

    /**
     * General constructor: the third argument becomes the kind and the second becomes the offset.
     */
    public BillingViewModelAction(Object obj, int i, int i2) {
        this.kind = i2;
        this.source = obj;
        this.offset = i;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0:
                return BillingAndCostManagementViewModel.applyApiEventFields$lambda$2((ACMAAPIKey) this.source, this.offset, (ACMAMetricAPIEventBuilder) p0);
            case 1:
                // The argument must be a Boolean and is unboxed; the source must be a Function1
                // and is passed with the offset.
                return CostExplorerBodyKt.onIndexToggled((Function1) this.source, this.offset, ((Boolean) p0).booleanValue());
            case 2:
                return SnapshotStateList.b(this.offset, (Collection) this.source, (List) p0);
            case 3:
                l1_2 separableComponent = (l1_2) this.source;
                k1_2 it = (k1_2) p0;
                it.getClass();
                // The offset is negated, so an offset of 8 is passed as -8; the 0 before it is
                // passed unchanged.
                k1_2.l(it, separableComponent, 0, -this.offset);
                return Unit.INSTANCE;
            case 4:
                l1.z_2 itemSource = (l1.z_2) this.source;
                i0_2 indexedValue = (i0_2) p0;
                l1.a_2 lazyLayoutState = itemSource.a;
                h_2 contentBinding = r_2.e();
                Function1 observer = contentBinding != null ? contentBinding.e() : null;
                r_2.k(contentBinding, r_2.h(contentBinding), observer);
                lazyLayoutState.getClass();
                int i = indexedValue.a;
                // -1 means no count was requested; fall back to 2
                if (i == -1) {
                    i = 2;
                }
                // Calls a with consecutive indices starting at offset: an offset of 5 and a count
                // of 3 give a(5), a(6) and a(7). A count of 0, or any negative count other than
                // -1, makes no call.
                for (int i2 = 0; i2 < i; i2++) {
                    indexedValue.a(this.offset + i2);
                }
                return Unit.INSTANCE;
            // Same steps as kind 4, except the source is an s_2 and its a field is read instead of
            // the a field of a z_2.
            default:
                s_2 lazyListState = (s_2) this.source;
                i0_2 indexedValue2 = (i0_2) p0;
                l1.a_2 lazyLayoutState2 = lazyListState.a;
                h_2 contentBinding2 = r_2.e();
                Function1 observer2 = contentBinding2 != null ? contentBinding2.e() : null;
                r_2.k(contentBinding2, r_2.h(contentBinding2), observer2);
                lazyLayoutState2.getClass();
                int i3 = indexedValue2.a;
                if (i3 == -1) {
                    i3 = 2;
                }
                for (int i4 = 0; i4 < i3; i4++) {
                    indexedValue2.a(this.offset + i4);
                }
                return Unit.INSTANCE;
        }
    }
}
