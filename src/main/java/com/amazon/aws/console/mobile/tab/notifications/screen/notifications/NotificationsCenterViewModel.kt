package com.amazon.aws.console.mobile.tab.notifications.screen.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.util.performSuspending
import app.notifications.db.NotificationQueryAction
import com.amazon.aws.console.mobile.notifications.model.Notification
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import notifications2.NotificationRepository

/**
 * The notifications list's view model (the centre screen's): the device's stored notifications
 * ([result], newest first), the list's search query, and the deleted notification's undo. The empty
 * screen holds it lazily and calls none of its members.
 */
class NotificationsCenterViewModel(val notificationRepository: NotificationRepository) : ViewModel() {

    /** The centre screen's search text; blank shows every notification. */
    val searchQuery = MutableStateFlow("")

    private val notifications = MutableLiveData<List<Notification>>()

    /** The device's stored notifications, as last loaded. */
    val result: LiveData<List<Notification>> = notifications

    /** True when the list has to be rebuilt (a notification came back by undo). */
    val refreshEvents = MutableLiveData<Boolean>()

    /** True while the screen rebuilds its list (refresh(forceRefresh = true) .. refresh(false)). */
    val refreshing = MutableStateFlow(false)

    /** The notification the snackbar's undo puts back: stored again, then the list reloads. */
    val undoNotification = MutableLiveData<Notification>()

    private var deviceIdentityArn: String? = null

    private val undoObserver = Observer<Notification?> { notification ->
        if (notification != null) viewModelScope.launch { restore(notification) }
    }

    init {
        undoNotification.observeForever(undoObserver)
        // The list follows the store, as a live query would: a swiped (deleted) notification does not come back.
        viewModelScope.launch { notificationRepository.notificationDao.database.invalidationTracker.createFlow("Notification").collect { deviceIdentityArn?.let { loadNotifications(it) } } }
    }

    override fun onCleared() {
        undoNotification.removeObserver(undoObserver)
    }

    /** Loads the stored notifications of [deviceArn] (the device identity ARN) into [result]. */
    suspend fun loadNotifications(deviceArn: String) {
        deviceIdentityArn = deviceArn
        val rows = performSuspending(notificationRepository.notificationDao.database, true, false) {
            NotificationQueryAction(deviceArn, 12).invoke(it) as List<*>
        }
        notifications.value = rows.filterIsInstance<Notification>()
    }

    fun refresh(forceRefresh: Boolean) {
        refreshing.value = forceRefresh
    }

    private suspend fun restore(notification: Notification) {
        notificationRepository.insertNotification(notification)
        deviceIdentityArn?.let { loadNotifications(it) }
        refreshEvents.value = true
    }
}
