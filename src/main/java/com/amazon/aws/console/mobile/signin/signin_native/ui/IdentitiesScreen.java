/*
 * Shows an identities screen as a Compose view and wires it to its view models. Each collaborator
 * is built lazily on first read, some through IdentitiesScreenProvider and some from this
 * fragment's ViewModelProvider. When the view is created it signals loading and observes the
 * identity list, three kinds of identity events, error events, and modal and banner messages. It
 * also resets the identity manager's selection, so no earlier pick carries over. onResume calls
 * showNotificationPrompt each time the screen comes back.
 */
package com.amazon.aws.console.mobile.signin.signin_native.ui;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentActivity;


import app.ui2.BaseFragment;

import app.cookies.IdentityManager;
import app.cookies.IdentityResolver;

import app.util.KeyboardUtils;

import androidx.compose.ui.platform.ViewCompositionStrategy;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import androidx.lifecycle.ViewModelProvider;
import app.signin3.RolesViewModel;
import app.signin3.SignInSdkViewModel;

import app.compose.IdentitiesLoadCoroutine;
import app.compose.IdentitiesScreenEffect;
import app.compose.IdentitiesScreenProvider;

import com.amazon.aws.fennoria.biometrics.BiometricsManager;


import app.signin3.IdentityListViewModel;
import app.signin3.SignInViewModel;

import analytics.EventRecorder;

import app.messaging2.AppMessageViewModel;

import app.region.CallbackAdapter;

