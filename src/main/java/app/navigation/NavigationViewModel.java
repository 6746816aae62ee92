/*
 * Holds navigation state for the UI. Callers post NavigationRequest objects into the requests
 * state flow, screen configurations go out through commands, and loading is toggled by setLoading.
 * The constructor resolves the identity and region providers from Koin at once and combines their
 * flows with loading into one flow mapped by IdentityRegionUpdater. NavigationListener calls
 * onNavControllerChanged on each destination change, which keeps currentEntry and currentTab
 * current for isCurrent and other readers.
 */
package app.navigation;

import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.cookies.IdentityManager;
import app.cookies.IdentityResolver;

import app.notify.SingleEventViewModel;

import app.region2.RegionManager;
import app.region2.RegionProvider;

import app.tabs.ApplicationTab;
import app.tabs.HomeTab;

import app.util.KoinHolder;

import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.navigation.NavBackStackEntry;

public final class NavigationViewModel extends ViewModel implements KoinComponent {
    public final MutableStateFlow<Boolean> loading;
    public final MutableStateFlow error;
    public final Flow combined;
    public final MutableSharedFlow commands;
    public final SingleEventViewModel logger;
    public NavigationRequest pendingRequest;
    public ApplicationTab currentTab;
    /**
     * Starts with a mask-63 placeholder request. NavigationRequest uses identity equality, so
     * every new request counts as a change, but the StateFlow keeps only the latest value and a
     * slow collector can skip some.
     */
    public MutableStateFlow requests;
    public NavBackStackEntry currentEntry;
    public final MutableSharedFlow events;
    public boolean hasNavigated, navigationReady, navigationBusy;
    public final Object identityLazy, regionLazy;

    /**
     * Falls back to -20 when there is no entry, so before the first destination change
     * isCurrent(-20) is true and every real id gives false.
     */
    public final boolean isCurrent(int actionId) {
        NavBackStackEntry backStackEntry = this.currentEntry;
        return (backStackEntry != null ? backStackEntry.getDestination().getId() : -20) == actionId;
    }

    /**
     * Mask 32 defaults only deepLink. The destination travels in the popUpToId slot with NAVIGATE,
     * no options or args, and flags 0.
     */
    public final void navigateTo(int dest) {
        navigate(new NavigationRequest(NavigationAction.NAVIGATE,
                dest,  (NavOptions)null,  (Bundle)null, 0, (Uri)null, 32));
    }

    /**
     * Mask 26 is 16+8+2: popUpToId becomes -20, args null and flags 0, while DEEPLINK and the
     * given Uri are kept.
     */
    public final void navigateToDeepLink(Uri deepLink) {
        navigate(new NavigationRequest(NavigationAction.DEEPLINK,
                0,  (NavOptions)null,  (Bundle)null,  0, deepLink, 26));
    }

    /**
     * The emit runs in a viewModelScope coroutine, so it is cancelled if the view model is cleared
     * before it runs. Emitting into a MutableStateFlow never suspends.
     */
    public final void navigate(NavigationRequest request) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this),  EmptyCoroutineContext.INSTANCE,  CoroutineStart.DEFAULT,
                (scope, continuation) -> requests.emit(request, continuation));
    }

    /**
     * A compare-and-set retry loop: it reads the current value and retries only if another writer
     * changed loading between the read and the set.
     */
    public final void setLoading(boolean value) {
        MutableStateFlow state;
        Object previousValue;
        do {
            state = this.loading;
            previousValue = state.getValue();
        } while(!state.compareAndSet(previousValue, value));
    }

    public NavigationViewModel() {
        super();
        this.currentTab = HomeTab.HOME;
        this.requests = StateFlowKt.MutableStateFlow(new NavigationRequest((NavigationAction)null, 0,  (NavOptions)null,  (Bundle)null, 0, (Uri)null, 63));
        // No replay and no buffer: values emitted with no collector are dropped, and with
        // collectors emit waits until each has taken the value.
        this.events = SharedFlowKt.MutableSharedFlow(0, 0,  BufferOverflow.SUSPEND);
        this.commands = SharedFlowKt.MutableSharedFlow(0, 0,  BufferOverflow.SUSPEND);
        this.loading = StateFlowKt.MutableStateFlow(false);

        // Both lazies are forced a few lines below. Koin must therefore already provide
        // IdentityResolver and RegionProvider when the view model is built, and the resolved
        // objects must be IdentityManager and RegionManager or the casts fail.
        this.identityLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> getKoin().getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(IdentityResolver.class), null, null));
        this.regionLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,  () -> getKoin().getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(RegionProvider.class), null, null));
        Flow[] flows = new Flow[]  {
                FlowLiveDataConversions.asFlow(((IdentityManager)((IdentityResolver)((Lazy)this.identityLazy).getValue())).getIdentityLiveData()),
                FlowKt.asStateFlow(((RegionManager)((RegionProvider)((Lazy)this.regionLazy).getValue())).getRegionFlow()),
                this.loading};
        IdentityRegionUpdater transform = new IdentityRegionUpdater(this);
        // combine waits until identity, region and loading have each emitted once, then passes the
        // latest three values to IdentityRegionUpdater on every change. Nothing runs until
        // combined is collected.
        this.combined = FlowKt.combine(flows[0], flows[1], flows[2], (identity, regionState, enabled, continuation) -> transform.invoke((Identity) identity, (Pair) regionState, (Boolean) enabled));
        this.error = StateFlowKt.MutableStateFlow(null);
        this.logger = new SingleEventViewModel();
    }

    public final void onNavControllerChanged(NavController navController) {
        // With an empty back stack this is null, and the tab loop leaves currentTab unchanged.
        this.currentEntry = navController.getCurrentBackStackEntry();

        // The loop does not stop at a match, so when several tabs match, the last in tabs wins;
        // when none match, currentTab keeps its old value.
        for (ApplicationTab tab : (ArrayList<ApplicationTab>) ApplicationTab.tabs) {
          NavBackStackEntry entry = this.currentEntry;
          if (entry != null) {
              // getHierarchy yields the destination itself, then each parent graph up to the root.
              Iterator iterator = NavDestination.Companion.getHierarchy(entry.getDestination()).iterator();

              while(true) {
                  Object element;
                  if (iterator.hasNext()) {
                      element = iterator.next();
                      if (((NavDestination) element).getId() != tab.menuItemId) {
                          continue;
                      }
                  } else {
                      // An exhausted hierarchy leaves element null, which means this tab did not
                      // match.
                      element = null;
                  }
                  // A tab is current when the destination or one of its parents is its menu item
                  if ((NavDestination) element != null) {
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
