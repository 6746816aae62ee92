package app.instruction

import app.conduit.InstructionResult
import com.amazon.aws.miroza.MirozaConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.doubleOrNull

/**
 * Math: each given entry is an [operator, operand] pair (add, subtract, multiply, divide),
 * applied in order to every numeric value left by the previous step. A value or operand that is
 * no number, an unknown operator or a division by zero gives JSON null for that value. Whole
 * results are written as integers.
 */
@Serializable
@SerialName("com.amazon.aws.miroza.instructions.property.StringCollectionPropertyInstruction")
data class StringCollectionPropertyInstruction(
    val propertyType: StringCollectionType,
    override val values: List<List<String?>?>
) : PropertyInstruction() {
    override val type: PropertyInstructionType = PropertyInstructionType.fromString(propertyType.type)

    override fun chainablePerform(
        data: JsonElement,
        arrayData: List<JsonElement>,
        mirozaConfig: MirozaConfig?,
        onLoadCallback: (InstructionResult) -> Unit
    ) {
        val steps = values.filterNotNull()
        val result = arrayData.map { item -> calculate(item, steps) }
        val executionResult = InstructionResult(success = true)
        executionResult.value = result
        onLoadCallback.invoke(executionResult)
    }

    private fun calculate(item: JsonElement, steps: List<List<String?>>): JsonElement {
        var number = (item as? JsonPrimitive)?.let { it.doubleOrNull ?: it.content.toDoubleOrNull() } ?: return JsonNull
        for (step in steps) {
            val operand = step.getOrNull(1)?.toDoubleOrNull() ?: return JsonNull
            number = when (MathOperator.fromString(step.getOrNull(0))) {
                MathOperator.Add -> number + operand
                MathOperator.Subtract -> number - operand
                MathOperator.Multiply -> number * operand
                MathOperator.Divide -> if (operand == 0.0) return JsonNull else number / operand
                MathOperator.Invalid -> return JsonNull
            }
        }
        return if (number % 1.0 == 0.0 && Math.abs(number) < Long.MAX_VALUE) JsonPrimitive(number.toLong()) else JsonPrimitive(number)
    }

    override fun toString(): String = type.name

    companion object {
        fun encode(ins: StringCollectionPropertyInstruction): String = Json.encodeToString(serializer(), ins)
    }
}
