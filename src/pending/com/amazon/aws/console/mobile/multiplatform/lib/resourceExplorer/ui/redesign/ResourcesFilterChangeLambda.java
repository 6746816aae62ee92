/*
 * Adapts a one-argument callback to a captured ResourcesViewModel. On invoke it forwards the model
 * and its argument to one of two static methods of RedesignedResourcesScreenKt.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign;

import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.ResourceFilter;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.ResourcesViewModel;

public final class ResourcesFilterChangeLambda implements xs.l {
    // Selects which of the merged lambda bodies this instance runs.
    public final int kind;
    public final ResourcesViewModel viewModel;

    public ResourcesFilterChangeLambda(ResourcesViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return RedesignedResourcesScreenKt.lambda$1199876415$lambda$33(this.viewModel, (ResourceFilter) obj);
            default:
                return RedesignedResourcesScreenKt.lambda$997167384$lambda$19(this.viewModel, (String) obj);
        }
    }
}