import androidx.compose.runtime.internal.ComposableLambdaKt;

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
            // Lazies backed by IdentitiesScreenProvider are SYNCHRONIZED and compute once even
            // when several threads read them first. The ViewModelProvider ones use NONE, with no
            // locking, so each must be first read on one thread.
            LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
            // IdentitiesScreenProvider gets this fragment and an index from 0 to 4 that differs
            // for each lazy it backs.
            this.identityDetailsViewModel = LazyKt.lazy(lazyThreadSafetyMode, new IdentitiesScreenProvider(this, 0));
            // ViewModelProvider(this) scopes the view model to this fragment's ViewModelStore, so
            // it survives configuration changes and is the same instance on every read.
            this.identityListViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new ViewModelProvider(this).get(IdentityListViewModel.class));
            this.sessionViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new ViewModelProvider(this).get(RolesViewModel.class));
            // Yields the AppMessageViewModel whose modal and banner messages are observed in
            // onViewCreated.
            this.identityDatabaseViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new ViewModelProvider(this).get(AppMessageViewModel.class));
            this.navigationViewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new IdentitiesScreenProvider(this, 1));
            this.bannerViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new ViewModelProvider(this).get(SignInSdkViewModel.class));
            this.analyticsViewModel = LazyKt.lazy(lazyThreadSafetyMode, new IdentitiesScreenProvider(this, 2));
            this.notificationSettingsViewModel = LazyKt.lazy(lazyThreadSafetyMode, new IdentitiesScreenProvider(this, 3));
            this.preferencesViewModel = LazyKt.lazy(lazyThreadSafetyMode, new IdentitiesScreenProvider(this, 4));
        }
    }

    public final EventRecorder getAnalyticsViewModel() {
        return (EventRecorder) ((Lazy) this.analyticsViewModel).getValue();
    }

    public final IdentityListViewModel getIdentityListViewModel() {
        return (IdentityListViewModel) ((Lazy) this.identityListViewModel).getValue();
    }

    /**
     * Returns the SignInViewModel that supplies the loading and error events used in
     * onViewCreated.
     */
    public final SignInViewModel getNavigationViewModel() {
        return (SignInViewModel) ((Lazy) this.navigationViewModel).getValue();
    }

    /**
     * Returns the BiometricsManager built by IdentitiesScreenProvider index 3.
     */
    public final BiometricsManager getNotificationSettingsViewModel() {
        return (BiometricsManager) ((Lazy) this.notificationSettingsViewModel).getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        ComposeView composeView = new ComposeView(requireContext());
        // Disposes the composition when the view tree's lifecycle owner is destroyed, so the
        // Compose content lives and dies with the fragment's view rather than the fragment.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        // IdentitiesScreenContent receives this fragment and serves as the root composable of the
        // view.
        composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(1344096679, true, new IdentitiesScreenContent(this)));
        return composeView;
    }

    @Override
    public final void onResume() {
        // The notification prompt is checked every time onResume runs, not just once.
        super.onResume();
        showNotificationPrompt();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        // Emits null on the loading event every time the view is created, including when the view
        // is rebuilt after returning from the back stack.
        getNavigationViewModel().getLoadingEvent().emit(null);
        /* pending: app.devicename.ScreenLoadingCoroutine 4; IdentitiesLoadCoroutine 0 takes an IdentityType, not loadingFlow's Boolean
        KeyboardUtils.observe(this, new t0_2(getNavigationViewModel().biometricEnabledState), new ScreenLoadingCoroutine(this, null, 4));
        KeyboardUtils.observe(this, getIdentityListViewModel().loadingFlow, new IdentitiesLoadCoroutine(this, null, 0));
        */
        KeyboardUtils.observe(this, getIdentityListViewModel().observeIdentities(), new IdentitiesLoadCoroutine(this, null, 1));
        // Observed with the view lifecycle owner, so each observer is removed when the view is
        // destroyed, and a recreated view does not stack a second one. The IdentitiesScreenEffect
        // index, 0 to 6, differs for each observed source.
        getIdentityListViewModel().standardEvents.observe(getViewLifecycleOwner(), new CallbackAdapter(new IdentitiesScreenEffect(this, 0), 8));
        getIdentityListViewModel().federatedEvents.observe(getViewLifecycleOwner(), new CallbackAdapter(new IdentitiesScreenEffect(this, 1), 8));
        getIdentityListViewModel().invalidEvents.observe(getViewLifecycleOwner(), new CallbackAdapter(new IdentitiesScreenEffect(this, 2), 8));
        /* pending: app.biometrics.BiometricsManager.stateHolder
        getNotificationSettingsViewModel().stateHolder.observe(u(), new CallbackAdapter(new IdentitiesScreenEffect(this, 3), 8));
        */
        getNavigationViewModel().getErrorEvent().observe(getViewLifecycleOwner(), new CallbackAdapter(new IdentitiesScreenEffect(this, 4), 8));
        ((IdentityManager) ((IdentityResolver) ((Lazy) this.identityDetailsViewModel).getValue())).flag = false;
        /* pending: app.async.SuspendTaskLambda 22
        a0_2.B(this, new LoggingExceptionHandler(v_2.a, 16), null, new SuspendTaskLambda(this, null, 22), 2);
        */
        // Drop any identity picked earlier.
        IdentityManager identityManager = (IdentityManager) ((IdentityResolver) ((Lazy) this.identityDetailsViewModel).getValue());
        // All four holders are cleared together: previous, live data, current and pending.
        // LiveData setValue must run on the main thread, which onViewCreated does.
        identityManager.previousIdentity = null;
        identityManager.getIdentityLiveData().setValue(null);
        identityManager.setCurrentIdentity(null);
        identityManager.pendingIdentity = null;
        FragmentActivity activity = getActivity();
        // getActivity() is null when the fragment has no activity. In that case the keyboard is left alone.
        if (activity != null) {
            // Hides any soft keyboard still open when this view appears.
            KeyboardUtils.hideKeyboard(activity);
        }
        AppMessageViewModel appMessageViewModel = (AppMessageViewModel) ((Lazy) this.identityDatabaseViewModel).getValue();
        appMessageViewModel.getModalMessages().observe(getViewLifecycleOwner(), new CallbackAdapter(new IdentitiesScreenEffect(this, 5), 8));
        // This is the same lazy as above, so both message streams come from one
        // AppMessageViewModel instance.
        AppMessageViewModel bannerMessageViewModel = (AppMessageViewModel) ((Lazy) this.identityDatabaseViewModel).getValue();
        bannerMessageViewModel.getBannerMessages().observe(getViewLifecycleOwner(), new CallbackAdapter(new IdentitiesScreenEffect(this, 6), 8));
    }

    public final void showNotificationPrompt() {
        /* pending: app.biometrics.BiometricsManager.dismissed, app.coroutines3.SuspendLambdaTask 3
        if (getNotificationSettingsViewModel().dismissed) {
            final h0_2 activity = n();
            if (activity != null) {
                a0_2.B(this, Throttler.dispatcher, null, new SuspendLambdaTask(this, activity, null, 3), 2);
            }
        }
        */
    }
}
