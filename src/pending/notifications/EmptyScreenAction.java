package notifications;

import androidx.lifecycle.i1_2;

import app.auth.CredentialRefreshJob;
import app.auth.SettingsViewModel;
import app.region.CallbackAdapter;

import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsCenterEmptyScreen;

import functions.VoidAction;

import runtime.Unit;

/**
 * Actions for the empty notifications screen; `index` chooses which refresh path runs.
 */
public final class EmptyScreenAction
implements VoidAction {
    public final NotificationsCenterEmptyScreen screen;
    public final int index;

    public EmptyScreenAction(NotificationsCenterEmptyScreen notificationsCenterEmptyScreen, int index) {
        this.index = index;
        this.screen = notificationsCenterEmptyScreen;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        NotificationsCenterEmptyScreen screen = this.screen;
        switch (this.index) {
            case 0: {
                // Index 0 and 1 differ only in the boolean passed to the refresh.
                NotificationsCenterEmptyScreen.refreshNotifications(screen, false, 1);
                return unit;
            }
            case 1: {
                NotificationsCenterEmptyScreen.refreshNotifications(screen, true, 1);
                return unit;
            }
            case 2: {
                // Loading stops before the credential job starts; the observed result then picks
                // one of the two refreshes.
                screen.setLoading(false);
                EmptyScreenAction refreshWithoutFlag = new EmptyScreenAction(screen, 0);
                EmptyScreenAction refreshWithFlag = new EmptyScreenAction(screen, 1);
                SettingsViewModel viewModel = screen.getViewModel();
                // Observe the job's result and run one of the two refresh actions
                androidx.lifecycle.m0 liveData = i1_2.i(new CredentialRefreshJob(viewModel, null, 0));
                androidx.fragment.app.i1_2 owner = screen.u();
                ResultCallback callback = new ResultCallback(0, refreshWithoutFlag, refreshWithFlag);
                // Bound to the screen's lifecycle owner so the callback stops when the view is
                // destroyed.
                liveData.e(owner, new CallbackAdapter(callback, 1));
                return unit;
            }
            default: {
                // Shows the loading state before refreshing with mode 3.
                screen.setLoading(true);
                NotificationsCenterEmptyScreen.refreshNotifications(screen, false, 3);
                return unit;
            }
        }
    }
}
