package app.instruction

import app.conduit.InstructionResult
import com.amazon.aws.miroza.MirozaConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

/**
 * Replaces text in each value left by the previous step, using the given maps in order:
 * FullReplacement swaps a value that equals a key; PartialReplacement replaces every occurrence
 * of each key; RegexReplacement replaces every match of each key taken as a regular expression;
 * InequalityReplacement swaps a number that satisfies a key such as ">10", ">=10", "<5", "<=5",
 * "==3" or "!=3" (the first satisfied key wins). JSON null and values that no key matches are
 * handed on unchanged.
 */
@Serializable
@SerialName("com.amazon.aws.miroza.instructions.property.MappingPropertyInstruction")
data class MappingPropertyInstruction(
    val propertyType: MappingPropertyType,
    override val values: List<Map<String, String>?>
) : PropertyInstruction() {
    override val type: PropertyInstructionType = PropertyInstructionType.fromString(propertyType.type)

    override fun chainablePerform(
        data: JsonElement,
        arrayData: List<JsonElement>,
        mirozaConfig: MirozaConfig?,
        onLoadCallback: (InstructionResult) -> Unit
    ) {
        val entries = values.filterNotNull().flatMap { it.entries }
        val result = arrayData.map { item ->
            val text = if (item == JsonNull) null else contentOf(item)
            if (text == null) item else replace(text, entries)?.let { JsonPrimitive(it) } ?: item
        }
        val executionResult = InstructionResult(success = true)
        executionResult.value = result
        onLoadCallback.invoke(executionResult)
    }

    /** The replaced text, or null when nothing applies. */
    private fun replace(text: String, entries: List<Map.Entry<String, String>>): String? = when (propertyType) {
        MappingPropertyType.FullReplacement -> entries.firstOrNull { it.key == text }?.value
        MappingPropertyType.PartialReplacement -> entries.fold(text) { acc, (key, value) -> acc.replace(key, value) }
        MappingPropertyType.RegexReplacement -> entries.fold(text) { acc, (key, value) -> Regex(key).replace(acc, value) }
        MappingPropertyType.InequalityReplacement -> text.toDoubleOrNull()?.let { number ->
            entries.firstOrNull { satisfies(number, it.key) }?.value
        }
    }

    private fun satisfies(number: Double, condition: String): Boolean {
        val operator = INEQUALITY_OPERATORS.firstOrNull { condition.trim().startsWith(it) } ?: return false
        val bound = condition.trim().removePrefix(operator).trim().toDoubleOrNull() ?: return false
        return when (operator) {
            ">=" -> number >= bound
            "<=" -> number <= bound
            "==" -> number == bound
            "!=" -> number != bound
            ">" -> number > bound
            else -> number < bound
        }
    }

    override fun toString(): String = type.name

    companion object {
        // Two-character operators first, so ">=" is not read as ">".
        private val INEQUALITY_OPERATORS = listOf(">=", "<=", "==", "!=", ">", "<")

        fun encode(ins: MappingPropertyInstruction): String = Json.encodeToString(serializer(), ins)
    }
}
