/*
 * Destination-change listener whose behaviour is chosen by kind. Kind 0 treats target as an
 * AcmaNavHostFragment and pushes the new back-stack state and screen flags to its
 * NavigationViewModel. Any other kind treats target as a MainActivity and marks its console view
 * model ready only on the dashboard home screen. A kind paired with the wrong target type fails
 * with ClassCastException on the first destination change.
 */
package app.navigation;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.lifecycle.ViewModelKt;

import app.bootstrap.ConsoleActionViewModel;

import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.navigation.AcmaNavHostFragment;
import com.amazon.aws.console.mobile.ui.MainActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


public final class NavigationListener implements NavController.OnDestinationChangedListener {
    public final int kind;
    public final Object target;

    public NavigationListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        switch (this.kind) {
            case 0: {
                AcmaNavHostFragment fragment = (AcmaNavHostFragment) this.target;
                // Runs first, so currentEntry and currentTab already match the new destination
                // when the configuration below is sent.
                fragment.getNavViewModel().onNavControllerChanged(fragment.getNavController());
                NavigationViewModel viewModel = fragment.getNavViewModel();
                // Each flag is false when arguments is null or the key is absent. For example, a
                // destination with only HideAppBar=true gives (false, true, false).
                NavigationConfiguration navigationConfiguration = new NavigationConfiguration(
                        arguments != null && arguments.getBoolean("HideNavBar", false),
                        arguments != null && arguments.getBoolean("HideAppBar", false),
                        arguments != null && arguments.getBoolean("DisableDrawer", false));
                // commands has no replay and no buffer, so emit waits until every subscriber has
                // taken the value and drops it when nobody collects. Launching a coroutine keeps
                // that wait out of the listener call.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> viewModel.commands.emit(navigationConfiguration, continuation));
                return;
            }
            default: {
                MainActivity activity = (MainActivity) this.target;

                ConsoleActionViewModel viewModel = activity.getConsoleViewModel();
                // Only the exact id counts, so every other destination, including screens nested
                // under the home screen, sets isReady to false.
                boolean isHome = destination.getId() == R.id.dashboardHomeScreen;
                viewModel.isReady().setValue(isHome);
                viewModel = activity.getConsoleViewModel();
                // launch(viewModelScope) { SuspendStateMachine(viewModel, null, 24) }: the LorvoLio availability update, not in the build yet
                return;
            }
        }
    }
}
