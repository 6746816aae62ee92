/*
 * Turns a tapped action into a short identifier string by reading the field that matters for its
 * type string. It then sends one ui_tap_action metric whose detail is that identifier after
 * cleanUpForMetrics. Only a non-blank identifier is also passed to logServiceAction. As an
 * extension on ServiceInteractionPerformer, it uses that performer's acmaMetricService.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service

import app.action.ChainedAction
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetric
import com.amazon.aws.console.mobile.multiplatform.lib.utils.cleanUpForMetrics
import com.amazon.aws.console.mobile.miroza_aws.actions.CopyAction
import com.amazon.aws.console.mobile.miroza_aws.actions.FullModalAction
import com.amazon.aws.console.mobile.miroza_aws.actions.ModalAction
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction
import com.amazon.aws.console.mobile.miroza_aws.actions.RequestHttpAction
import com.amazon.aws.console.mobile.miroza_aws.actions.SelectAction
import com.amazon.aws.console.mobile.miroza_aws.actions.TooltipAction

internal fun ServiceInteractionPerformer.logActionTap(action: ChainedAction?) {
    // A null action or a null type returns here, before any metric is sent.
    val actionType = action?.type ?: return
    // Each branch casts the action to the class its type string implies, and unknown types yield
    // an empty identifier.
    val identifier =
        when (actionType) {
            "select:single" ->
                (action as SelectAction).value ?: ""
            "modal:present" -> {
                // A modal action reports its style, while a select action presenting a modal
                // reports its value.
                when (action) {
                    is ModalAction ->
                        action.style
                    else ->
                        if (action is SelectAction)
                            action.value
                        else null
                } ?: ""
            }
            "open:url" -> {
                val openUrlAction = action as OpenUrlAction
                openUrlAction.url
            }
            "fullmodal:present" ->
                (action as FullModalAction).title
            "collapse:action" ->
                action.type
            "content:copy" ->
                (action as CopyAction).copyContent
            "tooltip:autopresent" ->
                (action as TooltipAction).messageTitle ?: ""
            "request:http" ->
                (action as RequestHttpAction).let{
                    // The identifier is the confirmation message, or empty, then a space, then the
                    // scraped component ids joined by ", ". For example, "Delete?" with ids a and
                    // b gives "Delete? a, b".
                    it.confirmation?.message ?: ""
                } +" " +
                (action as RequestHttpAction).scrapeComponents?.joinToString {
                it.id
            }
            "tooltip:present" ->
                (action as TooltipAction).messageTitle ?: ""
            else -> ""
        }

    acmaMetricService.putLogEvent(
        metric =
        CloudWatchMetric(
            metric = EMFMetric("ui_tap_action"),
            detail = identifier.cleanUpForMetrics(),
        ),
    )
    // Blank identifiers are still counted by the metric above but are not logged as service
    // actions.
    if (!identifier.isBlank()) {
        logServiceAction(identifier)
    }
}
