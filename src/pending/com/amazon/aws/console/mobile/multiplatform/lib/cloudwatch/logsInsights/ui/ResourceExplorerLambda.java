/*
 * Adapts two navigation destinations to the four-argument form that receives an animated content
 * scope, a back stack entry, a Composer and Integer flags. One kind builds the Logs Insights query
 * results destination from its view model, navigator and state. Any other kind shows the resource
 * explorer quick filter screen from a resources view model, a callback and a filter view model.
 * The constructor's two generic values are cast differently in each branch.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui;

import androidx.lifecycle.ViewModel;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels.LogsInsightsViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.ResourceExplorerKt;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.FilterViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.ResourcesViewModel;

import animation.AnimatedContentScope;

import navigation.BackStackEntry;
import navigation.Navigator;

import runtime.Composer;
import runtime.State;

import functions.Function0;
import functions.Function4;

public final class ResourceExplorerLambda implements Function4 {
    /**
     * first holds a Navigator for kind 0 and a Function0 otherwise; second holds a State for kind
     * 0 and a FilterViewModel otherwise.
     */
    public final Object first;
    public final Object second;
    /**
     * Typed only as ViewModel, and invoke narrows it to LogsInsightsViewModel or
     * ResourcesViewModel depending on kind.
     */
    public final ViewModel model;
    public final int kind;

    public ResourceExplorerLambda(ViewModel viewModel, Object first, Object second, int i) {
        this.kind = i;
        this.model = viewModel;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // 0 builds the query results destination; any other value shows the quick filter screen,
        // so the stored model must be a ResourcesViewModel there.
        switch (this.kind) {
            case 0:
                return LogsInsightsKt.buildQueryResultsDestination((LogsInsightsViewModel) this.model, (Navigator) this.first, (State) this.second, (AnimatedContentScope) obj, (BackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            default:
                return ResourceExplorerKt.showQuickFilterScreen((ResourcesViewModel) this.model, (Function0) this.first, (FilterViewModel) this.second, (AnimatedContentScope) obj, (BackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
        }
    }
}
