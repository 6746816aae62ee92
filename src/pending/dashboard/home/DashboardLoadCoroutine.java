package dashboard.home;

import app.analytics2.AnalyticsManager;

import androidx.lifecycle.i1_2;

import composable.LabelActionPointerHandler;

import app.cost.DispatchingThunk;

import app.devicename.CoroutineErrorHandler;

import app.home.HomeLoader;
import app.home.HomeViewModel;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import notify.NotifyConfig;
import app.notify.Throttler;

import console.perf.PageType;
import console.perf.ServiceEventStore;

import qt.a0_2;

/**
 * One coroutine body with three behaviours chosen by kind. Kind 0 logs a retry event, kind 1
 * throttles the card-shown log, and any other kind starts a dashboard load.
 */
public final class DashboardLoadCoroutine extends SuspendLambda implements Function2 {
    public final int kind;
    public final HomeViewModel viewModel;

    public DashboardLoadCoroutine(HomeViewModel viewModel, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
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
                // Rethrows if the value passed in is a failed Result, before any work is done.
                ResultKt.throwOnFailure(obj);
                HomeViewModel.logEventWithDefault$default(homeViewModel, "ui_rv_retry_t", null, 6);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                Throttler.instance.runThrottled(2000L, "rvLogCardShown", new DispatchingThunk(7, homeViewModel));
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                ServiceEventStore serviceEventStore = homeViewModel.tracker;
                ((NotifyConfig) ((Lazy) serviceEventStore.clock).getValue()).getClass();
                // One timestamp is shared by both page starts, the loader and the recent-services
                // call, so their timings line up.
                long currentTimeMillis = System.currentTimeMillis();
                // Both pages must be started before the loader runs, since the loader is given the
                // same start time.
                serviceEventStore.startPage(PageType.DashboardHome, currentTimeMillis);
                serviceEventStore.startPage(PageType.RVCard, currentTimeMillis);
                // Clears any earlier error before the new load begins.
                homeViewModel.errorState.setValue(null);
                ((AnalyticsManager) homeViewModel.getAnalytics()).startTrace("Dashboard page");
                ((AnalyticsManager) homeViewModel.getAnalytics()).startTrace("Home cloudwatch alarms using Luna");
                // HomeLoader gets the shared start time, and CoroutineErrorHandler is passed in
                // with it.
                a0_2.B(i1_2.h(homeViewModel), new CoroutineErrorHandler(homeViewModel), null, new HomeLoader(homeViewModel, currentTimeMillis, null), 2);
                // Alarm counts are fetched only when the dashboard store is enabled.
                if (homeViewModel.getDashboardStore().isEnabled()) {
                    homeViewModel.dashboardViewModel.fetchAlarmCounts();
                }
                // Recent services go through the throttler under "getRecentServices" with a 2000
                // ms interval, so repeated loads share one key.
                Throttler.instance.runThrottled(2000L, "getRecentServices", new LabelActionPointerHandler(3, currentTimeMillis, homeViewModel));
                return Unit.INSTANCE;
        }
    }
}
