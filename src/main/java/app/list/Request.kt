/*
 * Describes one request as serializable data: endpoint, method, JSON parameters, optional
 * pagination and custom data.
 */
package app.list

import app.instructions.PaginationParameters
import app.util.toJsonString
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * Pagination serializes under the key pagination, and it is the only mutable field.
 */
@Serializable
@SerialName("com.amazon.aws.miroza.morphs.Request")
data class Request (
    val endpoint: String,
    val method: String,
    val parameters: Map<String, JsonElement>,
    @SerialName("pagination")
    var paginationParameters: PaginationParameters? = null,
    val customData: Map<String, JsonElement>? = null
) {
    /**
     * Renders parameters with toJsonString; the default Json ignores unknown keys.
     */
    fun parametersAsJsonString(json: Json = Json { ignoreUnknownKeys = true }): String {
        return parameters.toJsonString(json)
    }
}
