/*
 * Tap callback for a recent-service entry. It stores the service as the view model's last opened
 * service, then starts a RecentServiceCoroutine with the view model, the service and its list
 * position through a0_2.B on the scope from i1_2.h. Both kinds run the same steps and return Unit.
 */
package dashboard.home;

import androidx.lifecycle.i1_2;

import com.amazon.aws.console.mobile.model.RecentService;

import composable.RecentServiceCoroutine;

import app.home.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import qt.a0_2;

public final class RecentServiceAction implements Function0 {
    public final int kind;
    public final HomeViewModel viewModel;
    public final RecentService recentService;
    /**
     * List index of the tapped entry, passed unchanged to the coroutine.
     */
    public final int position;

    public RecentServiceAction(HomeViewModel viewModel, RecentService recentService, int position, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.recentService = recentService;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                RecentService recentService = this.recentService;
                HomeViewModel homeViewModel = this.viewModel;
                // The update call finishes before the coroutine is created, so lastOpenedService
                // already holds this service when the coroutine starts.
                homeViewModel.lastOpenedService.update(recentService);
                a0_2.B(i1_2.h(homeViewModel), null, null, new RecentServiceCoroutine(homeViewModel, recentService, this.position, null), 3);
                break;
            }
            default: {
                RecentService recentService2 = this.recentService;
                HomeViewModel homeViewModel2 = this.viewModel;
                homeViewModel2.lastOpenedService.update(recentService2);
                a0_2.B(i1_2.h(homeViewModel2), null, null, new RecentServiceCoroutine(homeViewModel2, recentService2, this.position, null), 3);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
