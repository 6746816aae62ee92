/*
 * Turns JSON into ServicePageMetadata: the resourceIdentifier extractors run as an
 * InstructionChain, a successful result becomes the identifier's content string, and resourceType
 * passes through unchanged.
 */
package app.instructions

import app.conduit.InstructionChain
import app.instruction.PropertyInstruction
import app.list.ServicePageMetadata
import app.util.JsonStrings
import com.amazon.aws.miroza.MirozaConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
@SerialName("com.amazon.aws.miroza.instructions.MetadataInstruction")
data class MetadataInstruction(
    val resourceIdentifier: List<PropertyInstruction>? = null,
    val resourceType: String? = null
) {
    fun morph(json: JsonElement, config: MirozaConfig? = null) = ServicePageMetadata(
        resourceIdentifier?.let { extractors ->
            var content: String? = null
            InstructionChain(extractors).begin(json, { result ->
                if (result.success) {
                    content = result.value?.let { JsonStrings.contentString(it as JsonElement) }
                }
            }, config = config)
            // This is read right after begin returns, so the identifier stays null when there are
            // no extractors or no successful result has been reported by then.
            content
        },
        resourceType
    )
}
