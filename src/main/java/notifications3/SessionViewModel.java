/*
 * Holds event, refresh-trigger and status holders for notification screens, and offers a live
 * query of stored notifications for one device identity. The NotificationRepository is resolved
 * from the Koin root scope only on first use of getService, so constructing the view model does
 * not touch dependency injection. observeNotifications reaches through the repository to its DAO's
 * database. It then asks the invalidation tracker for LiveData that reruns the query whenever the
 * notification table changes.
 */
package notifications3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;

import app.util.KoinHolder;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import org.koin.core.component.KoinComponent;

import org.koin.core.Koin;

import app.util2.MiscUtils;

import app.notifications.db.NotificationQueryAction;

import notifications2.NotificationDao;
import notifications2.NotificationRepository;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.notify.SingleEventViewModel;

public final class SessionViewModel extends ViewModel implements KoinComponent {
    public final Object serviceLazy;
    public final MutableSharedFlow events;
    public final SingleEventViewModel refreshAllTrigger;
    public final SingleEventViewModel refreshSelectedTrigger;
    public final MutableStateFlow statusFlow;

    public SessionViewModel() {
        kotlin.jvm.functions.Function0 dependencyProvider = () -> MiscUtils.resolveWithType(NotificationRepository.class, KoinHolder.get().getScopeRegistry().getRootScope(), null, null);
        // SYNCHRONIZED means concurrent first calls to getService resolve the repository once and
        // share it.
        this.serviceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, dependencyProvider);
        // With zero replay and zero buffer, plus SUSPEND, an emitter waits until a collector takes
        // each event, and late collectors see nothing earlier.
        this.events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.refreshAllTrigger = new SingleEventViewModel();
        this.refreshSelectedTrigger = new SingleEventViewModel();
        // The status starts as an empty string.
        this.statusFlow = StateFlowKt.MutableStateFlow("");
    }

    @Override
    public final Koin getKoin() {
        return KoinHolder.getInstance();
    }

    public final NotificationRepository getService() {
        return (NotificationRepository) ((Lazy) this.serviceLazy).getValue();
    }

    public final LiveData observeNotifications(String deviceIdentityArn) {
        NotificationRepository service = getService();
        service.getClass();
        NotificationDao notificationDao = service.notificationDao;
        notificationDao.getClass();
        // The tracker watches only the notification table; the query for the given ARN runs again
        // on each invalidation of that table.
        return notificationDao.database.getInvalidationTracker().createLiveData(new String[]{"notification"}, false, new NotificationQueryAction(deviceIdentityArn, 13));
    }
}
