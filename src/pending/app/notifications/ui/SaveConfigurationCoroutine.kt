/*
 * Saves a new notification configuration from the dialog's current request state. It stops early
 * when there is no context or the consent check refuses. Otherwise it logs and tracks the save
 * under either the all-alarms or the specific-alarms label, then builds a request body holding one
 * CloudWatch event rule and sends it through the sync runner. The result callback wraps a handler
 * on the dialog in a dispatcher that also holds the body and the starting fragment. The second
 * function defers observeViewState until the view lifecycle reaches STARTED.
 */
package app.notifications.ui

import android.util.ArrayMap
import androidx.lifecycle.whenStarted
import app.actions2.LambdaDispatcher
import analytics.AcmaMetric
import analytics.AnalyticsEvents
import analytics.ElementName
import analytics.FeatureArea
import analytics.AnalyticsEventFactory
import app.util.JsonElementConverter
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationCreateDialog
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Runs the save flow: consent check, analytics for the chosen alarm scope, then the
 * configuration request, whose result is handled by [LambdaDispatcher].
 */
internal suspend fun ConfigurationCreateDialog.saveConfiguration() {
    val ctx = context ?: return

    val consentAllowed = stateLazy.value.checkAndLaunch(ctx)

    // On refusal both flags are set false, so the dialog leaves its saving state without sending
    // any request.
    if (!consentAllowed) {
        hasNoRegions.value = false
        isSaving.value = false
        return
    }

    hasNoRegions.value = true
    // subscribeToAll chooses between the two labels and metrics, and both branches append the
    // region id to the logged event name.
    if (viewModel.requestConfigurationState.value.subscribeToAll) {
        viewModel.logEvent(
            "pn_nc_region_" + viewModel.requestConfigurationState.value.regionId,
        )
        analytics.trackEvent(
            AnalyticsEvents.buildTapEvent(
                ElementName.SAVE,
                FeatureArea.NOTIFICATIONS,
                "Notification configuration creation",
                "All alarms",
                identityType = viewModel.identity?.type.toString(),
                currentRegion = viewModel.requestConfigurationState.value.regionId,
            ),
        )
        analytics.trackEvent(
            AnalyticsEventFactory.buildEvent { AcmaMetric.ALL_REGION_ALARMS_UPDATE_METRIC },
        )
    } else {
        viewModel.logEvent(
            "pn_nc_alarms_" + viewModel.requestConfigurationState.value.regionId,
        )
        analytics.trackEvent(
            AnalyticsEvents.buildTapEvent(
                ElementName.SAVE,
                FeatureArea.NOTIFICATIONS,
                "Notification configuration creation",
                "Specific alarms",
                identityType = viewModel.identity?.type.toString(),
                currentRegion = viewModel.requestConfigurationState.value.regionId,
            ),
        )
        analytics.trackEvent(
            AnalyticsEventFactory.buildEvent { AcmaMetric.INDIVIDUAL_REGION_ALARMS_UPDATE },
        )
    }

    val consoleViewModel = regionsLazy.value
    val configurationViewModel = viewModel
    val body = ArrayMap<String, Any?>()
    val requestState = configurationViewModel.requestConfigurationState
    body["name"] = requestState.value.name
    body["description"] = requestState.value.description
    val resources = requestState.value.resources
    // Only the one region from the request state is sent, so the rule's regions array always holds
    // exactly one entry.
    val regions = listOf(requestState.value.regionId)
    val source = "source" to JsonPrimitive("aws.cloudwatch")
    val eventType = "eventType" to JsonPrimitive(requestState.value.event)
    val regionsEntry = "regions" to JsonArray(regions.map { JsonPrimitive(it) })
    // Without selected resources the pattern matches any alarm entering the ALARM state.
    val eventPattern = if (resources.isEmpty()) {
        "{\"detail\": {\"state\": {\"value\": [\"ALARM\"]}}}"
    } else {
        // Resources and detail are converted into one JSON object and encoded, so the pattern
        // becomes a string with a resources array next to the same ALARM state filter.
        val detail = mapOf(
            "state" to JsonObject(mapOf("value" to JsonArray(listOf(JsonPrimitive("ALARM"))))),
        )
        val element = JsonElementConverter.toJsonElement(
            mapOf("resources" to resources, "detail" to detail),
        )
        configurationViewModel.jsonLazy.value.encodeToString(JsonElement.serializer(), element)
    }
    // The pattern is stored as a JSON string, not as a nested object, inside the single rule sent
    // in notificationEventRules.
    val rule = JsonObject(
        mapOf(source, eventType, regionsEntry, "eventPattern" to JsonPrimitive(eventPattern)),
    )
    body["notificationEventRules"] = listOf(rule)
    // A missing device identity ARN is sent as an empty string rather than leaving the key out.
    body["deviceIdentityArn"] = configurationViewModel.deviceRegistrarLazy.value.deviceIdentityArn() ?: ""

    val fragment = startingFragment
    // The dispatcher is given the same body that is sent, along with the view model and fragment,
    // for use when the result is handled.
    val onResult = ConfigurationCreateDialogHandler(this, 4)
    consoleViewModel.syncRunnerLazy.value.createConfiguration(
        body,
        LambdaDispatcher(onResult, consoleViewModel, body, fragment, 22),
    )
}

/**
 * Runs the dialog's view work once its view lifecycle is started.
 */
internal suspend fun ConfigurationCreateDialog.runWhenViewStarted() {
    // whenStarted waits until the lifecycle is at least STARTED, pauses the block whenever it
    // drops below that state, and cancels the block when the lifecycle is destroyed.
    viewLifecycleOwner.lifecycle.whenStarted { observeViewState() }
}
