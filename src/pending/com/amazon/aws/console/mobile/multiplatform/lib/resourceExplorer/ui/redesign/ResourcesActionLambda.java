/*
 * Turns a captured ResourcesViewModel and v0 into a no-argument action. On invoke it passes both,
 * unchanged, to one of seven static methods picked by kind and returns whatever that method
 * returns. Six of these methods are in RedesignedResourcesScreenKt and one is in
 * ResourceExplorerOverflowMenuKt.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign;

import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.ResourcesViewModel;

import r2.v0;

public final class ResourcesActionLambda implements xs.a_2 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int kind;
    public final ResourcesViewModel viewModel;
    /**
     * Every case passes this to its target as the second argument.
     */
    public final v0 state;

    public ResourcesActionLambda(ResourcesViewModel viewModel, v0 state, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 5 each have their own case. 6 and any value outside 0..5, such as -1 or 9,
        // fall through to the overflow-menu method, so a wrong kind runs that body instead of
        // failing.
        switch (this.kind) {
            case 0:
                return RedesignedResourcesScreenKt.lambda$188027312$lambda$24(this.viewModel, this.state);
            case 1:
                return RedesignedResourcesScreenKt.lambda$442206611$lambda$31(this.viewModel, this.state);
            case 2:
                return RedesignedResourcesScreenKt.RedesignedResourcesScreen$lambda$40$lambda$37(this.viewModel, this.state);
            case 3:
                return RedesignedResourcesScreenKt.RedesignedResourcesScreen$lambda$40$lambda$38(this.viewModel, this.state);
            case 4:
                return RedesignedResourcesScreenKt.RedesignedResourcesContent$lambda$136$lambda$101(this.viewModel, this.state);
            case 5:
                return RedesignedResourcesScreenKt.HideViewDialog$lambda$234$lambda$156(this.viewModel, this.state);
            default:
                return ResourceExplorerOverflowMenuKt.ResourcesOverflowMenu$lambda$100$lambda$93(this.viewModel, this.state);
        }
    }
}
