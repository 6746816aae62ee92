/*
 * Runs one of four no-argument actions on the notifications empty screen, chosen by index. Indexes
 * 0 and 1 both refetch data. Index 2 clears the loading state, then starts a LiveData credential
 * job whose result picks between two refresh actions, observed for the screen's view lifecycle.
 * Any other value turns loading on before fetching.
 */
package notifications;

import androidx.lifecycle.CoroutineLiveDataKt;

import app.auth.TemporaryCredentialsFetcherImpl;
import app.auth.SettingsViewModel;
import app.region.CallbackAdapter;

import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsCenterEmptyScreen;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class EmptyScreenAction
implements Function0 {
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
                screen.fetchData();
                return unit;
            }
            case 1: {
                screen.fetchData();
                return unit;
            }
            case 2: {
                screen.createPresenter().getPresenter().setLoading(false);
                // Index 0 and index 1 both call fetchData, so whichever action the callback picks,
                // a refetch follows.
                EmptyScreenAction refreshWithoutFlag = new EmptyScreenAction(screen, 0);
                EmptyScreenAction refreshWithFlag = new EmptyScreenAction(screen, 1);
                SettingsViewModel viewModel = screen.getConfig();
                // Observe the job's result and run one of the two refresh actions
                androidx.lifecycle.LiveData liveData = CoroutineLiveDataKt.liveData(new TemporaryCredentialsFetcherImpl(viewModel, null, 2));
                // Observing with the view lifecycle owner stops delivery once the screen's view is
                // destroyed.
                androidx.lifecycle.LifecycleOwner owner = screen.getViewLifecycleOwner();
                ResultCallback callback = new ResultCallback(0, refreshWithoutFlag, refreshWithFlag);
                liveData.observe(owner, new CallbackAdapter(callback, 1));
                return unit;
            }
            default: {
                // Loading is set before fetchData so the indicator is already on when the request
                // starts.
                screen.createPresenter().getPresenter().setLoading(true);
                screen.fetchData();
                return unit;
            }
        }
    }
}
