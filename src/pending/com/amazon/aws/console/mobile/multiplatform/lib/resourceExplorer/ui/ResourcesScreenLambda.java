/*
 * Captures the thirty values the resources screen body needs. When invoked with a scope, composer
 * and changed value, it passes them all to resourcesScreenBody in a fixed order, followed by the
 * three invocation arguments. It has a single behaviour with no kind switch, and its only other
 * work is casting the scope to u1_2, the composer to r2.l and the changed value to int.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.navigation.ResourceMetadataResolver;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.ResourcesViewModel;

import j1.u1_2;

import app.composable.e8_2;

import qt.x_2;

import r2.o2_2;
import r2.v0;

import xs.p_2;

public final class ResourcesScreenLambda implements xs.q_2 {
    public final g3.r_2 modifier;
    public final ResourcesViewModel viewModel;
    public final o2_2 selectedFilters;
    public final o2_2 onFilterChange;
    public final v0 onRefresh;
    public final o2_2 onSearch;
    public final o2_2 onSelect;
    public final o2_2 onDismiss;
    public final o2_2 onNavigate;
    public final xs.l onItemClick;
    public final o2_2 onOpen;
    public final v0 onClose;
    public final o2_2 onLoad;
    public final o2_2 onRetry;
    public final o2_2 onSort;
    public final v0 onClear;
    public final o2_2 onToggle;
    public final o2_2 onApply;
    public final xs.a_2 onError;
    public final o2_2 onReset;
    public final o2_2 onExpand;
    public final o2_2 onCollapse;
    /**
     * pagerState is an l1.z_2, the same type that ResourceExplorerActions kind 0 and
     * ResourcesActionsHandler kind 4 receive.
     */
    public final l1.z_2 pagerState;
    public final o2_2 onScroll;
    public final ResourceMetadataResolver metadataResolver;
    public final x_2 navigator;
    public final p_2 onSubmit;
    public final boolean isEnabled;
    public final e8_2 onSelectTab;
    public final v0 onBackPress;

    /**
     * Most state arguments arrive as v0 but are stored in o2_2 fields, which compiles only because
     * v0 is assignable to o2_2. onRefresh, onClose, onClear and onBackPress keep the v0 type.
     */
    public ResourcesScreenLambda(g3.r_2 modifier, ResourcesViewModel viewModel, v0 selectedFilters, v0 onFilterChange, v0 onRefresh, v0 onSearch, v0 onSelect, v0 onDismiss, v0 onNavigate, xs.l onItemClick, v0 onOpen, v0 onClose, v0 onLoad, v0 onRetry, v0 onSort, v0 onClear, v0 onToggle, v0 onApply, xs.a_2 onError, v0 onReset, v0 onExpand, v0 onCollapse, l1.z_2 pagerState, v0 onScroll, ResourceMetadataResolver metadataResolver, x_2 navigator, p_2 onSubmit, boolean isEnabled, e8_2 onSelectTab, v0 onBackPress) {
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.selectedFilters = selectedFilters;
        this.onFilterChange = onFilterChange;
        this.onRefresh = onRefresh;
        this.onSearch = onSearch;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onNavigate = onNavigate;
        this.onItemClick = onItemClick;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onLoad = onLoad;
        this.onRetry = onRetry;
        this.onSort = onSort;
        this.onClear = onClear;
        this.onToggle = onToggle;
        this.onApply = onApply;
        this.onError = onError;
        this.onReset = onReset;
        this.onExpand = onExpand;
        this.onCollapse = onCollapse;
        this.pagerState = pagerState;
        this.onScroll = onScroll;
        this.metadataResolver = metadataResolver;
        this.navigator = navigator;
        this.onSubmit = onSubmit;
        this.isEnabled = isEnabled;
        this.onSelectTab = onSelectTab;
        this.onBackPress = onBackPress;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Sixteen fields share the o2_2 type, so swapping two of them here or in the constructor
        // would still compile while wiring the wrong state into the body. Keep this order aligned
        // with the parameter list of resourcesScreenBody.
        return ResourcesScreenKt.resourcesScreenBody(this.modifier, this.viewModel, this.selectedFilters, this.onFilterChange, this.onRefresh, this.onSearch, this.onSelect, this.onDismiss, this.onNavigate, this.onItemClick, this.onOpen, this.onClose, this.onLoad, this.onRetry, this.onSort, this.onClear, this.onToggle, this.onApply, this.onError, this.onReset, this.onExpand, this.onCollapse, this.pagerState, this.onScroll, this.metadataResolver, this.navigator, this.onSubmit, this.isEnabled, this.onSelectTab, this.onBackPress, (u1_2) scope, (r2.l) composer, ((Integer) changed).intValue());
    }
}
