/*
 * Carries copyContent as a serializable action tagged "content:copy" and passes its instructions,
 * JSON data and component index on to ChainedAction.
 */
package com.amazon.aws.console.mobile.miroza_aws.actions

import app.action.ChainedAction
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import mellavo.ComponentAction

@Serializable
class CopyAction(
    val copyContent: String,

    @SerialName("_instructions")
    val _instructions: List<ComponentAction>?,
    @SerialName("_jsonData")
    val _jsonData: JsonElement?,

    @SerialName("_componentIndex")
    val _componentIndex: Int = 0,

) : ChainedAction("content:copy", _instructions, _jsonData, _componentIndex) {
    /**
     * Equality and hashCode use only copyContent, so two CopyActions with the same text but
     * different instructions, data or index compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes means an instance of a subclass never equals a CopyAction.
        return if (other != null && CopyAction::class.java == other.javaClass) {
            val nativeCardAction: CopyAction = other as CopyAction
            copyContent == nativeCardAction.copyContent
        } else false
    }

    override fun hashCode(): Int {
        return copyContent.hashCode()
    }

    override fun toString(): String {
        return "CopyAction copy content $copyContent"
    }
}
