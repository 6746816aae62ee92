package app.instruction

import app.conduit.InstructionResult
import com.amazon.aws.miroza.MirozaConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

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
        fun encode(ins: EmptyPropertyInstruction): String = Json.encodeToString(serializer(), ins)
    }
}
