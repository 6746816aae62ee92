/*
 * No-argument action holding two captured objects whose types are fixed by kind, dispatching to
 * six handlers across the resources screen, the quick-filter screen and the explorer. invoke casts
 * primary and secondary according to kind, so a call to the general constructor must pass them in
 * the layout that its kind expects.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.FilterViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.ResourcesViewModel;

import qt.x_2;

import r2.o2_2;
import r2.v0;

public final class ResourcesActionsHandler implements xs.a_2 {
    public final int kind;
    public final Object secondary;
    public final Object primary;

    /**
     * Arguments arrive as kind, secondary, primary, so for kind 1 the callback comes second and
     * the String third.
     */
    public ResourcesActionsHandler(int i, Object secondary, Object primary) {
        this.kind = i;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * This constructor sets kind 5, which reaches the default branch. It stores the view model as
     * primary and the state as secondary, matching the casts for loadMoreIfNeeded.
     */
    public ResourcesActionsHandler(ResourcesViewModel resourcesViewModel, o2_2 state) {
        this.kind = 5;
        this.primary = resourcesViewModel;
        this.secondary = state;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object primary = this.primary;
        Object secondary = this.secondary;
        // Any kind outside 0 to 4 falls to loadMoreIfNeeded, so a general-constructor call with
        // such a kind must also supply a view model and an o2_2.
        switch (i) {
            case 0:
                return ResourcesScreenKt$ResourcesScreen$11$1.updateFromState((o2_2) secondary, (v0) primary);
            case 1:
                return QuickFilterScreenKt.handleCategoryItemClick((String) primary, (xs.l) secondary);
            case 2:
                return QuickFilterScreenKt.handleCloseTapped((FilterViewModel) secondary, (xs.a_2) primary);
            case 3:
                return ResourceExplorerKt.openQuickFilters((ResourcesViewModel) secondary, (o7.f0_2) primary);
            case 4:
                return ResourcesScreenKt.scrollToTop((x_2) secondary, (l1.z_2) primary);
            default:
                return ResourcesScreenKt.loadMoreIfNeeded((ResourcesViewModel) primary, (o2_2) secondary);
        }
    }
}
