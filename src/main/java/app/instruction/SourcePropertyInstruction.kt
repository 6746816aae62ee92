package app.instruction

import app.conduit.InstructionResult
import com.amazon.aws.miroza.MirozaConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

/**
 * Works on the values left by the previous step. FallbackValue puts the first given value in
 * place of every JSON null (or gives it alone when nothing is left); Drop removes every value
 * equal to one of the given values (a null given value removes JSON nulls).
 */
@Serializable
@SerialName("com.amazon.aws.miroza.instructions.property.SourcePropertyInstruction")
data class SourcePropertyInstruction(
    val propertyType: ValueListType,
    override val values: List<JsonElement?>
) : PropertyInstruction() {
    override val type: PropertyInstructionType = PropertyInstructionType.fromString(propertyType.type)

    override fun chainablePerform(
        data: JsonElement,
        arrayData: List<JsonElement>,
        mirozaConfig: MirozaConfig?,
        onLoadCallback: (InstructionResult) -> Unit
    ) {
        val given = values.map { it ?: JsonNull }
        val result = when (propertyType) {
            ValueListType.FallbackValue -> {
                val fallback = given.firstOrNull() ?: JsonNull
                if (arrayData.isEmpty()) listOf(fallback) else arrayData.map { if (it == JsonNull) fallback else it }
            }
            ValueListType.Drop -> arrayData.filter { it !in given }
        }
        val executionResult = InstructionResult(success = true)
        executionResult.value = result
        onLoadCallback.invoke(executionResult)
    }

    override fun toString(): String = type.name

    companion object {
        fun encode(ins: SourcePropertyInstruction): String = Json.encodeToString(serializer(), ins)
    }
}
