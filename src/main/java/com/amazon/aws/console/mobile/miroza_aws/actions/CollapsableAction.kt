/*
 * Builds a serializable action tagged "collapse:action" that hands its optional instruction list,
 * JSON data and component index to ChainedAction; the no-argument constructor gives both nulls and
 * index 0. Equality compares all three fields, and hashCode mixes the same three, so equal
 * instances hash alike.
 */
package com.amazon.aws.console.mobile.miroza_aws.actions

import app.action.ChainedAction
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import mellavo.ComponentAction

@Serializable
class CollapsableAction(
    @SerialName("_instructions")
    val _instructions: List<ComponentAction>?,
    @SerialName("_jsonData")
    val _jsonData: JsonElement?,

    @SerialName("_componentIndex")
    val _componentIndex: Int = 0,

) : ChainedAction("collapse:action", _instructions, _jsonData, _componentIndex) {

    constructor() : this(null, null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CollapsableAction) return false

        if (_instructions != other._instructions) return false
        if (_jsonData != other._jsonData) return false
        if (_componentIndex != other._componentIndex) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0 and each step multiplies by 31, so with null instructions, null data
        // and index 2 the result is 2.
        var result = _instructions?.hashCode() ?: 0
        result = 31 * result + (_jsonData?.hashCode() ?: 0)
        result = 31 * result + _componentIndex
        return result
    }

    override fun toString(): String {
        return "CollapsableAction(" +
                "_instructions=$_instructions, " +
                "_jsonData=$_jsonData, " +
                "_componentIndex=$_componentIndex" +
                ")"
    }
}
