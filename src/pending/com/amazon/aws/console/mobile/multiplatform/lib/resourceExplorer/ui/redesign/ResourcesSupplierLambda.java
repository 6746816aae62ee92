/*
 * Wraps one captured value in a no-argument action. On invoke it calls one of four static methods
 * chosen by kind and returns that method's result.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign;

import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.ResourcesViewModel;

public final class ResourcesSupplierLambda implements xs.a_2 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int kind;
    /**
     * Holds a ResourcesViewModel for kinds 0 to 2 and an l1.z_2 for any other kind. If the value
     * and the kind disagree, the cast in invoke fails with ClassCastException.
     */
    public final Object value;

    public ResourcesSupplierLambda(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return RedesignedResourcesScreenKt.lambda$618689889$lambda$20((ResourcesViewModel) this.value);
            case 1:
                return RedesignedResourcesScreenKt.lambda$1155055481$lambda$2((ResourcesViewModel) this.value);
            case 2:
                return RedesignedResourcesScreenKt.FilterChipsInlineWithActiveFilters$lambda$58$lambda$54((ResourcesViewModel) this.value);
            default:
                return RedesignedResourcesScreenKt$RedesignedResourcesScreen$7$1.lambda$721196798$lambda$8((l1.z_2) this.value);
        }
    }
}
