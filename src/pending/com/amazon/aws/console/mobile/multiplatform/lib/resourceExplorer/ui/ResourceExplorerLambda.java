/*
 * Captures the arguments of one of two calls and replays them when invoke is given a composer and
 * a changed value. The ResourcesViewModel constructor sets tag 0, whose branch passes every field
 * plus the composer and the unboxed changed to ResourceExplorerKt.recomposeResourceExplorer. The
 * w7_2 constructor sets tag 1, whose branch calls g7_2.a and ignores changed. Fields whose type
 * differs between the two constructors are declared as Object, so each branch casts them back.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.navigation.ResourceMetadataResolver;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.FilterViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.ResourcesViewModel;

import j1.u1_2;

import app.composable.g7_2;
import app.composable.w7_2;
import app.composable.z6_2;

import n3.q0_2;

import xs.p_2;

public final class ResourceExplorerLambda implements p_2 {
    // Selects which of the two bodies invoke runs.
    public final int $switch;

    /**
     * Holds a ResourcesViewModel for tag 0 and a w7_2 for tag 1.
     */
    public final Object model;

    /**
     * Holds a FilterViewModel for tag 0 and a q0_2 for tag 1.
     */
    public final Object facetSource;

    /**
     * Holds a ResourceMetadataResolver for tag 0 and a g3.r_2 for tag 1.
     */
    public final Object resolver;

    /**
     * Holds an Integer for tag 0 and a z6_2 for tag 1.
     */
    public final Object pageSize;

    public final xs.a_2 onCallback;

    public final boolean isRefresh;

    public final boolean isSelected;

    public final Object filterState;

    public final Object resourceState;

    public final p_2 onSelectAction;

    /**
     * Declared as is.d_2 but filled with a z2.c or an xs.l, so both types must be assignable to
     * it. Each branch casts it back to the type its constructor stored.
     */
    public final is.d_2 scope;

    /**
     * Tag 0 passes flags, changedFlags and changedFlagsExtra through unchanged, while tag 1 routes
     * the first two through r2.p_2.D.
     */
    public final int flags;

    public final int changedFlags;

    public final int changedFlagsExtra;

    /**
     * This tag 1 constructor orders its parameters differently from the other one, placing
     * isRefresh and onCallback ahead of facetSource.
     */
    public ResourceExplorerLambda(w7_2 model,
                           boolean isRefresh,
                           xs.a_2 onCallback,
                           q0_2 facetSource,
                           g3.r_2 resolver,
                           boolean isSelected,
                           z6_2 pageSize,
                           d1.y_2 filterState,
                           u1_2 resourceState,
                           p_2 onSelectAction,
                           z2.c scope,
                           int flags,
                           int changedFlags,
                           int changedFlagsExtra) {
        this.$switch = 1;
        this.model = model;
        this.isRefresh = isRefresh;
        this.onCallback = onCallback;
        this.facetSource = facetSource;
        this.resolver = resolver;
        this.isSelected = isSelected;
        this.pageSize = pageSize;
        this.filterState = filterState;
        this.resourceState = resourceState;
        this.onSelectAction = onSelectAction;
        this.scope = scope;
        this.flags = flags;
        this.changedFlags = changedFlags;
        this.changedFlagsExtra = changedFlagsExtra;
    }

    public ResourceExplorerLambda(ResourcesViewModel model,
                           FilterViewModel facetSource,
                           ResourceMetadataResolver resolver,
                           Integer pageSize,
                           xs.a_2 onCallback,
                           boolean isRefresh,
                           boolean isSelected,
                           o7.f0_2 filterState,
                           xs.q_2 resourceState,
                           p_2 onSelectAction,
                           xs.l scope,
                           int flags,
                           int changedFlags,
                           int changedFlagsExtra) {
        this.$switch = 0;
        this.model = model;
        this.facetSource = facetSource;
        this.resolver = resolver;
        this.pageSize = pageSize;
        this.onCallback = onCallback;
        this.isRefresh = isRefresh;
        this.isSelected = isSelected;
        this.filterState = filterState;
        this.resourceState = resourceState;
        this.onSelectAction = onSelectAction;
        this.scope = scope;
        this.flags = flags;
        this.changedFlags = changedFlags;
        this.changedFlagsExtra = changedFlagsExtra;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (this.$switch != 0) {
            // flags | 1 sets the lowest bit before r2.p_2.D, so flags 6 becomes 7 and flags 7
            // stays 7. changedFlags goes to D as it is, and changedFlagsExtra skips D. The changed
            // argument is not used on this path.
            g7_2.a((w7_2) this.model, this.isRefresh, this.onCallback, (q0_2) this.facetSource, (g3.r_2) this.resolver, this.isSelected, (z6_2) this.pageSize, (d1.y_2) this.filterState, (u1_2) this.resourceState, this.onSelectAction, (z2.c) this.scope, (r2.l) composer, r2.p_2.D(this.flags | 1), r2.p_2.D(this.changedFlags), this.changedFlagsExtra);
            return is.z_2.a;
        }
        // The tag 0 path unboxes changed with intValue, so a null changed throws
        // NullPointerException.
        return ResourceExplorerKt.recomposeResourceExplorer((ResourcesViewModel) this.model, (FilterViewModel) this.facetSource, (ResourceMetadataResolver) this.resolver, (Integer) this.pageSize, this.onCallback, this.isRefresh, this.isSelected, (o7.f0_2) this.filterState, (xs.q_2) this.resourceState, this.onSelectAction, (xs.l) this.scope, this.flags, this.changedFlags, this.changedFlagsExtra, (r2.l) composer, ((Integer) changed).intValue()
        );
    }
}
