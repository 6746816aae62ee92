/*
 * Hosts the app's navigation graph and ties it to a navigation view model and an analytics
 * recorder, both obtained lazily on first use. Each time the view is created, the view model's
 * request state is reset and its request, combined and error flows are observed. A
 * destination-changed listener is registered in onStart and removed in onStop, so it only fires
 * while the fragment is started. restoreNavigation replaces the root graph with a new start
 * destination; if that throws, it logs the failure and restarts the hosting activity from its own
 * intent.
 */
package com.amazon.aws.console.mobile.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.amazon.aws.console.mobile.R;

import app.analytics2.AnalyticsManager;
import app.navigation.NavHostProvider;
import navigation.NavigationCollector;
import navigation.NavigationCompanion;
import app.navigation.NavigationListener;
import app.navigation.NavigationRequest;
import app.navigation.NavigationViewModel;
import app.util.KeyboardUtils;

import analytics.EventRecorder;
import analytics.MetricParameter;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import checks.ArgumentChecker;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.NavGraph;

import androidx.navigation.fragment.NavHostFragment;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AcmaNavHostFragment extends NavHostFragment {
    public static final NavigationCompanion Companion = new NavigationCompanion();

    public final Object navViewModelLazy;
    public final NavigationListener navigationListener;
    public final Object analyticsViewModel;

    public AcmaNavHostFragment() {
        {
            // NavHostProvider gets this fragment and an index: 0 backs the analytics recorder and
            // 1 the navigation view model. SYNCHRONIZED computes each only once, even if several
            // threads read it first.
            this.analyticsViewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new NavHostProvider(this, 0));
            this.navViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new NavHostProvider(this, 1));
            this.navigationListener = new NavigationListener(0, this);
        }
    }

    public final NavigationViewModel getNavViewModel() {
        return (NavigationViewModel) ((Lazy) this.navViewModelLazy).getValue();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Paired with the removal in onStop, so the listener only hears destination changes while
        // the fragment is started.
        getNavController().addOnDestinationChangedListener(this.navigationListener);
    }

    @Override
    public final void onStop() {
        super.onStop();
        NavigationListener navigationListener = this.navigationListener;
        NavController navController = getNavController();
        navController.getClass();
        navigationListener.getClass();
        NavController listenerHolder = navController;
        listenerHolder.getClass();
        listenerHolder.removeOnDestinationChangedListener(navigationListener);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        NavigationViewModel navViewModel;
        view.getClass();
        super.onViewCreated(view, bundle);
        EventRecorder eventRecorder = (EventRecorder) ((Lazy) this.analyticsViewModel).getValue();
        AnalyticsManager analyticsManager = (AnalyticsManager) eventRecorder;
        analyticsManager.getClass();
        analyticsManager.getAnalytics().recordView("ACMA Navigation");
        NavigationViewModel viewModel = getNavViewModel();
        viewModel.getClass();
        // A fresh MutableStateFlow holding a default request replaces the old one, and
        // currentEntry is cleared. Collectors attached below therefore start from the default, not
        // from a request left by a previous view.
        viewModel.requests = StateFlowKt.MutableStateFlow(new NavigationRequest(null, 0, null, null, 0, null, 63));
        viewModel.currentEntry = null;
        // Must come after the reset above: asStateFlow wraps whichever flow requests holds at this
        // moment, so observing earlier would bind to the discarded flow.
        KeyboardUtils.observe(this, FlowKt.asStateFlow(getNavViewModel().requests), new NavigationCollector(this, null, 2));
        KeyboardUtils.observe(this, getNavViewModel().combined, new NavigationCollector(this, null, 0));
        navViewModel = getNavViewModel();
        KeyboardUtils.observe(this, navViewModel.error, new NavigationCollector(this, null, 1));
    }

    // Opens the given nested graph (the sign-in graph when the nav header has no identity).
    public final void navigateToGraph(int graphId) {
        getNavController().navigate(graphId);
    }

    // Rebuilds the root graph with the given start destination; if that fails the activity is restarted.
    public final void restoreNavigation(int destination) {
        Intent intent;
        try {
            // The root graph is inflated fresh and given the requested start destination before
            // setGraph replaces the current graph with it.
            NavGraph navGraph = getNavController().getNavInflater().inflate(R.navigation.nav_graph_root);
            navGraph.setStartDestination(destination);
            getNavController().setGraph(navGraph, null);
            // Clears the saved back stacks of the three tabs, so later navigation to a tab cannot
            // restore state from before the rebuild.
            getNavController().clearBackStack(R.id.tab_notifications);
            getNavController().clearBackStack(R.id.tab_services);
            getNavController().clearBackStack(R.id.tab_resource_explorer);
            // These NavOptions mean: no single-top, no state restore, pop up to destination
            // inclusively, no state save and no animation resources (-1). Popping the destination
            // itself before navigating to it leaves one copy of it on the stack.
            getNavController().navigate(destination, null, new NavOptions(false, false, destination, true, false, -1, -1, -1, -1));
        } catch (Exception exception) {
            AnalyticsManager analyticsManager = (AnalyticsManager) ((EventRecorder) ((Lazy) this.analyticsViewModel).getValue());
            // Any exception is recorded twice: once as a nav_restore_error message and once as a
            // fatal exception.
            analyticsManager.recordMessage(new MetricParameter("nav_restore_error", 0, 6, null));
            ((AnalyticsManager) ((EventRecorder) ((Lazy) this.analyticsViewModel).getValue())).recordFatalException(exception);
            Activity activity = getActivity();
            // Without an activity or its intent there is nothing to relaunch, so the method
            // returns and leaves navigation as the failed attempt left it.
            if (activity == null || (intent = activity.getIntent()) == null) {
                return;
            }
            Activity currentActivity = getActivity();
            if (currentActivity != null) {
                currentActivity.finish();
            }
            android.content.Context activityHost = getContext();
            if (activityHost != null) {
                activityHost.startActivity(intent, null);
                return;
            }
            ArgumentChecker.reportNotAttached(this, " not attached to Activity", "Fragment ");
        }
    }
}
