/*
 * Coroutine bodies for home dashboard actions, chosen by kind. Kind 0 logs a retry event, and kind
 * 1 logs a list-shown event through the throttler. Kind 2 starts a dashboard load: it takes one
 * start time, opens page timings and two analytics traces, clears the error state and launches the
 * home loader in the view-model scope. It then fetches alarm counts when the network is available
 * and launches the recent-services load through the throttler.
 */
package dashboard.home;

import app.analytics2.AnalyticsManager;

import androidx.lifecycle.ViewModelKt;


import app.home.HomeLoader;
import app.home.HomeViewModelMembersKt;
import app.home.HomeViewModel;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import app.notify.TimeSource;
import app.notify.Throttler;

import console.perf.PageType;
import console.perf.ServiceEventStore;

import java.util.Collections;

public final class DashboardLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the branch that create, invoke and invokeSuspend run. Each copy made by create keeps
     * this value.
     */
    public final int kind;
    public final HomeViewModel viewModel;

    public DashboardLoadCoroutine(HomeViewModel viewModel, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies this lambda with the new continuation and the same view model and kind, so the
        // copy runs the same branch.
        switch (this.kind) {
            case 0:
                return new DashboardLoadCoroutine(this.viewModel, continuation, 0);
            case 1:
                return new DashboardLoadCoroutine(this.viewModel, continuation, 1);
            default:
                return new DashboardLoadCoroutine(this.viewModel, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Runs a fresh copy at once with Unit as the resume value. No branch suspends, so
                // the result is always Unit.
                DashboardLoadCoroutine dashboardLoadCoroutine = (DashboardLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                dashboardLoadCoroutine.invokeSuspend(unit);
                return unit;
            case 1:
                DashboardLoadCoroutine dashboardLoadCoroutine2 = (DashboardLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                dashboardLoadCoroutine2.invokeSuspend(unit2);
                return unit2;
            default:
                DashboardLoadCoroutine dashboardLoadCoroutine3 = (DashboardLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                dashboardLoadCoroutine3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        HomeViewModel homeViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                // Throws again if the value passed in is a failed Result. The Unit passed by
                // invoke goes through unchanged.
                ResultKt.throwOnFailure(obj);
                HomeViewModel.logEventWithDefault$default(homeViewModel, "ui_rv_retry_t", null, 6);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                // The logging lambda is given to Throttler with a 2000 ms window under the key
                // rvLogCardShown, rather than run directly.
                Throttler.INSTANCE.runThrottled(2000L, "rvLogCardShown", () -> { HomeViewModel.logEventWithDefault$default(homeViewModel, "ui_rv_show_list", null, 6); return Unit.INSTANCE; });
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                ServiceEventStore serviceEventStore = homeViewModel.tracker;
                ((TimeSource) ((Lazy) serviceEventStore.clock).getValue()).getClass();
                // This single timestamp is shared by both page starts, HomeLoader, ErrorHandler
                // and loadRecents, so all their timings count from the same start.
                long currentTimeMillis = System.currentTimeMillis();
                serviceEventStore.startPage(PageType.DashboardHome, currentTimeMillis);
                serviceEventStore.startPage(PageType.RVCard, currentTimeMillis);
                // Clears any earlier error before a new load begins, so a retry does not show a
                // stale error.
                homeViewModel.errorState.setValue(null);
                ((AnalyticsManager) homeViewModel.getAnalytics()).startTrace("Dashboard page");
                ((AnalyticsManager) homeViewModel.getAnalytics()).startTrace("Home cloudwatch alarms using Luna");
                // launch returns at once, so the home load runs at the same time as the
                // alarm-count fetch and the recents launch below. Exceptions it does not catch
                // reach this handler.
                BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, e) -> {
                    // A failed load publishes (region, error) as the home state and records the
                    // failure with the dashboard load's location.
                    homeViewModel.liveState.setValue(new kotlin.Pair(homeViewModel.getRegion(), e));
                    ((AnalyticsManager) homeViewModel.getAnalytics()).cancelTrace("Dashboard page");
                    ((AnalyticsManager) homeViewModel.getAnalytics()).cancelTrace("Home cloudwatch alarms using Luna");
                    ((AnalyticsManager) homeViewModel.getAnalytics()).recordThrowable(e, new java.util.HashMap<>(Collections.singletonMap("Exception location", "Dashboard page [fetchHome() Coroutine Exception]")));
                    return Unit.INSTANCE;
                }), CoroutineStart.DEFAULT, (scope, continuation) -> new HomeLoader(homeViewModel, currentTimeMillis).load(continuation));
                // Alarm counts are fetched only while the network is reachable. Otherwise this
                // step is skipped without an error.
                if (homeViewModel.getNetworkReachability().isNetworkAvailable()) {
                    homeViewModel.dashboardViewModel.fetchAlarmCounts();
                }
                // The recents load is launched through Throttler under the key getRecentServices
                // with a 2000 ms window, and failures go to ErrorHandler with the same start time.
                Throttler.INSTANCE.runThrottled(2000L, "getRecentServices", () -> { BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), new app.home.ErrorHandler(homeViewModel, currentTimeMillis), CoroutineStart.DEFAULT, (scope, continuation) -> HomeViewModelMembersKt.loadRecents(homeViewModel, currentTimeMillis, continuation)); return Unit.INSTANCE; });
                return Unit.INSTANCE;
        }
    }
}
