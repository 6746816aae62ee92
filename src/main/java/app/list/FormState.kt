/*
 * Holds a serializable page made of an optional header, a list of body items, an optional data
 * request and optional metadata, all mutable. Equality compares all four properties, isEmptyPage
 * compares against a page with every field empty, and makeDeepCopy rebuilds the page through a
 * caller-supplied Json instance.
 */
package app.list

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
@SerialName("com.amazon.aws.miroza.morphs.Page")
data
class FormState(
    var header: ListItem?,
    var body: List<ListItem>,
    var dataRequest: Request? = null,
    var metadata: ServicePageMetadata? = null
)
{
    /**
     * The no-argument constructor yields exactly the state that isEmptyPage reports as empty.
     */
    constructor() : this(null, listOf(), null, null)

    /**
     * This goes through the custom equals, so an empty body with a non-null request or non-null
     * metadata still counts as not empty.
     */
    val isEmptyPage: Boolean
        get() = this == FormState(
                    header = null,
                    body = listOf(),
                    dataRequest = null,
                    metadata = null
                )

    /**
     * Encoding to a string and decoding it back builds new nested items instead of sharing
     * references, and the given Json configuration decides what survives the round trip.
     */
    fun makeDeepCopy(json: Json): FormState
    {
        val originalStr = json.encodeToString(serializer(), this)
        return json.decodeFromString(serializer(), originalStr)
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        // The javaClass comparison means an instance of a subclass never equals a FormState.
        if (javaClass != other?.javaClass) return false
        other as FormState
        if (header != other.header) return false
        if (body != other.body) return false
        if (dataRequest != other.dataRequest) return false
        if (metadata != other.metadata) return false
        return true
    }

    // metadata takes part in equals but not in the hash
    override fun hashCode(): Int
    {
        var result = header?.hashCode() ?: 0
        result = 31 * result + body.hashCode()
        result = 31 * result + (dataRequest?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Page(header=$header, body=$body, dataRequest=$dataRequest, metadata=$metadata)"
}
