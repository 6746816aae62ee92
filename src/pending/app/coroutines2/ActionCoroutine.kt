/*
 * Suspend extension functions here carry out one-off actions for screens, view models and
 * app-level objects. They mark a notification read, record recent resources, write metric rows to
 * the local database, drive anchored swipe drags, guard API calls with a timeout, log sign-in and
 * notification analytics, change notification subscriptions and reload an alarm list. Each
 * function reads what it needs from its receiver and hands off to a DAO, registrar, analytics
 * client or UI binding. Apart from the EventRegistry map cleared when a notification is read, the
 * functions keep no state of their own.
 */
package app.coroutines2

import analytics.AnalyticsEvent
import analytics.CloudWatchMetric2
import analytics.PanoramaMetricData
import anchors.AnchorInputs
import anchors.Restartable
import anchors.SwipeState
import android.content.Context
import androidx.room.i1_2
import app.actions.SwitchLambda
import com.amazon.aws.console.mobile.AWSConsoleMobileApplication
import com.amazon.aws.console.mobile.core.metrics.CloudWatchMetricLegacy
import com.amazon.aws.console.mobile.notifications.model.NotificationConfiguration
import com.amazon.aws.console.mobile.tab.notifications.screen.NotificationsTabScreenResolver
import com.amazon.aws.console.mobile.ui.MainActivity
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchAlarmsType
import com.amazon.aws.console.mobile.ui.cloudwatch.navgraph.CloudWatchAlarmListScreen
import com.amazon.aws.console.mobile.ui.service.ServiceScreenResolver
import fennoria.store.ApiClient
import components.CallbackAdapter
import database.ConnectionRunner
import drag.DragInputs
import drag.RestartableRunner
import dragging.DragLambda
import app.notifications2.EventRegistry
import gestures.AnchoredDragLambda
import input.TransactionMode
import kotlinx.coroutines.withTimeout
import lambdas.ConfigurationUpdateLambda
import app.ui3.StatusType
import app.cloudwatch.CloudWatchMetricUploader
import app.notifications.ui.ConfigurationDetailsCallback
import notifications.NotificationLookup
import panorama.BatchAction
import app.metrics.PanoramaMetricsSender
import process.Wrapper
import app.coroutines2.ErrorScreenLambda
import app.signin2.SignOutManager
import util.DatabaseAccess
import util.SwitchLambdaHelper
import viewmodel.NotificationsViewModel
import app.util.TextViewBinder

/**
 * Coroutine bodies launched by the app, each written as a suspend function
 * that takes its captured values as parameters.
 */
