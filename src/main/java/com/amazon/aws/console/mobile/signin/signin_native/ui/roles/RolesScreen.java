/*
 * A fragment that shows the roles screen in Compose and records a sign-in analytics event each
 * time it resumes. The constructor only builds lazy holders for three dependencies, so nothing is
 * created until first use. onCreateView returns a ComposeView whose body comes from
 * RolesScreenContent, built with this fragment. onResume is where the analytics holder is first
 * read, so that is where its value gets created.
 */
package com.amazon.aws.console.mobile.signin.signin_native.ui.roles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.lifecycle.ViewModelProvider;

import app.ui2.BaseFragment;

import app.analytics2.AnalyticsManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import com.amazon.aws.console.mobile.signin.signin_native.ui.roles.RolesScreenContent;

import app.rolelist.RolesScreenProvider;

import app.signin3.RolesViewModel;

import analytics.ACMAMetric;
import analytics.AnalyticsEventFactory;
import analytics.AnalyticsEvents;
import analytics.EventRecorder;
import analytics.ViewName;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class RolesScreen extends BaseFragment {
    /**
     * A SYNCHRONIZED lazy whose value onResume casts to EventRecorder and then to
     * AnalyticsManager. Any thread may read it first; creation happens once, under a lock.
     */
    public final Object analyticsLazy;
    /**
     * Lazy holder for the RolesViewModel. Its mode is NONE, so it has no locking and must be read
     * from a single thread.
     */
    public final Object rolesViewModelLazy;
    public final Object eventsLazy;

    public RolesScreen() {
        RolesScreenProvider analyticsScreenProvider = new RolesScreenProvider(this, 0);

        LazyThreadSafetyMode synchronizedMode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.analyticsLazy = LazyKt.lazy(synchronizedMode, analyticsScreenProvider);
        // ViewModelProvider(this) scopes the model to this fragment, so every read returns the
        // instance held in the fragment's ViewModelStore and the first read creates it.
        this.rolesViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new ViewModelProvider(this).get(RolesViewModel.class));
        this.eventsLazy = LazyKt.lazy(synchronizedMode, new RolesScreenProvider(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // getClass() here only serves to throw NullPointerException when the inflater is null.
        layoutInflater.getClass();

        ComposeView composeView = new ComposeView(requireContext());
        // Disposing when the view tree's lifecycle is destroyed ties the composition to the
        // fragment's view rather than to the fragment, so it is rebuilt with each new view.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(107895056, true, new RolesScreenContent(this)));

        /* pending: app.composable.DispatchingFunction1 10 (the pending action's handler), no class
        SingleEventViewModel pendingAction = ((RolesViewModel) ((Lazy) this.rolesViewModelLazy).getValue()).pendingAction;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        DispatchingFunction1 dispatchingFunction1 = new DispatchingFunction1(10, composeView);

        pendingAction.observe(viewLifecycleOwner, new ObserverAdapter(dispatchingFunction1, 4));
        */
        return composeView;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // This line also creates the recorder on the first resume.
        EventRecorder eventRecorder = (EventRecorder) ((Lazy) this.analyticsLazy).getValue();
        // Builds the event for VIEW_ROLES with every optional argument null. Since it runs in
        // onResume, each return to this screen logs another event.
        ACMAMetric buildSignInEvent$default = AnalyticsEventFactory.buildSignInEvent$default(AnalyticsEvents.Companion, ViewName.VIEW_ROLES, null, null, null, null, 126);
        ((AnalyticsManager) eventRecorder).trackEvent(buildSignInEvent$default);
    }
}
