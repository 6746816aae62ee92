package notifications3;

import androidx.lifecycle.ViewModel;
import androidx.room.RoomTrackingLiveData;

import app.util.KoinHolder;

import coroutinesflow.FlowEmitter;
import coroutinesflow.MutableLiveState;
import coroutinesflow.MutableSharedFlow;

import koincomponent.KoinComponent;

import koincore.Koin;

import analytics.DependencyProvider;

import app.notifications.db.NotificationQueryAction;

import repository.NotificationDao;
import notifications2.NotificationRepository;

import stdlib.Lazy;
import stdlib.LazyThreadSafetyMode;
import stdlib.ResultUtils;

import app.notify.SingleEventViewModel;

/**
 * Holds the notification service and the refresh triggers for a session.
 */
public final class SessionViewModel extends ViewModel implements KoinComponent {
    public final Object serviceLazy;
    public final MutableSharedFlow events;
    public final SingleEventViewModel refreshAllTrigger;
    public final SingleEventViewModel refreshSelectedTrigger;
    public final MutableLiveState statusFlow;

    public SessionViewModel() {
        DependencyProvider dependencyProvider = new DependencyProvider(this, 7);
        // The repository is resolved once on first use; SYNCHRONIZED keeps concurrent first calls
        // from creating it twice.
        this.serviceLazy = ResultUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, dependencyProvider);
        // Shared flow with no replay, so late collectors miss earlier events.
        this.events = FlowEmitter.createSharedFlow(0, 0, null, 6);
        this.refreshAllTrigger = new SingleEventViewModel();
        this.refreshSelectedTrigger = new SingleEventViewModel();
        // Status starts as an empty string until something sets it.
        this.statusFlow = FlowEmitter.createStateFlow("");
    }

    @Override
    public final Koin getKoin() {
        return KoinHolder.getInstance();
    }

    public final NotificationRepository getService() {
        return (NotificationRepository) ((Lazy) this.serviceLazy).getValue();
    }

    /**
     * The live data queries again whenever the "notification" table changes.
     */
    public final RoomTrackingLiveData observeNotifications(String str) {
        NotificationRepository service = getService();
        service.getClass();
        NotificationDao notificationDao = service.notificationDao;
        notificationDao.getClass();
        return notificationDao.database.getInvalidationTracker().createLiveData(new String[]{"notification"}, new NotificationQueryAction(str, 13));
    }
}
