/*
 * Runs one of four ResourcesScreenKt handlers on a stored view model and state, chosen by an int
 * fixed at construction, and returns that handler's result.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.ResourcesViewModel;

import r2.v0;

public final class ResourcesScreenAction implements xs.a_2 {
    // Selects which action invoke runs.
    public final int $switch;

    public final ResourcesViewModel viewModel;

    public final v0 state;

    public ResourcesScreenAction(ResourcesViewModel viewModel,
                          v0 state,
                          int action) {
        this.$switch = action;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public Object invoke() {
        // 0 maps to handlePrimaryAction, 1 to handleSecondaryAction and 2 to handleTertiaryAction.
        // Every other value, such as 3 or -1, falls through to handleDefaultAction.
        if (this.$switch == 0) {
            return ResourcesScreenKt.handlePrimaryAction(this.viewModel, this.state);
        } else if (this.$switch != 1) {
            return this.$switch != 2 ? ResourcesScreenKt.handleDefaultAction(this.viewModel, this.state) : ResourcesScreenKt.handleTertiaryAction(this.viewModel, this.state);
        }
        return ResourcesScreenKt.handleSecondaryAction(this.viewModel, this.state);
    }
}
