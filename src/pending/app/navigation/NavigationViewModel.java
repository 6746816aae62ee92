package app.navigation;

import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.i1_2;
import androidx.lifecycle.o1_2;
import androidx.room.q_2;

import app.metrics.KoinServiceProvider;

import app.cookies.IdentityManager;
import app.cookies.IdentityResolver;

import app.notify.SingleEventViewModel;

import app.region2.RegionManager;
import app.region2.RegionProvider;

import app.altano.SuspendTask;

import app.tabs.ApplicationTab;
import app.tabs.HomeTab;

import app.util.DestinationHierarchy;
import app.util.KoinHolder;

import base.Lazy;
import base.LazyThreadSafetyMode;
import base.ResultUtils;

import coroutines.CoroutineLauncher;

import di.component.KoinComponent;
import di.core.Koin;

import flows.FlowEmitter;
import flows.FlowProducer;
import flows.MutableLiveState;
import flows.MutableSharedFlow;
import flows.ReadonlyFlow;

import java.util.ArrayList;
import java.util.Iterator;

import livedata.LiveDataFlowTask;

import nav.BackStackEntry;
import nav.HostNavController;

public final class NavigationViewModel extends o1_2 implements KoinComponent {
    public final MutableLiveState loading;
    public final MutableLiveState error;
    public final q_2 combined;
    public final MutableSharedFlow commands;
    public final SingleEventViewModel logger;
    public NavigationRequest pendingRequest;
    public ApplicationTab currentTab;
    public MutableLiveState requests;
    public BackStackEntry currentEntry;
    public final MutableSharedFlow events;
    public boolean hasNavigated, navigationReady, navigationBusy;
    public final Object preferencesLazy, workerLazy;

    public final boolean isCurrent(int actionId) {
        BackStackEntry backStackEntry = this.currentEntry;
        return (backStackEntry != null ? backStackEntry.info.id : -20) == actionId;
    }

    public final void navigateTo(int dest) {
        navigate(new NavigationRequest(NavigationAction.NAVIGATE,
                dest,  (NavOptions)null,  (Bundle)null, 0, (Uri)null, 32));
    }

    public final void navigateToDeepLink(Uri deepLink) {
        navigate(new NavigationRequest(NavigationAction.DEEPLINK,
                0,  (NavOptions)null,  (Bundle)null,  0, deepLink, 26));
    }

    public final void navigate(NavigationRequest request) {
        CoroutineLauncher.launch(i1_2.h(this),  null,  null,
                new SuspendTask(this, request,  null, 17),  3);
    }

    public final void setLoading(boolean value) {
        MutableLiveState state;
        Object previousValue;
        do {
            state = this.loading;
            previousValue = state.getValue();
        } while(!state.compareAndSet(previousValue, value));
    }

    public NavigationViewModel() {
        super();
        this.currentTab = HomeTab.HOME;
        this.requests = FlowEmitter.stateOf(new NavigationRequest((NavigationAction)null, 0,  (NavOptions)null,  (Bundle)null, 0, (Uri)null, 63));
        this.events = FlowEmitter.sharedOf(0, 0,  null, 6);
        this.commands = FlowEmitter.sharedOf(0, 0,  null, 6);
        this.loading = FlowEmitter.stateOf(false);

        this.preferencesLazy = ResultUtils.lazyOf(LazyThreadSafetyMode.SYNCHRONIZED, new KoinServiceProvider(this, 14));
        this.workerLazy = ResultUtils.lazyOf(LazyThreadSafetyMode.SYNCHRONIZED,  new KoinServiceProvider(this, 15));
        FlowProducer[] flows = new FlowProducer[]  {
                FlowEmitter.buffer(FlowEmitter.fromBlock(new LiveDataFlowTask(((IdentityManager)((IdentityResolver)((Lazy)this.preferencesLazy).getValue())).identityLiveData,  null, 3)), -1),
                new ReadonlyFlow(((RegionManager)((RegionProvider)((Lazy)this.workerLazy).getValue())).regionFlow),
                this.loading};
        IdentityRegionUpdater transform = new IdentityRegionUpdater(this, null);
        this.combined = new q_2(flows, transform);
        this.error = FlowEmitter.stateOf(null);
        this.logger = new SingleEventViewModel();
    }

    public final void onNavControllerChanged(HostNavController navController) {
        this.currentEntry = navController.state.current();

        for (ApplicationTab tab : (ArrayList<ApplicationTab>) ApplicationTab.tabs) {
          BackStackEntry entry = this.currentEntry;
          if (entry != null) {
              Iterator iterator = DestinationHierarchy.of(entry).iterator();

              while(true) {
                  Object element;
                  if (iterator.hasNext()) {
                      element = iterator.next();
                      if (((BackStackEntry) element).info.id != tab.menuItemId) {
                          continue;
                      }
                  } else {
                      element = null;
                  }
                  // A tab is current when the destination or one of its parents is its menu item
                  if ((BackStackEntry) element != null) {
                      this.currentTab = tab;
                  }
                  break;
              }
          }
        }
    }

    @Override
    public final Koin getKoin() {
        return KoinHolder.koin();
    }
}
