/*
 * Fills one statistic cell for an event rule, with kind 0 showing the service, kind 1 the event
 * type and any other kind the event pattern. Every kind casts its argument to a
 * StatisticComponentBuilder and takes its title from the fragment's strings. The pattern cell
 * becomes a link that opens the raw pattern in a full-screen modal when a pattern exists, and
 * otherwise it is a plain cell showing a dash.
 */
package app.notifications.ui

import app.list.Request as ApiRequest
import app.list.Target as ComponentTarget
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.miroza_aws.actions.FullModalAction
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticComponentBuilder
import com.amazon.aws.console.mobile.notifications.model.EventRule
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationDetailsFragment
import kotlinx.serialization.json.JsonPrimitive

class EventRuleRowBuilder(
    private val fragment: ConfigurationDetailsFragment,
    private val rule: EventRule,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val builder = p1 as StatisticComponentBuilder
        when (kind) {
            0 -> {
                builder.title(fragment.getString(R.string.service))
                // Service name is the last part of the dotted event source
                val service = rule.source.split(".").last()
                // One lowercase token gets a fixed display spelling, and every other segment is
                // shown as it was split.
                builder.subtitle(if (service == "cloudwatch") "CloudWatch" else service)
            }

            1 -> {
                builder.title(fragment.getString(R.string.pn_event_type))
                builder.subtitle(rule.eventType)
            }

            else -> {
                builder.title(fragment.getString(R.string.pn_event_pattern))
                val pattern = rule.eventPattern
                // A null pattern and an empty pattern both count as absent, which decides the
                // subtitle, the cell type and whether an action is attached.
                val hasPattern = pattern != null && pattern.isNotEmpty()
                builder.subtitle(
                    if (hasPattern) fragment.getString(R.string.pn_event_pattern_view_json) else "-",
                )
                builder.type(
                    if (hasPattern) "StatisticLinkType" else "Statistic",
                )
                builder.action(
                    if (hasPattern) {
                        // The modal requests the mobile/layout endpoint with no parameters and
                        // passes the pattern text as a JSON string primitive for display.
                        FullModalAction(
                            target =
                                ComponentTarget(
                                    null,
                                    viewRequest =
                                        ApiRequest(
                                            endpoint = "mobile/layout",
                                            method = "Get",
                                            parameters = emptyMap(),
                                            customData = null,
                                        ),
                                    customData = emptyMap(),
                                ),
                            title = fragment.getString(R.string.pn_event_pattern_json),
                            actionTitle = fragment.getString(R.string.close),
                            _type = "fullmodal:present",
                            _instructions = null,
                            actionJsonData = JsonPrimitive(pattern),
                        )
                    } else {
                        // A cell without a pattern gets no action, which matches its plain
                        // "Statistic" type.
                        null
                    },
                )
            }
        }
    }
}
