/*
 * Serializable metadata naming a resource by an optional identifier and an optional type, printed
 * by toString under the name Metadata.
 */
package app.list

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.amazon.aws.miroza.morphs.Metadata")
data
class ServicePageMetadata(
    val resourceIdentifier: String? = null,
    val resourceType: String? = null,
)
{
    override fun toString(): String =
        "Metadata(resourceIdentifier=$resourceIdentifier, resourceType=$resourceType)"
}
