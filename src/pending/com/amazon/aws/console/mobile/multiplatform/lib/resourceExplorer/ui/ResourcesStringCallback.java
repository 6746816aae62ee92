/*
 * Adapts a one-argument callback for the resources screen. The argument is cast to String and
 * passed, together with the captured view model, to one of two text handlers.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.ResourcesViewModel;

public final class ResourcesStringCallback implements xs.l {
    public final int kind;
    public final ResourcesViewModel viewModel;

    public ResourcesStringCallback(ResourcesViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    /**
     * Kind 0 calls onTextChange1, and any other kind calls onTextChange2. A non-String argument
     * fails the cast.
     */
    @Override
    public final Object invoke(final Object text) {
        switch (kind) {
            case 0:
                return ResourcesScreenKt.onTextChange1(this.viewModel, (String) text);
            default:
                return ResourcesScreenKt.onTextChange2(this.viewModel, (String) text);
        }
    }
}
