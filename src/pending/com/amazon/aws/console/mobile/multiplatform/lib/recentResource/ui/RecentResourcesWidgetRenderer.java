/*
 * Wraps three composable entry points of the recent-resources widget as a Function2 taking a
 * Composer and an integer. The mode fixed at construction chooses the target. Mode 0 calls
 * recentResourcesWidgetRecompose, mode 1 calls recentResourcesWidgetContentComposable, and any
 * other value, negative included, calls recentResourcesWidgetContentRecompose. Each target
 * receives the same six captured values in the same order, followed by the composer and the
 * unboxed integer.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.recentResource.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.model.RecentResourceConfig;
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.viewmodel.RecentResourcesViewModel;

import g3.Modifier;

import r2.Composer;

import xs.Function1;
import xs.Function2;

public final class RecentResourcesWidgetRenderer implements Function2 {
    public final int mode;
    public final RecentResourcesViewModel viewModel;
    public final RecentResourceConfig config;
    /**
     * This field holds the Modifier passed in, whatever its name suggests, and is forwarded as the
     * third argument.
     */
    public final Modifier state;
    public final Function1 onSelect;
    public final int offset;
    public final int limit;

    /**
     * The last argument becomes the mode even though it is stored first, and i and i2 become
     * offset and limit in that order.
     */
    public RecentResourcesWidgetRenderer(RecentResourcesViewModel recentResourcesViewModel, RecentResourceConfig recentResourceConfig, Modifier modifier, Function1 function1, int i, int i2, int i3) {
        this.mode = i3;
        this.viewModel = recentResourcesViewModel;
        this.config = recentResourceConfig;
        this.state = modifier;
        this.onSelect = function1;
        this.offset = i;
        this.limit = i2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.mode;
        if (i != 0) {
            if (i != 1) {
                Composer composer = (Composer) p0;
                int intValue = (Integer) p1;
                return RecentResourcesWidgetKt.recentResourcesWidgetContentRecompose(this.viewModel, this.config, this.state, this.onSelect, this.offset, this.limit, composer, intValue);
            }
            Composer composer = (Composer) p0;
            int intValue2 = (Integer) p1;
            return RecentResourcesWidgetKt.recentResourcesWidgetContentComposable(this.viewModel, this.config, this.state, this.onSelect, this.offset, this.limit, composer, intValue2);
        }
        Composer composer2 = (Composer) p0;
        int intValue3 = (Integer) p1;
        return RecentResourcesWidgetKt.recentResourcesWidgetRecompose(this.viewModel, this.config, this.state, this.onSelect, this.offset, this.limit, composer2, intValue3);
    }
}
