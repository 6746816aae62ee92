/*
 * Holds the type, instruction list, extra JSON data and component index that make up a
 * serializable chained action. Instances compare by value over all four fields, and hashCode mixes
 * the same fields so that equal actions hash alike.
 */
package app.action

import mellavo.ComponentAction
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
abstract class ChainedAction(
    val type: String,
    // active instructions being performed
    val chainedActionInstructions: List<ComponentAction>? = null,
    // optional field for storing extra data
    val jsonData: JsonElement? = null,
    val componentIndex: Int = 0,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requiring the exact same runtime class means two different subclasses with identical
        // fields are never equal.
        if (other == null || javaClass != other.javaClass) return false
        other as ChainedAction
        if (type != other.type) return false
        if (chainedActionInstructions != other.chainedActionInstructions) return false
        if (jsonData != other.jsonData) return false
        return componentIndex == other.componentIndex
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (chainedActionInstructions?.hashCode() ?: 0)
        result = 31 * result + (jsonData?.hashCode() ?: 0)
        result = 31 * result + componentIndex
        return result
    }
}
