package com.amazon.aws.console.mobile.signin.signin_native.ui;

import app.async.SuspendTaskLambda;

import app.actions.LoggingExceptionHandler;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.h0_2;

import app.ui.actions.ComposeLambdaDispatcher;

import app.ui2.BaseFragment;

import app.cookies.IdentityManager;
import app.cookies.IdentityResolver;

import app.util.KeyboardUtils;

import g4.r1_2;

import is.Lazy;
import is.LazyThreadSafetyMode;
import is.a_2;

import app.navigation2.ViewModelFactoryLambda;

import app.compose.IdentitiesLoadCoroutine;
import app.compose.IdentitiesScreenEffect;
import app.compose.IdentitiesScreenProvider;

import app.biometrics.BiometricsManager;

import qt.a0_2;
import qt.v_2;

import app.signin3.IdentityListViewModel;
import app.signin3.SignInViewModel;

import analytics.EventRecorder;

import tt.t0_2;

import app.notify.Throttler;

import app.messaging2.AppMessageViewModel;

import app.devicename.ScreenLoadingCoroutine;

import app.region.CallbackAdapter;

import app.coroutines3.SuspendLambdaTask;

import z2.c;

/**
 * Compose screen listing identities. Creating the view clears any selected identity and subscribes
 * to loading, list, event, error and message streams.
 */
public final class IdentitiesScreen extends BaseFragment {
    public final Object analyticsViewModel;
    public final Object bannerViewModel;
    public final Object identityDatabaseViewModel;
    public final Object identityDetailsViewModel;
    public final Object identityListViewModel;
    public final Object navigationViewModel;
    public final Object notificationSettingsViewModel;
    public final Object preferencesViewModel;
    public final Object sessionViewModel;

    public IdentitiesScreen() {
        {
            // Only the provider-based lazies are SYNCHRONIZED. The ViewModelFactoryLambda ones use
            // NONE, so they must be first read from a single thread.
            LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
            this.identityDetailsViewModel = a_2.c(lazyThreadSafetyMode, new IdentitiesScreenProvider(this, 0));
            this.identityListViewModel = a_2.c(LazyThreadSafetyMode.NONE, new ViewModelFactoryLambda(this, new IdentitiesScreenProvider(this, 5), 2));
            this.sessionViewModel = a_2.c(LazyThreadSafetyMode.NONE, new ViewModelFactoryLambda(this, new IdentitiesScreenProvider(this, 6), 3));
            this.identityDatabaseViewModel = a_2.c(LazyThreadSafetyMode.NONE, new ViewModelFactoryLambda(this, new IdentitiesScreenProvider(this, 7), 4));
            this.navigationViewModel = a_2.c(LazyThreadSafetyMode.SYNCHRONIZED, new IdentitiesScreenProvider(this, 1));
            this.bannerViewModel = a_2.c(LazyThreadSafetyMode.NONE, new ViewModelFactoryLambda(this, new IdentitiesScreenProvider(this, 8), 5));
            this.analyticsViewModel = a_2.c(lazyThreadSafetyMode, new IdentitiesScreenProvider(this, 2));
            this.notificationSettingsViewModel = a_2.c(lazyThreadSafetyMode, new IdentitiesScreenProvider(this, 3));
            this.preferencesViewModel = a_2.c(lazyThreadSafetyMode, new IdentitiesScreenProvider(this, 4));
        }
    }

    public final EventRecorder getAnalyticsViewModel() {
        return (EventRecorder) ((Lazy) this.analyticsViewModel).getValue();
    }

    public final IdentityListViewModel getIdentityListViewModel() {
        return (IdentityListViewModel) ((Lazy) this.identityListViewModel).getValue();
    }

    public final SignInViewModel getNavigationViewModel() {
        return (SignInViewModel) ((Lazy) this.navigationViewModel).getValue();
    }

    public final BiometricsManager getNotificationSettingsViewModel() {
        return (BiometricsManager) ((Lazy) this.notificationSettingsViewModel).getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        ComposeView composeView = new ComposeView(W(), null, 6);
        composeView.setViewCompositionStrategy(r1_2.b);
        composeView.setContent(new c(new ComposeLambdaDispatcher(28, this), true, 1344096679));
        return composeView;
    }

    @Override
    public final void N() {
        // The notification prompt is checked every time N runs, not just once.
        super.N();
        showNotificationPrompt();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        // The loading event is reset before any observer attaches.
        getNavigationViewModel().loadingEvent.m(null);
        KeyboardUtils.observe(this, new t0_2(getNavigationViewModel().biometricEnabledState), new ScreenLoadingCoroutine(this, null, 4));
        KeyboardUtils.observe(this, getIdentityListViewModel().loadingFlow, new IdentitiesLoadCoroutine(this, null, 0));
        KeyboardUtils.observe(this, getIdentityListViewModel().observeIdentities(), new IdentitiesLoadCoroutine(this, null, 1));
        getIdentityListViewModel().primaryEvent.observe(u(), new CallbackAdapter(new IdentitiesScreenEffect(this, 0), 8));
        getIdentityListViewModel().secondaryEvent.observe(u(), new CallbackAdapter(new IdentitiesScreenEffect(this, 1), 8));
        getIdentityListViewModel().tertiaryEvent.observe(u(), new CallbackAdapter(new IdentitiesScreenEffect(this, 2), 8));
        getNotificationSettingsViewModel().stateHolder.observe(u(), new CallbackAdapter(new IdentitiesScreenEffect(this, 3), 8));
        getNavigationViewModel().errorEvent.observe(u(), new CallbackAdapter(new IdentitiesScreenEffect(this, 4), 8));
        ((IdentityManager) ((IdentityResolver) ((Lazy) this.identityDetailsViewModel).getValue())).flag = false;
        // Failures in this launched task go to LoggingExceptionHandler.
        a0_2.B(this, new LoggingExceptionHandler(v_2.a, 16), null, new SuspendTaskLambda(this, null, 22), 2);
        // Drop any identity picked earlier.
        IdentityManager identityManager = (IdentityManager) ((IdentityResolver) ((Lazy) this.identityDetailsViewModel).getValue());
        identityManager.previousIdentity = null;
        // The live data is cleared as well as the fields, so observers also see no identity
        // selected.
        identityManager.identityLiveData.l(null);
        identityManager.currentIdentity = null;
        identityManager.pendingIdentity = null;
        h0_2 activity = n();
        // n() is null when the fragment has no activity. In that case the keyboard is left alone.
        if (activity != null) {
            KeyboardUtils.hideKeyboard(activity);
        }
        // Modal and banner messages both come from the same lazily created AppMessageViewModel.
        AppMessageViewModel appMessageViewModel = (AppMessageViewModel) ((Lazy) this.identityDatabaseViewModel).getValue();
        appMessageViewModel.modalMessages.observe(u(), new CallbackAdapter(new IdentitiesScreenEffect(this, 5), 8));
        AppMessageViewModel bannerMessageViewModel = (AppMessageViewModel) ((Lazy) this.identityDatabaseViewModel).getValue();
        bannerMessageViewModel.bannerMessages.observe(u(), new CallbackAdapter(new IdentitiesScreenEffect(this, 6), 8));
    }

    public final void showNotificationPrompt() {
        // Launches only when the dismissed flag is set and an activity is attached. The task runs
        // on Throttler.dispatcher with that activity captured.
        if (getNotificationSettingsViewModel().dismissed) {
            final h0_2 activity = n();
            if (activity != null) {
                a0_2.B(this, Throttler.dispatcher, null, new SuspendLambdaTask(this, activity, null, 3), 2);
            }
        }
    }
}
