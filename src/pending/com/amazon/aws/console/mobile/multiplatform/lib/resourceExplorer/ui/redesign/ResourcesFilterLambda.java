/*
 * Holds the arguments of one of two calls so they can be replayed later through a two-argument
 * invoke. Kind 0, set by the first constructor, forwards view models, a resolver, callbacks, a
 * modifier and two ints to RedesignedResourcesScreen$restart. Kind 1, set by the second
 * constructor, forwards a click action, styling values and content to n2.t_2.f. The generic fields
 * first to fifth and function hold different types for each kind, and invoke casts them back in
 * the order the matching constructor stored them.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign;

import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.navigation.ResourceMetadataResolver;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.FilterViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.ResourcesViewModel;

import is.d_2;

import j1.u1_2;

import app.composable.h0_2;
import app.composable.j0_2;

import n3.q0_2;

public final class ResourcesFilterLambda implements xs.p_2 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int kind;
    /**
     * For kind 0 these three hold the resources view model, the filter view model and the
     * resolver. For kind 1 they hold the click action, the shape and the colors.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean enabled;
    public final Object fourth;
    public final Object fifth;
    public final d_2 function;
    public final g3.r_2 modifier;
    public final int changed;
    public final int defaults;

    public ResourcesFilterLambda(ResourcesViewModel resourcesViewModel, FilterViewModel filterViewModel,
            ResourceMetadataResolver resolver, boolean enabled, xs.q_2 slot, xs.p_2 block, xs.l callback,
            g3.r_2 modifier, int changed, int defaults) {
        // The constructor chosen fixes the kind; it is not passed in. Because of this, the casts
        // in invoke always match what this constructor stored.
        this.kind = 0;
        this.first = resourcesViewModel;
        this.second = filterViewModel;
        this.third = resolver;
        this.enabled = enabled;
        this.fourth = slot;
        this.fifth = block;
        this.function = callback;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    ResourcesViewModel resourcesViewModel = (ResourcesViewModel) this.first;
                    FilterViewModel filterViewModel = (FilterViewModel) this.second;
                    ResourceMetadataResolver resolver = (ResourceMetadataResolver) this.third;
                    xs.q_2 slot = (xs.q_2) this.fourth;
                    xs.p_2 block = (xs.p_2) this.fifth;
                    xs.l callback = (xs.l) this.function;
                    r2.l composer = (r2.l) obj;
                    int intValue = (Integer) obj2;
                    return RedesignedResourcesScreenKt.RedesignedResourcesScreen$restart(resourcesViewModel, filterViewModel, resolver, this.enabled, slot, block, callback, this.modifier, this.changed, this.defaults, composer, intValue);
                }
            default:
                {
                    xs.a_2 onClick = (xs.a_2) this.first;
                    q0_2 shape = (q0_2) this.second;
                    h0_2 colors = (h0_2) this.third;
                    j0_2 elevation = (j0_2) this.fourth;
                    u1_2 contentPadding = (u1_2) this.fifth;
                    z2.c content = (z2.c) this.function;
                    r2.l composer = (r2.l) obj;
                    ((Integer) obj2).getClass();
                    // Sets the lowest bit of the captured changed before passing it on. For
                    // example, 6 becomes 7, while an odd value stays the same.
                    int flags = r2.p_2.D(this.changed | 1);
                    n2.t_2.f(onClick, this.modifier, this.enabled, shape, colors, elevation, contentPadding, content, composer, flags, this.defaults);
                    // The result of n2.t_2.f is dropped, and is.z_2.a is returned instead.
                    return is.z_2.a;
                }
        }
    }

    public ResourcesFilterLambda(xs.a_2 onClick, g3.r_2 modifier, boolean enabled, q0_2 shape, h0_2 colors,
            j0_2 elevation, u1_2 contentPadding, z2.c content, int changed, int defaults) {
        this.kind = 1;
        this.first = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.second = shape;
        this.third = colors;
        this.fourth = elevation;
        this.fifth = contentPadding;
        this.function = content;
        this.changed = changed;
        this.defaults = defaults;
    }
}
