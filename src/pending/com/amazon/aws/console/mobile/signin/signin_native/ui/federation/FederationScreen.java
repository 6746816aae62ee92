/*
 * A Compose fragment for the federation screen. Its two view models are created lazily, and its UI
 * body comes from ContentLambda. On each resume it launches an action on the QrScannerViewModel.
 * Once the view exists, it collects three flows from that model and hands the state, URL and
 * redirect flows to their own handlers.
 */
package com.amazon.aws.console.mobile.signin.signin_native.ui.federation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import app.dialogs.MultiSuspendLambda;

import app.notifications.ui.ActionSuspendLambda;

import screens.BaseComposeFragment;

import flows.LifecycleCollector;
import flows.CoroutineLauncher;

import platform.CompositionStrategies;

import is.ResultUtils;
import is.Lazy;
import is.LazyThreadSafetyMode;

import app.navigation2.ViewModelFactoryLambda;

import composables.ContentLambda;

import app.federation.screen.FederationScreenProvider;
import app.federation.screen.FederationUrlLoader;

import app.signin3.QrScannerViewModel;

import compose.ComposableLambda;

public final class FederationScreen extends BaseComposeFragment {
    /**
     * Lazy holder built through ViewModelFactoryLambda from the provider with argument 0. It is
     * not read in this class.
     */
    public final Object sharedViewModel;
    public final Object federationViewModel;

    public FederationScreen() {
        FederationScreenProvider federationScreenProvider = new FederationScreenProvider(this, 0);
        // Both holders use NONE, so neither has locking. The first read must happen on the thread
        // that uses them, as the lifecycle callbacks here do.
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.NONE;
        this.sharedViewModel = ResultUtils.lazy(lazyThreadSafetyMode, new ViewModelFactoryLambda(this, federationScreenProvider, 6));
        FederationScreenProvider federationScreenProvider2 = new FederationScreenProvider(this, 1);
        // Reads cast this holder's value to QrScannerViewModel.
        this.federationViewModel = ResultUtils.lazy(lazyThreadSafetyMode, new ViewModelFactoryLambda(this, federationScreenProvider2, 7));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        ComposeView composeView = new ComposeView(requireContext(), null, 6);
        // The composition is disposed together with the view tree's lifecycle, so a new view gets
        // a new composition.
        composeView.setViewCompositionStrategy(CompositionStrategies.disposeOnViewTreeLifecycleDestroyed);
        composeView.setContent(new ComposableLambda(new ContentLambda(8, this), true, -183296126));
        return composeView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        QrScannerViewModel qrScannerViewModel = (QrScannerViewModel) ((Lazy) this.federationViewModel).getValue();
        // This call acts only as a null check on the model.
        qrScannerViewModel.getClass();
        // Runs on every resume, not just the first, so the action repeats each time the screen
        // comes back to the foreground.
        CoroutineLauncher.launch(new ActionSuspendLambda(qrScannerViewModel, null, 4));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        // The collectors are registered in onViewCreated, so each newly created view starts its
        // own set. The state flow goes to MultiSuspendLambda.
        LifecycleCollector.collect(this, ((QrScannerViewModel) ((Lazy) this.federationViewModel).getValue()).stateFlow, new MultiSuspendLambda(this, null, 13));
        // The URL flow and the redirect flow both go to FederationUrlLoader, using argument 0 for
        // URLs and 1 for redirects.
        LifecycleCollector.collect(this, ((QrScannerViewModel) ((Lazy) this.federationViewModel).getValue()).urlFlow, new FederationUrlLoader(this, null, 0));
        LifecycleCollector.collect(this, ((QrScannerViewModel) ((Lazy) this.federationViewModel).getValue()).redirectFlow, new FederationUrlLoader(this, null, 1));
    }
}
