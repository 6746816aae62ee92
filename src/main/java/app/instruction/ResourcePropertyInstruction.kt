package app.instruction

import app.conduit.InstructionResult
import app.json.JsonPathResolver
import com.amazon.aws.miroza.ConditionPath
import com.amazon.aws.miroza.MirozaConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

/**
 * Reads values out of the instruction's input by path. Path gives one value per path (JSON null
 * where a path leads nowhere); FallbackPath gives the first path that leads to a non-null value,
 * or JSON null when none does.
 */
@Serializable
@SerialName("com.amazon.aws.miroza.instructions.property.ResourcePropertyInstruction")
data class ResourcePropertyInstruction(
    val propertyType: PathType,
    override val values: List<ConditionPath?>
) : PropertyInstruction() {
    override val type: PropertyInstructionType = PropertyInstructionType.fromString(propertyType.type)

    override fun chainablePerform(
        data: JsonElement,
        arrayData: List<JsonElement>,
        mirozaConfig: MirozaConfig?,
        onLoadCallback: (InstructionResult) -> Unit
    ) {
        val resolved = values.filterNotNull().map { processPath(data, it) ?: JsonNull }
        val result = when (propertyType) {
            PathType.Path -> resolved
            PathType.FallbackPath -> listOf(resolved.firstOrNull { it != JsonNull } ?: JsonNull)
        }
        val executionResult = InstructionResult(success = true)
        executionResult.value = result
        onLoadCallback.invoke(executionResult)
    }

    override fun toString(): String = type.name

    companion object {
        /** The element at [path] below [data], or null when the path leads nowhere. */
        fun processPath(data: JsonElement, path: ConditionPath): JsonElement? =
            try {
                JsonPathResolver.resolve(data, path)
            } catch (ex: Exception) {
                null
            }

        fun encode(ins: ResourcePropertyInstruction): String = Json.encodeToString(serializer(), ins)
    }
}
