/*
 * Pairs a required view request with an optional data request, custom JSON data, and named extra
 * requests that default to empty.
 */
package app.list

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
@SerialName("com.amazon.aws.miroza.morphs.Target")
data class Target (
    val dataRequest: Request? = null,
    val viewRequest: Request,
    val customData: Map<String, JsonElement>,
    val additionalDataRequests: Map<String, Request> = mapOf()
)
