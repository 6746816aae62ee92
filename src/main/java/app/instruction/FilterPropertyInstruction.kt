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

/**
 * Keeps the items of an array that match. Each filter reads the array at its path; an item is
 * kept when the value at matchingPath inside it (the item itself when there is no matchingPath)
 * equals matchingValue, when one is given, and its text matches matchingPattern, when one is
 * given. Filters run one after another on each value left by the previous step.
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
                current = current?.let { processFilter(it, filter) }
            }
            // A value whose path does not lead to an array fails the step.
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
         * The items of the array at filter.path below [data] that match the filter, as a JSON
         * array; null when the path does not lead to an array.
         */
        fun processFilter(data: JsonElement, filter: SourceFilterInstruction): JsonElement? {
            val array = JsonPathResolver.resolve(data, filter.path) as? JsonArray ?: return null
            val pattern = filter.matchingPattern?.let { Regex(it) }
            return JsonArray(array.filter { item ->
                val candidate = filter.matchingPath?.let { JsonPathResolver.resolve(item, it) } ?: item
                val valueMatches = filter.matchingValue?.let { it == candidate } ?: true
                val text = (candidate as? JsonPrimitive)?.content ?: candidate.toString()
                val patternMatches = pattern?.containsMatchIn(text) ?: true
                valueMatches && patternMatches
            })
        }

        fun encode(ins: FilterPropertyInstruction): String = Json.encodeToString(serializer(), ins)
    }
}
