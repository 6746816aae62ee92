/*
 * Handles the callbacks of the configuration-creation dialog, with kind choosing the role: 0 and 1
 * fill the primary and save buttons, 2 clears the saving flag, 3 applies a picked region, and any
 * other kind handles the save result. The button states come from the dialog's saving and
 * no-regions flags and from the view model's configuration and validity, all read when each
 * builder runs. The result branch tracks an analytics event chosen by the screen that opened the
 * dialog. On success it also moves to the notifications center.
 */
package app.notifications.ui

import app.di.NotificationsNavigatorHolder
import app.di.NotificationsTabNavigator
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.miroza_aws.components.ButtonBuilder
import com.amazon.aws.console.mobile.notifications.model.RequestNotificationConfiguration
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationCreateDialog
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationsCenterTabs
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsCenterEmptyScreen

class ConfigurationCreateDialogHandler(
    private val dialog: ConfigurationCreateDialog,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val builder = p1 as ButtonBuilder
                // When subscribeToAll is set, this button saves directly with the save id and
                // title, and otherwise it shows Next, leading on to further steps.
                builder.id(
                    if ((dialog.viewModel.configurationFlow.value as RequestNotificationConfiguration).subscribeToAll) "saveButton" else "nextButton",
                )
                builder.type("DEFAULT")
                builder.title(
                    if ((dialog.viewModel.configurationFlow.value as RequestNotificationConfiguration).subscribeToAll) dialog.getString(R.string.btn_save) else dialog.getString(R.string.btn_next),
                )
                // The button is enabled only when no save is running, the view model reports the
                // configuration valid, and at least one region is available.
                builder.isEnabled(!dialog.isSaving.value && dialog.viewModel.isValid.value && !dialog.hasNoRegions.value)
                builder.style("row")
            }

            1 -> {
                val builder = p1 as ButtonBuilder
                builder.id("saveButton")
                builder.type("DEFAULT")
                builder.title(dialog.getString(R.string.btn_save))
                // Saving is allowed only once at least one resource is chosen and regions are
                // available.
                builder.isEnabled(
                    (dialog.viewModel.configurationFlow.value as RequestNotificationConfiguration).resources
                        .isNotEmpty() && !dialog.hasNoRegions.value,
                )
            }

            2 -> {
                // Clearing isSaving lets the primary button's enabled check pass again.
                dialog.isSaving.value = false
            }

            3 -> {
                val selectedRegion = p1 as Region
                // Picking the region already held changes nothing in the configuration, while a
                // new region resets subscribeToAll to false and stores the region's id.
                if (dialog.region != selectedRegion) {
                    dialog.viewModel.configurationFlow.value = (dialog.viewModel.configurationFlow.value as RequestNotificationConfiguration).copy(
                        subscribeToAll = false,
                        region = selectedRegion.id,
                    )
                    dialog.region = selectedRegion
                }
                // Validity is recomputed in both cases, so the primary button reflects the current
                // configuration.
                dialog.viewModel.isValid.value = dialog.viewModel.isValidConfiguration()
            }

            else -> {
                val success = p1 as Boolean
                // The saving flag is cleared first, whatever the outcome.
                dialog.isSaving.value = false
                // Analytics event depends on the screen the dialog was opened from
                val event =
                    when (dialog.startingFragment) {
                        "CloudWatchAlarmsFragment" ->
                            if (success) {
                                "pn_cnc_alarms_s"
                            } else {
                                "pn_cnc_alarms_f"
                            }

                        "ConfigurationsCenterScreen" ->
                            if (success) {
                                "pn_cnc_configurations_s"
                            } else {
                                "pn_cnc_configurations_f"
                            }

                        // This case compares against the empty screen's tag constant, while the
                        // other cases compare against literal screen names.
                        NotificationsCenterEmptyScreen.TAG ->
                            if (success) {
                                "pn_cnc_empty_s"
                            } else {
                                "pn_cnc_empty_f"
                            }

                        "ServicesFragment" ->
                            if (success) {
                                "pn_cnc_service_s"
                            } else {
                                "pn_cnc_service_f"
                            }

                        else -> null
                    }
                // An opening screen not listed above yields null, and then no event is tracked.
                if (event != null) {
                    dialog.viewModel.trackEvent(event)
                }
                if (success) {
                    dialog.regionsLazy.value.signInEvents.m(null)
                    // The navigator wraps this dialog, and the notifications center opens with the
                    // configurations tab selected.
                    val navigator = NotificationsNavigatorHolder(dialog)
                    NotificationsTabNavigator.navigateToNotificationsCenter(
                        navigator,
                        ConfigurationsCenterTabs.Selected,
                    )
                } else {
                    dialog.isSaving.value = false
                }
            }
        }
    }
}
