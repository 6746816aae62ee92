/*
 * Defines a serializable abstract base for actions that holds a type, optional chained
 * instructions, optional JSON data and a component index, with content equality and hashing over
 * all four fields.
 */
package com.amazon.aws.miroza.actions

import instructions.ActionInstruction
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Represent a single action instructions
 */
@Serializable
internal abstract class Action(
    val type: String,
    val chainedActionInstructions: List<ActionInstruction>? = null,
    val jsonData: JsonElement? = null,
    val componentIndex:Int=0
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means two different subclasses never compare equal, even with
        // identical fields.
        if (javaClass != other?.javaClass) return false

        other as Action

        if (type != other.type) return false
        if (chainedActionInstructions != null) {
            if (other.chainedActionInstructions == null) return false
            if (chainedActionInstructions != other.chainedActionInstructions) return false
        } else if (other.chainedActionInstructions != null) return false
        if (jsonData != other.jsonData) return false
        if (componentIndex != other.componentIndex) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // Null fields hash as 0, consistent with equals treating two nulls as equal.
        result = 31 * result + (chainedActionInstructions?.hashCode() ?: 0)
        result = 31 * result + (jsonData?.hashCode() ?: 0)
        result = 31 * result + componentIndex
        return result
    }
}
