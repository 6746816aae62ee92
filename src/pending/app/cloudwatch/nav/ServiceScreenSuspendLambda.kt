/*
 * Provides extension helpers for service screens: opening the detail page of a metric alarm,
 * saving the notification opt-in choice from a sheet, and translating a view according to the
 * modal sheet's position.
 */
package app.cloudwatch.nav

import android.view.View
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsOptInScreen
import com.amazon.aws.console.mobile.ui.service.ServiceNavigator
import com.amazon.aws.console.mobile.ui.service.ServiceScreenResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.composable.ModalSheetState
import app.composable.SheetCallbackState
import app.composable.SheetValue
import viewutils.applySheetTranslation

/**
 * Opens the detail page of a CloudWatch alarm.
 */
fun ServiceScreenResolver.navigateToCloudWatchAlarm(
    alarm: CWMetricAlarm,
    daysToLookback: String,
    restrictLookbackTimeForLimitLines: Boolean
) {
    // The resolver's own navigator is passed as the return target together with its id, so the
    // alarm page can navigate back to this resolver.
    ServiceNavigator.navigateToCloudWatchAlarm(
        returnTo = createNavigator(),
        alarm = alarm,
        daysToLookback = daysToLookback,
        restrictLookbackTimeForLimitLines = restrictLookbackTimeForLimitLines,
        screenResolverId = serviceScreenResolverId
    )
}

internal fun NotificationsOptInScreen.saveNotificationsOptInState(
    scope: CoroutineScope,
    modalSheetState: SheetCallbackState,
    enabled: Boolean
) {
    // When enabled is false nothing happens: onSave is not called and the flag is left as it is.
    if (enabled) {
        scope.launch {
            modalSheetState.onSave()
        }

        // The flag is reset immediately after launching, so this happens before the launched
        // onSave necessarily completes.
        viewModel.saveEnabledState.value = false
    }
}

/**
 * Applies sheet translation based on the current state of the sheet.
 */
fun applyModalSheetTranslation(
    isSheetVisible: Boolean,
    modalSheetState: ModalSheetState,
    view: View,
    callback: (Boolean) -> Unit
) {
    // Translation applies only when the sheet is visible and rests in the partially expanded
    // state, and the callback receives the same decision that was applied to the view.
    val shouldTranslate = isSheetVisible && modalSheetState.anchoredDraggableState.currentValue == SheetValue.PartiallyExpanded
    applySheetTranslation(view, shouldTranslate)
    callback(shouldTranslate)
}
