/*
 * Describes a page as optional metadata, header and data request plus a list of body components,
 * with value equality that treats the body as a set.
 */
package app.instructions

import app.instructions2.ComponentInstruction
import app.instructions.RequestInstruction as RequestPayload
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.amazon.aws.miroza.instructions.PageInstruction")
data class PageInstruction(
    var metadata: MetadataInstruction? = null,
    var header: ComponentInstruction? = null,
    var body: List<ComponentInstruction> = emptyList(),
    var dataRequest: RequestPayload? = null
) {
    // Body entries are compared regardless of order.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as PageInstruction
        if (header != other.header) return false
        // Mutual containsAll also ignores duplicates, so a body of [a, a, b] equals one of [a, b].
        if (!(body.containsAll(other.body) && other.body.containsAll(body))) return false
        if (dataRequest != other.dataRequest) return false
        if (metadata != other.metadata) return false
        return true
    }

    // Metadata does not take part in the hash.
    override fun hashCode(): Int {
        var result = header?.hashCode() ?: 0
        // Hashing the body as a set keeps the hash in line with that equality: [a, b], [b, a] and
        // [a, a, b] all hash alike.
        result = (result * 31 + body.toSet().hashCode()) * 31
        return result + (dataRequest?.hashCode() ?: 0)
    }
}
