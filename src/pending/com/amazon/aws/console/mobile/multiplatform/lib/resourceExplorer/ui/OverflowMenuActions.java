/*
 * No-argument action that routes a menu choice to one of six handlers, each given the same view
 * model, callback and state captured at construction. Kinds 0 to 2 go to ResourcesScreenKt
 * handlers and kinds 3 and up go to ResourceExplorerOverflowMenuKt handlers. Both groups pair
 * views, settings and supported types in the same order.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.ResourceExplorerOverflowMenuKt;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.ResourcesViewModel;

import r2.v0;

public final class OverflowMenuActions implements xs.a_2 {
    /**
     * Through the default branch, any value above 4 reaches onSupportedTypesClicked, not just 5,
     * and so does a negative value.
     */
    public final int kind;
    public final ResourcesViewModel viewModel;
    public final xs.l onAction;
    public final v0 payload;

    /**
     * The kind is the last constructor argument, after the three captured values.
     */
    public OverflowMenuActions(ResourcesViewModel resourcesViewModel, xs.l function1, v0 mutableBooleanState, int i) {
        this.kind = i;
        this.viewModel = resourcesViewModel;
        this.onAction = function1;
        this.payload = mutableBooleanState;
    }

    @Override
    public final Object invoke() {
        v0 mutableBooleanState = this.payload;
        ResourcesViewModel resourcesViewModel = this.viewModel;
        xs.l function1 = this.onAction;
        // All three captured values are read into locals before the switch, and every branch
        // passes them in the same order.
        switch (this.kind) {
            case 0:
                return ResourcesScreenKt.openViews(resourcesViewModel, function1, mutableBooleanState);
            case 1:
                return ResourcesScreenKt.openSettings(resourcesViewModel, function1, mutableBooleanState);
            case 2:
                return ResourcesScreenKt.onSupportedTypesTapped(resourcesViewModel, function1, mutableBooleanState);
            case 3:
                return ResourceExplorerOverflowMenuKt.onViewsClicked(resourcesViewModel, function1, mutableBooleanState);
            case 4:
                return ResourceExplorerOverflowMenuKt.onSettingsClicked(resourcesViewModel, function1, mutableBooleanState);
            default:
                return ResourceExplorerOverflowMenuKt.onSupportedTypesClicked(resourcesViewModel, function1, mutableBooleanState);
        }
    }
}