suspend fun NotificationsTabScreenResolver.handleNotificationRead(notificationId: String) {
    // With no signed-in user id the function returns at once, so nothing is looked up and the
    // pending entry for the account is not cleared either.
    val userId = userSessionProvider.value.getValue()
        ?: return
    val repository = messageHelper.value.notificationRepository()
    // Looks the notification up by id and user id in a blocking database call; a null result means
    // no matching row, and then nothing is written.
    val notification = DatabaseAccess.performBlocking(
        repository.dao.database, true, false, NotificationLookup(notificationId, userId, 8)
    )
    if (notification != null) {
        val repo = messageHelper.value
        // The state is set on the loaded entity before updateNotification writes it back, so the
        // stored row carries the "read" value.
        notification.setNotificationRead("read")
        repo.notificationRepository().updateNotification(notification)
    }
    // Runs whether or not a matching notification was found, as long as a user id exists.
    EventRegistry.pendingByAccount.remove(userId)
}
suspend fun ServiceScreenResolver.recordRecentResource(service: String, resourceArn: String) {
    val recentResourceManager = navArgs.value
    // The region is read when the call runs, so the resource is recorded under whichever region is
    // selected at that moment.
    val region = navigationTarget.value.selectedRegion().id
    recentResourceManager.recordCloudWatchDashboard(service, resourceArn, region)
}
suspend fun ConnectionRunner.runWithMode(mode: i1_2, block: suspend (Any?) -> Any?): Any? {
    return execute(mode, block)
}
suspend fun CloudWatchMetricUploader.writeMetric(event: CloudWatchMetricLegacy, value: String) {
    // Builds a row from the legacy metric event and its value and inserts it;
    // writeMetricFromMetric below does the same for CloudWatchMetric2 events.
    metricDao().insert(buildLegacyMetric(event, value))
}
suspend fun CloudWatchMetricUploader.writeMetricFromMetric(event: CloudWatchMetric2, value: String) {
    metricDao().insert(buildMetric(event, value))
}
suspend fun SwipeState.anchoredDragTo(targetValue: Any?, block: suspend (Any?, Any?) -> Any?) {
    // The target is recorded before the drag block runs, so it is already set while the drag is in
    // progress.
    dragTarget.value = targetValue
    // Because this call suspends until the drag finishes, the settle step below never runs while
    // the drag block is still active.
    Restartable.restartOnChange(AnchorInputs(this, 3), AnchoredDragLambda(block, this, null, 14))
    // Settle on the target once the drag finished and the change is accepted
    if (confirmValueChange(targetValue)) {
        val targetOffset = anchors().positionOf(targetValue)
        // Moves to the target's anchor position with the last recorded velocity; settledValue and
        // the current value change only after this move. If confirmValueChange refuses, they keep
        // their previous values while dragTarget stays set.
        dragScope.dragTo(targetOffset, lastVelocity.floatValue)
        settledValue.value = targetValue
        updateCurrentValue(targetValue)
    }
}
suspend fun SwipeState.startAnchoredDrag(value: Any?, block: suspend (Any?, Any?) -> Any?) {
    // Unlike anchoredDragTo, this sets the target through updateTarget and has no settle step
    // after the block.
    updateTarget(value)
    RestartableRunner.restartWhenChanged(DragInputs(this, 4), DragLambda(block, this, null, 16))
}
suspend fun PanoramaMetricsSender.recordPanoramaEvent(event: PanoramaMetricData, region: String) {
    val storage = storage()
    val entity = toEntity(event, region)
    val dao = storage.database.value.metricDao()
    // Inserts a single entity as a suspending database operation, with the same flags as the batch
    // insert below.
    DatabaseAccess.performSuspending(dao.database, false, true, Wrapper(8, dao, entity))
}
suspend fun PanoramaMetricsSender.sendPanoramaBatch(events: List<PanoramaMetricData>, region: String) {
    // Every event is converted with the same region before any write, so the whole batch goes to
    // the DAO in one call; an empty list passes an empty batch.
    val entities = events.map { toEntity(it, region) }
    val storage = storage()
    val dao = storage.database.value.metricDao()
    DatabaseAccess.performSuspending(dao.database, false, true, BatchAction(dao, entities, 0))
}
suspend fun Context.showToastError(title: String, message: String) {
    SwitchLambdaHelper.showMessage(this, title, message, StatusType.Error)
}
suspend fun MainActivity.recordActivityEvent() {
    val analytics = analytics()
    // Prefers the configured identityId and falls back to the stored identifier when it is null;
    // recordMbtcEvent uses the same order.
    val deviceId = appConfiguration().identityId ?: identityStore.value.getIdentifier()
    val event = AnalyticsEvent("signin_sdk_logout_missing_id", 0, 2, deviceId)
    analytics.recordEvent(event)
}
suspend fun SignOutManager.recordMbtcEvent() {
    val analytics = this.analytics()
    val deviceId = configuration.value.identityId ?: identityStore.value.getIdentifier()
    val event = AnalyticsEvent("signin_sdk_missing_mbtc3_identity", 0, 2, deviceId)
    analytics.recordEvent(event)
}
suspend fun ApiClient.guardedCall(mode: TransactionMode, function: suspend () -> Unit) {
    try {
        // Non-persistent calls not started by user input are limited to 1.5 seconds
        if (!isPersistent && mode != TransactionMode.UserInput) {
            // Example: a non-persistent client with mode PreventUserInput whose call takes 2000 ms
            // is cancelled at 1500 ms, and withTimeout throws TimeoutCancellationException out of
            // this function.
            withTimeout(1500L) { function() }
        } else {
            function()
        }
    } finally {
        // Being in finally, dismiss also runs when the call throws or times out; only
        // PreventUserInput skips it.
        if (mode != TransactionMode.PreventUserInput) {
            dismiss()
        }
    }
}
suspend fun AWSConsoleMobileApplication.checkNotificationsEnabled() {
    // There are three outcomes: not registered records "pn_state_not_enabled" with "Not asked",
    // registered but disabled records "Disabled", and enabled records "Enabled".
    if (!deviceRegistrar().isRegistered()) {
        val msg = analytics()
        // This branch takes the id from getIdentifier, while the other two branches read the
        // "deviceId" string.
        val id1 = identityStore.value.getIdentifier()
        val event = AnalyticsEvent("pn_state_not_enabled", 0, 2, id1)
        msg.recordEvent(event)
        analytics().setProperty("Notifications enabled", "Not asked")
        return
    }
    if (!deviceRegistrar().isEnabled()) {
        val msg2 = analytics()
        val deviceId = identityStore.value.getString("deviceId")
        val event = AnalyticsEvent("pn_state_disabled", 0, 2, deviceId)
        msg2.recordEvent(event)
        val title = "Notifications enabled"
        val content = "Disabled"
        analytics().setProperty(title, content)
    } else {
        val whenSingleClick = analytics()
        val deviceId2 = identityStore.value.getString("deviceId")
        val event2 = AnalyticsEvent("pn_state_enabled", 0, 2, deviceId2)
        whenSingleClick.recordEvent(event2)
        val title = "Notifications enabled"
        val content = "Enabled"
        analytics().setProperty(title, content)
    }
}
suspend fun NotificationsViewModel.unsubscribeNotifications(topicArn: String, callback: ConfigurationDetailsCallback) {
    // The registrar reports back through a CallbackAdapter that wraps the given callback;
    // subscribeNotifications follows the same pattern.
    deviceRegistrar().unsubscribe(topicArn, CallbackAdapter(23, callback))
}
suspend fun NotificationsViewModel.subscribeNotifications(registrationId: String, callback: ConfigurationDetailsCallback) {
    deviceRegistrar().subscribe(registrationId, CallbackAdapter(24, callback))
}
suspend fun NotificationsViewModel.syncNotificationConfig(config: NotificationConfiguration, onSuccess: SwitchLambda) {
    // The configuration is saved locally before the registrar is asked to change the subscription.
    notificationStore().configurationDao().save(config)
    if (config.isSubscribed) {
        // The subscribe path does not use onSuccess; only the unsubscribe path hands it to
        // ConfigurationUpdateLambda.
        val onFailure = ErrorScreenLambda(16, this, config)
        deviceRegistrar().subscribe(config.arn, onFailure)
    } else {
        val onUpdate = ConfigurationUpdateLambda(this, config, onSuccess, 28)
        deviceRegistrar().unsubscribe(config.arn, onUpdate)
    }
}
suspend fun CloudWatchAlarmListScreen.refreshAlarmList(
    listViewSupplier: CloudWatchAlarmsType,
    listView: String
) {
    // A null result hides the results; a non-null list, even an empty one, clears the message,
    // makes the container visible (0 is View.VISIBLE), shows the count and reapplies the current
    // filter.
    val uiState = alarmRepository().loadAlarms(listViewSupplier, userId, listView)
    if (uiState != null) {
        TextViewBinder.bindText(binding().messageView, "")
        binding().listContainer.setVisibility(0)
        showCount(uiState.size)
        applyFilter(currentFilter)
        // The loaded alarms are copied into a new list for the adapter; with no adapter the
        // results are hidden even though the count was shown.
        val items = ArrayList<Any?>()
        items.addAll(uiState)
        val adapter = alarmAdapter
        if (adapter != null) {
            adapter.items = items
            adapter.refresh()
        } else {
            showResults(false)
        }
    } else {
        showResults(false)
    }
    // The loading flag is cleared on both paths, after the list is bound or hidden.
    refreshState.setLoading(false)
}
