package app.instruction

import app.conduit.InstructionResult
import com.amazon.aws.miroza.MirozaConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Stands for an instruction of unknown type: it hands the previous step's values on unchanged.
 */
@Serializable
@SerialName("com.amazon.aws.miroza.instructions.property.EmptyPropertyInstruction")
class EmptyPropertyInstruction : PropertyInstruction() {
    @Transient
    override val type: PropertyInstructionType = PropertyInstructionType.Unknown

    @Transient
    override val values: List<Any?> = emptyList()

    override fun chainablePerform(
        data: JsonElement,
        arrayData: List<JsonElement>,
        mirozaConfig: MirozaConfig?,
        onLoadCallback: (InstructionResult) -> Unit
    ) {
        val executionResult = InstructionResult(success = true)
        executionResult.value = arrayData
        onLoadCallback.invoke(executionResult)
    }

    override fun toString(): String = type.name

    companion object {
        /** Writes the type with no values, {"type": "unknown", "values": []}, which decodes back to this. */
        fun encode(ins: EmptyPropertyInstruction): String =
            JsonObject(mapOf("type" to JsonPrimitive(ins.type.type), "values" to JsonArray(emptyList()))).toString()
    }
}
