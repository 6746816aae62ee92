package app.instruction

import app.conduit.InstructionResult
import app.instructions.SourceFilterInstruction
import app.json.JsonPathResolver
import com.amazon.aws.miroza.MirozaConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * Keeps the items of each array left by the previous step that match every filter. A filter reads
 * each item's value at its path and needs exactly one option: matchingValue (the value equals
 * it), matchingPath (the value equals the one at that path in the instruction's input) or
 * matchingPattern (the value's text fully matches the regular expression). A value that is no
 * array, or a filter with no or several options, fails the step.
 */
@Serializable
@SerialName("com.amazon.aws.miroza.instructions.property.FilterPropertyInstruction")
data class FilterPropertyInstruction(
    val propertyType: FilterKind,
    override val values: List<SourceFilterInstruction?>
) : PropertyInstruction() {
    override val type: PropertyInstructionType = PropertyInstructionType.fromString(propertyType.type)

    override fun chainablePerform(
        data: JsonElement,
        arrayData: List<JsonElement>,
        mirozaConfig: MirozaConfig?,
        onLoadCallback: (InstructionResult) -> Unit
    ) {
        val filters = values.filterNotNull()
        val result = mutableListOf<JsonElement>()
        for (item in arrayData) {
            var current: JsonElement? = item
            for (filter in filters) {
                current = current?.let { processFilter(it, filter, data) }
            }
            if (current == null) {
                val failed = InstructionResult(success = false)
                failed.value = item
                onLoadCallback.invoke(failed)
                return
            }
            result.add(current)
        }
        val executionResult = InstructionResult(success = true)
        executionResult.value = result
        onLoadCallback.invoke(executionResult)
    }

    override fun toString(): String = type.name

    companion object {
        /**
         * The items of the array [data] that match [filter], as a JSON array; matchingPath is read
         * from [root]. Null when [data] is no array or the filter has not exactly one option.
         */
        fun processFilter(data: JsonElement, filter: SourceFilterInstruction, root: JsonElement = data): JsonElement? {
            val array = data as? JsonArray ?: return null
            val options = listOf(filter.matchingValue, filter.matchingPath, filter.matchingPattern)
            if (options.count { it != null } != 1) return null
            val expected = filter.matchingPath?.let { JsonPathResolver.resolve(root, it) }
            val pattern = filter.matchingPattern?.let { Regex(it) }
            return JsonArray(array.filter { item ->
                val value = JsonPathResolver.resolve(item, filter.path)
                when {
                    filter.matchingValue != null -> value == filter.matchingValue
                    filter.matchingPath != null -> value != null && value == expected
                    else -> (value as? JsonPrimitive)?.contentOrNull?.let { pattern!!.matches(it) } ?: false
                }
            })
        }

        fun encode(ins: FilterPropertyInstruction): String = Json.encodeToString(serializer(), ins)
    }
}
