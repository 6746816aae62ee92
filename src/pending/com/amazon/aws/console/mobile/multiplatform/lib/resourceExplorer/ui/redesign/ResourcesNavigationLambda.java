/*
 * Binds a ResourcesViewModel, an m_2 from the focus package and a v0 into a no-argument action. On
 * invoke it forwards all three, in that order, to one of three static methods of
 * RedesignedResourcesScreenKt chosen by kind.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign;

import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.ResourcesViewModel;

import focus.m_2;

import r2.v0;

public final class ResourcesNavigationLambda implements xs.a_2 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int kind;
    public final ResourcesViewModel viewModel;
    /**
     * This class never reads it; it only passes it through to the target method.
     */
    public final m_2 focusManager;
    public final v0 state;

    public ResourcesNavigationLambda(ResourcesViewModel viewModel, m_2 focusManager, v0 state, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.focusManager = focusManager;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kind 0 runs lambda$82 and kind 1 runs lambda$76. Kind 2, or any other value, runs
        // lambda$91.
        switch (this.kind) {
            case 0:
                {
                    m_2 focusManager = this.focusManager;
                    v0 state = this.state;
                    return RedesignedResourcesScreenKt.lambda$1436926958$lambda$82(this.viewModel, focusManager, state);
                }
            case 1:
                {
                    m_2 focusManager = this.focusManager;
                    v0 state = this.state;
                    return RedesignedResourcesScreenKt.lambda$1108598743$lambda$76(this.viewModel, focusManager, state);
                }
            default:
                {
                    m_2 focusManager = this.focusManager;
                    v0 state = this.state;
                    return RedesignedResourcesScreenKt.lambda$1310287845$lambda$91(this.viewModel, focusManager, state);
                }
        }
    }
}
