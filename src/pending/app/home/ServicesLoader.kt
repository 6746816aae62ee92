/*
 * Reads the services layout and maps each service's "s" view parameter to its TargetAction in
 * pendingMetrics, logging whether the layout decoded.
 */
package app.home

import com.amazon.aws.console.mobile.miroza_aws.actions.TargetAction
import app.util.decodeOrNull
import app.util.jsonStringValue
import app.instructions.InstructionsResponse
import app.action.morph

/**
 * Fetches the "services" layout and records each service's target action in
 * [HomeViewModel.pendingMetrics], keyed by its "s" parameter.
 */
class ServicesLoader(
    private val owner: HomeViewModel,
) {

    suspend fun load() {
        // A null layout returns without logging either event.
        val layout = owner.networkMonitor.value.getLayout("lv=17&p=services")
        if (layout != null) {
            owner.json.value.decodeOrNull(InstructionsResponse.serializer(), layout)?.let { res ->
                res.body.forEach {
                    // Actions that do not morph into a TargetAction, or that lack the "s"
                    // parameter, are skipped; a repeated key keeps the last action.
                    val action = it.actions
                        ?.morph(owner.json.value.parseToJsonElement("{}"), owner.featureFlags.value) as? TargetAction
                    action?.target?.viewRequest
                        ?.parameters?.get("s")?.jsonStringValue()
                        ?.let { contentId ->
                            owner.pendingMetrics[contentId] = action
                        }
                }

                owner.logEvent("ui_rv_sl_s")
            } ?: run {
                owner.logEvent("ui_rv_sl_f", message = "parse services.json error")
            }
        }
    }
}
