package app.navigation;

import android.os.Bundle;

import androidx.lifecycle.i1_2;
import androidx.room.s0_2;

import app.bootstrap.ConsoleActionViewModel;
import app.navigation2.BaseMainActivity;
import app.navigation2.MainActivityCompanion;
import app.util.SuspendRunner;
import app.work.SuspendStateMachine;

import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.navigation.AcmaNavHostFragment;
import com.amazon.aws.console.mobile.ui.MainActivity;

import coroutines.CoroutineLauncher;
import coroutines.DispatcherHolder;

import dispatchers.CoroutineContext;
import dispatchers.DefaultCoroutineContext;

import lifecycle.ViewModelScopeHolder;

import nav.BackStackEntry;
import nav.DestinationListener;
import nav.NavControllerBase;

public final class NavigationListener implements DestinationListener {
    public final int kind;
    public final Object target;

    public NavigationListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDestinationChanged(NavControllerBase controller, BackStackEntry destination, Bundle arguments) {
        switch (this.kind) {
            case 0: {
                AcmaNavHostFragment fragment = (AcmaNavHostFragment) this.target;
                fragment.navigationViewModel().onNavControllerChanged(fragment.navController());
                NavigationViewModel viewModel = fragment.navigationViewModel();
                NavigationConfiguration navigationConfiguration = new NavigationConfiguration(
                        arguments != null && arguments.getBoolean("HideNavBar", false),
                        arguments != null && arguments.getBoolean("HideAppBar", false),
                        arguments != null && arguments.getBoolean("DisableDrawer", false));
                SuspendRunner.run(new s0_2(viewModel, navigationConfiguration, null, 13));
                return;
            }
            default: {
                BaseMainActivity activity = (MainActivity) this.target;
                MainActivityCompanion companion = MainActivity.Companion;

                ConsoleActionViewModel viewModel = activity.consoleViewModel();
                boolean isHome = destination.info.id == R.id.dashboardHomeScreen;
                viewModel.isReady.updateState(null, isHome);
                viewModel = activity.consoleViewModel();
                ViewModelScopeHolder scope = i1_2.h(viewModel);
                CoroutineContext dispatcher = DispatcherHolder.defaultDispatcher;
                CoroutineLauncher.launch(scope, DefaultCoroutineContext.INSTANCE, null, new SuspendStateMachine(viewModel, null, 24), 2);
                return;
            }
        }
    }
}
