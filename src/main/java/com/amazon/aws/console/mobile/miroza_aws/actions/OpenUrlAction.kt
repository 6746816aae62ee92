/*
 * Defines a serializable "open:url" action that holds a URL, where it opens, whether it is
 * authenticated and an optional title. Its chained instructions, JSON data and component index go
 * to ChainedAction.
 */
package com.amazon.aws.console.mobile.miroza_aws.actions

import app.action.ChainedAction
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import mellavo.ComponentAction
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenURLType as OpenUrlType

@Serializable
class OpenUrlAction(
    val url: String,
    val openIn: OpenUrlType,
    val authenticated: Boolean,
    val title: String?,
    @SerialName("_instructions")
    val _instructions: List<ComponentAction>?,
    @SerialName("_jsonData")
    val _jsonData: JsonElement?,
    @SerialName("_componentIndex")
    val _componentIndex: Int = 0
) : ChainedAction(
        type = "open:url",
        chainedActionInstructions = _instructions,
        jsonData = _jsonData,
        componentIndex = _componentIndex
    ) {

    /**
     * Equal only when url, authenticated, openIn and title all match, so the chained instructions,
     * JSON data and component index are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other == null || javaClass != other.javaClass)
            return false
        val otherAction = other as OpenUrlAction
        return (
            this.url == otherAction.url &&
                this.authenticated == otherAction.authenticated &&
                this.openIn == otherAction.openIn &&
                this.title == otherAction.title
            )
    }

    /**
     * Hashing url alone agrees with equals, because equal actions must share a url.
     */
    override fun hashCode() = url.hashCode()

    override fun toString(): String {
        // A null instruction list adds nothing to the text.
        val chainedActionLog = chainedActionInstructions?.let {
            ", chainedAction: ($it)"
        } ?: ""
        return "OpenUrlAction ($url) will open in $openIn and is authenticated ($authenticated) $chainedActionLog"
    }

    /**
     * Builds an action with no instructions, null JSON data and the default component index 0.
     */
    constructor(
        url: String,
        openIn: OpenUrlType,
        authenticated: Boolean,
        title: String?
    ) : this(
        url = url,
        openIn = openIn,
        authenticated = authenticated,
        title = title,
        _instructions = null,
        _jsonData = null
    )
}
