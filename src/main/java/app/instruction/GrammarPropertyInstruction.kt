package app.instruction

import app.conduit.InstructionResult
import app.instructions.Grammar
import com.amazon.aws.miroza.MirozaConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.doubleOrNull

/**
 * Picks the word form for each count left by the previous step: the first given grammar's
 * singular for exactly 1, its plural for any other number. A value that is no number gives JSON
 * null.
 */
@Serializable
@SerialName("com.amazon.aws.miroza.instructions.property.GrammarPropertyInstruction")
data class GrammarPropertyInstruction(
    val propertyType: GrammarKind,
    override val values: List<Grammar?>
) : PropertyInstruction() {
    override val type: PropertyInstructionType = PropertyInstructionType.fromString(propertyType.type)

    override fun chainablePerform(
        data: JsonElement,
        arrayData: List<JsonElement>,
        mirozaConfig: MirozaConfig?,
        onLoadCallback: (InstructionResult) -> Unit
    ) {
        val grammar = values.firstOrNull { it != null }
        if (grammar == null) {
            val failed = InstructionResult(success = false)
            failed.value = values
            onLoadCallback.invoke(failed)
            return
        }
        val result = arrayData.map { item ->
            val count = (item as? JsonPrimitive)?.let { it.doubleOrNull ?: it.content.toDoubleOrNull() }
            when (count) {
                null -> JsonNull
                1.0 -> JsonPrimitive(grammar.singular)
                else -> JsonPrimitive(grammar.plural)
            }
        }
        val executionResult = InstructionResult(success = true)
        executionResult.value = result
        onLoadCallback.invoke(executionResult)
    }

    override fun toString(): String = type.name

    companion object {
        fun encode(ins: GrammarPropertyInstruction): String = Json.encodeToString(serializer(), ins)
    }
}
