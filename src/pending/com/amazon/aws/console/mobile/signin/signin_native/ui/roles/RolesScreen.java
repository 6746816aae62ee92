package com.amazon.aws.console.mobile.signin.signin_native.ui.roles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.LifecycleOwner;

import app.notifications.ui.ObserverAdapter;

import screens.BaseComposeFragment;

import app.analytics2.AnalyticsManager;

import app.notify.SingleEventViewModel;

import platform.CompositionStrategies;

import is.ResultUtils;
import is.Lazy;
import is.LazyThreadSafetyMode;

import app.navigation2.ViewModelFactoryLambda;

import composables.ContentLambda;
import app.composable.DispatchingFunction1;

import app.rolelist.RolesScreenProvider;

import app.signin3.RolesViewModel;

import metrics.AnalyticsEvent;
import analytics.AnalyticsEventFactory;
import analytics.AnalyticsEvents;
import analytics.EventRecorder;
import analytics.ViewName;

import compose.ComposableLambda;

/**
 * Fragment showing the role list; analytics and event lazies are synchronized, while the view
 * model lazy is not.
 */
public final class RolesScreen extends BaseComposeFragment {
    public final Object analyticsLazy;
    public final Object rolesViewModelLazy;
    public final Object eventsLazy;

    public RolesScreen() {
        RolesScreenProvider analyticsScreenProvider = new RolesScreenProvider(this, 0);

        LazyThreadSafetyMode synchronizedMode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.analyticsLazy = ResultUtils.lazy(synchronizedMode, analyticsScreenProvider);
        // The view model lazy uses NONE because it is only touched on the main thread; the other
        // two may be read elsewhere and stay SYNCHRONIZED.
        this.rolesViewModelLazy = ResultUtils.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactoryLambda(this, new RolesScreenProvider(this, 2), 13));
        this.eventsLazy = ResultUtils.lazy(synchronizedMode, new RolesScreenProvider(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();

        ComposeView composeView = new ComposeView(requireContext(), null, 6);
        composeView.setViewCompositionStrategy(CompositionStrategies.disposeOnViewTreeLifecycleDestroyed);
        composeView.setContent(new ComposableLambda(new ContentLambda(19, this), true, 107895056));

        // Pending actions are observed with the view lifecycle owner, not the fragment, so no
        // observer piles up when the view is recreated.
        SingleEventViewModel pendingAction = ((RolesViewModel) ((Lazy) this.rolesViewModelLazy).getValue()).pendingAction;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        DispatchingFunction1 dispatchingFunction1 = new DispatchingFunction1(10, composeView);

        pendingAction.observe(viewLifecycleOwner, new ObserverAdapter(dispatchingFunction1, 4));
        return composeView;
    }

    @Override
    public final void onResume() {
        super.onResume();

        EventRecorder eventRecorder = (EventRecorder) ((Lazy) this.analyticsLazy).getValue();
        // Records a sign-in view event for the roles screen on every resume, so returning to this
        // screen counts again.
        AnalyticsEvent buildSignInEvent$default = AnalyticsEventFactory.buildSignInEvent$default(AnalyticsEvents.Companion, ViewName.VIEW_ROLES, null, null, null, null, 126);
        ((AnalyticsManager) eventRecorder).trackEvent(buildSignInEvent$default);
    }
}
