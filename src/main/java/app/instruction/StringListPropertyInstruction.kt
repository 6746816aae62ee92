package app.instruction

import app.conduit.InstructionResult
import app.logging.LogFacade
import com.amazon.aws.miroza.MirozaConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Formats each value left by the previous step with the first given template. Format puts the
 * value's text in place of every {v}; PlaceholderFormat fills each {key} with the text of that
 * key of an object value. JSON null stays null.
 */
@Serializable
@SerialName("com.amazon.aws.miroza.instructions.property.StringListPropertyInstruction")
data class StringListPropertyInstruction(
    val propertyType: StringListType,
    override val values: List<String?>
) : PropertyInstruction() {
    override val type: PropertyInstructionType = PropertyInstructionType.fromString(propertyType.type)

    override fun chainablePerform(
        data: JsonElement,
        arrayData: List<JsonElement>,
        mirozaConfig: MirozaConfig?,
        onLoadCallback: (InstructionResult) -> Unit
    ) {
        val template = values.firstOrNull { it != null }
        if (template == null) {
            val failed = InstructionResult(success = false)
            failed.value = values
            onLoadCallback.invoke(failed)
            return
        }
        val result = arrayData.map { item ->
            when {
                item == JsonNull -> JsonNull
                propertyType == StringListType.Format -> JsonPrimitive(template.replace(ArrayPropertyInstruction.VALUE_PLACEHOLDER, contentOf(item) ?: ""))
                item is JsonObject -> JsonPrimitive(item.entries.fold(template) { text, (key, value) ->
                    text.replace("{$key}", contentOf(value) ?: "")
                })
                else -> JsonPrimitive(template.replace(ArrayPropertyInstruction.VALUE_PLACEHOLDER, contentOf(item) ?: ""))
            }
        }
        val executionResult = InstructionResult(success = true)
        executionResult.value = result
        onLoadCallback.invoke(executionResult)
    }

    override fun toString(): String = type.name

    companion object {
        /**
         * Builds the instruction from a JSON array of strings or nulls; null when an element is
         * neither.
         */
        fun build(propertyType: StringListType, vArray: JsonArray): PropertyInstruction? {
            val strings = vArray.map { item ->
                if (item is JsonNull) return@map null
                val value = item as? JsonPrimitive
                if (value == null || !value.isString) {
                    LogFacade.warning("Unexpected value when building StringListPropertyInstruction")
                    return null
                }
                value.content
            }
            return StringListPropertyInstruction(propertyType, strings)
        }

        fun encode(ins: StringListPropertyInstruction): String = Json.encodeToString(serializer(), ins)
    }
}
