/*
 * Defines a serializable "request:http" action that carries an API request, an optional
 * confirmation and scrape components, and flags for dismissal, silence, refresh and success banner
 * text. Its chained fields go to ChainedAction. Its own equals, hashCode and toString replace the
 * data-class versions, so the order of scrape components does not matter.
 */
package com.amazon.aws.console.mobile.miroza_aws.actions

import app.action.ChainedAction
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import app.list.Request as ApiRequest
import mellavo.ComponentAction
import app.util2.MiscUtils

@Serializable
data class RequestHttpAction(
    var request: ApiRequest,
    var confirmation: Confirmation?,
    val scrapeComponents: List<ScrapeComponent>?,
    val dismissOnSuccess: Boolean,
    val silent: Boolean = false,
    @SerialName("_instructions")
    val _instructions: List<ComponentAction>?,
    @SerialName("_jsonData")
    val _jsonData: JsonElement?,
    @SerialName("_componentIndex")
    val _componentIndex: Int = 0,
    val refreshOnSuccess: Boolean? = true,
    val overrideSuccessBannerMessage: String? = null
) : ChainedAction(
        type = "request:http",
        chainedActionInstructions = _instructions,
        jsonData = _jsonData,
        componentIndex = _componentIndex
    ) {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other == null || javaClass != other.javaClass)
            return false
        val otherAction = other as RequestHttpAction
        // Compares request, confirmation, dismissOnSuccess, silent and the banner override. The
        // scrape lists match when both are null or when each contains every item of the other, so
        // [a, b] equals [b, a] and also [a, a, b].
        return (
            this.request == otherAction.request &&
                this.confirmation == otherAction.confirmation &&
                (
                    (this.scrapeComponents != null && otherAction.scrapeComponents != null && this.scrapeComponents.containsAll(otherAction.scrapeComponents) && otherAction.scrapeComponents.containsAll(this.scrapeComponents)) ||
                        (this.scrapeComponents == null && otherAction.scrapeComponents == null)
                    ) &&
                this.dismissOnSuccess == otherAction.dismissOnSuccess &&
                this.silent == otherAction.silent &&
                this.overrideSuccessBannerMessage == otherAction.overrideSuccessBannerMessage
            )
    }

    override fun hashCode(): Int {
        var result = request.hashCode()
        result = 31 * result + (confirmation?.hashCode() ?: 0)
        // Hashing the list as a set leaves out order and repeats, in step with the containsAll
        // test: [a, b] and [b, a, a] hash alike.
        result = 31 * result + (scrapeComponents?.toSet()?.hashCode() ?: 0)
        result = 31 * result + dismissOnSuccess.hashCode()
        return result
    }

    override fun toString(): String {
        val confirmationMessage = confirmation?.let {
            "confirmation: $it, "
        } ?: ""
        // This segment appears only for a non-null list, with its items joined by commas.
        val scrapeComponentsMessage = scrapeComponents?.let {
            MiscUtils.concatThree("scrapeComponents: ", scrapeComponents.joinToString(","), ", ")
        } ?: ""
        return "RequestHttpAction(request: $request, $confirmationMessage$scrapeComponentsMessage" +
            "dismissOnSuccess: $dismissOnSuccess)"
    }
}
