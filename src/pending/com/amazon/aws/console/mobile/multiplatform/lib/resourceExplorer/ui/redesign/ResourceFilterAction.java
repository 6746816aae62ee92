/*
 * Captures a Function1 and a ResourceFilter as a no-argument Function0. invoke passes both to
 * RedesignedResourcesScreenKt and returns that call's result: invokeFilterAction for variant 0,
 * and invokeFilterCallback for any other value.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign;

import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.ResourceFilter;

import xs.Function0;
import xs.Function1;

public final class ResourceFilterAction implements Function0 {
    public final int variant;
    public final Function1 onAction;
    public final ResourceFilter filter;

    /**
     * Parameter order differs from field order, and variant comes last.
     */
    public ResourceFilterAction(Function1 onAction, ResourceFilter resourceFilter, int variant) {
        this.variant = variant;
        this.onAction = onAction;
        this.filter = resourceFilter;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return RedesignedResourcesScreenKt.invokeFilterAction(this.onAction, this.filter);
            default:
                return RedesignedResourcesScreenKt.invokeFilterCallback(this.onAction, this.filter);
        }
    }
}
