/*
 * Two-argument callback over two captured values, where kind decides both what the captured values
 * are and what the call arguments mean. Kinds 0, 1 and 4 or higher take a composer and changed
 * value and call renderCategoryToggle, renderSelectableChip or snackbarHosts. Kind 2 takes a
 * ResourceFilter and a Boolean and calls applyFilterAndClose. Kind 3 takes lifecycle arguments and
 * forwards them to onLifecycleEvent.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.ResourceFilter;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.ResourcesViewModel;

import app.composable.e8_2;

import r2.v0;

import xs.p_2;

public final class ScreenStateLambda implements p_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * In the general constructor, first and second must match the casts of the chosen kind; for
     * kind 2, first is the view model.
     */
    public ScreenStateLambda(int i, Object first, Object second) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    /**
     * This constructor sets kind 3 and stores the view model in second and the state in first, the
     * order that case 3 reads them in.
     */
    public ScreenStateLambda(ResourcesViewModel resourcesViewModel, v0 mutableBooleanState) {
        this.kind = 3;
        this.second = resourcesViewModel;
        this.first = mutableBooleanState;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        switch (this.kind) {
            case 0:
                return QuickFilterScreenKt.renderCategoryToggle((v0) this.first, (v0) this.second, (r2.l) firstArg, ((Integer) secondArg).intValue());
            case 1:
                return QuickFilterScreenKt.renderSelectableChip((v0) this.first, (String) this.second, (r2.l) firstArg, ((Integer) secondArg).intValue());
            case 2:
                // The Boolean is cast but not unboxed, so a null value reaches applyFilterAndClose
                // as null.
                return ResourceExplorerKt.applyFilterAndClose((ResourcesViewModel) this.first, (xs.a_2) this.second, (ResourceFilter) firstArg, (Boolean) secondArg);
            case 3:
                return ResourcesScreenKt.onLifecycleEvent((ResourcesViewModel) this.second, (v0) this.first, (androidx.lifecycle.e0_2) firstArg, (androidx.lifecycle.u_2) secondArg);
            default:
                return ResourcesScreenKt.snackbarHosts((e8_2) this.first, (e8_2) this.second, (r2.l) firstArg, ((Integer) secondArg).intValue());
        }
    }
}
