/*
 * Renders one of two menu bodies from a stored view model, callback and state when invoked with a
 * scope, a composer and a changed value.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.ResourceExplorerOverflowMenuKt;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.ResourcesViewModel;

import r2.v0;

public final class ResourcesMenuLambda implements xs.q_2 {
    // Selects which menu body invoke runs.
    public final int $switch;

    public final ResourcesViewModel viewModel;

    public final xs.l onEvent;

    public final v0 state;

    public ResourcesMenuLambda(ResourcesViewModel viewModel,
                        xs.l onEvent,
                        v0 state,
                        int action) {
        // Tag 0 selects resourcesMenuContent, and any other value, such as 1 or -1, selects
        // buildOverflowMenuItems.
        this.$switch = action;
        this.viewModel = viewModel;
        this.onEvent = onEvent;
        this.state = state;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        if (this.$switch == 0) {
            // Both branches cast scope to j1.z_2 and composer to r2.l and unbox changed, so a null
            // changed throws NullPointerException.
            return ResourcesScreenKt.resourcesMenuContent(this.viewModel, this.onEvent, this.state, (j1.z_2) scope, (r2.l) composer, ((Integer) changed).intValue());
        } else {
            return ResourceExplorerOverflowMenuKt.buildOverflowMenuItems(this.viewModel, this.onEvent, this.state, (j1.z_2) scope, (r2.l) composer, ((Integer) changed).intValue());
        }
    }
}
