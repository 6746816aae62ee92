/*
 * Captures two values. On a no-argument invoke it casts them and calls one of three static
 * methods, each in a different class, chosen by kind.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign;

import qt.x_2;

import r2.o2_2;
import r2.v0;

public final class ResourcesPairLambda implements xs.a_2 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int kind;
    /**
     * The types depend on kind: o2_2 and v0 for kind 0, xs.l and v0 for kind 1, and x_2 and l1.z_2
     * for any other kind.
     */
    public final Object first;
    public final Object second;

    public ResourcesPairLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return RedesignedResourcesScreenKt$RedesignedResourcesScreen$3$1.combineLoadingAndRefreshing$lambda$4$lambda$3((o2_2) this.first, (v0) this.second);
            case 1:
                return DimensionPickerKt.invokeApplySelection$lambda$13$lambda$12((xs.l) this.first, (v0) this.second);
            default:
                return RedesignedResourcesScreenKt.lambda$722057323$lambda$22((x_2) this.first, (l1.z_2) this.second);
        }
    }
}
