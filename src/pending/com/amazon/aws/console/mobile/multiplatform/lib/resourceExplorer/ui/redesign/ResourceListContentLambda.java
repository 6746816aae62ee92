/*
 * Packages a two-argument callback that captures a list, two xs.l actions and an int. On invoke it
 * hands these, together with its own two arguments, to one of two static methods of
 * RedesignedResourcesScreenKt, and the kind given at construction decides which one.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign;

import java.util.List;

public final class ResourceListContentLambda implements xs.p_2 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int kind;
    public final List items;
    public final xs.l primaryAction;
    public final xs.l secondaryAction;
    public final int changed;

    public ResourceListContentLambda(List items, xs.l primaryAction, xs.l secondaryAction, int changed, int kind) {
        this.kind = kind;
        this.items = items;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 routes to lambda$7. Every other value, negative ones included, routes to
        // lambda$6.
        switch (this.kind) {
            case 0:
                {
                    r2.l composer = (r2.l) obj;
                    // Unboxing throws NullPointerException when obj2 is null and
                    // ClassCastException when it is not an Integer.
                    int intValue = (Integer) obj2;
                    return RedesignedResourcesScreenKt.lambda$222180159$lambda$7(this.items, this.primaryAction, this.secondaryAction, this.changed, composer, intValue);
                }
            default:
                {
                    r2.l composer = (r2.l) obj;
                    int intValue = (Integer) obj2;
                    return RedesignedResourcesScreenKt.lambda$222180159$lambda$6(this.items, this.primaryAction, this.secondaryAction, this.changed, composer, intValue);
                }
        }
    }
}
