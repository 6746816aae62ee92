package app.instructions

import app.conduit.InstructionChain
import app.instruction.PropertyInstruction
import app.list.Request as ApiRequest
import app.util.JsonStrings
import com.amazon.aws.miroza.LazyParameters as LazyParameter
import com.amazon.aws.miroza.MirozaConfig
import com.amazon.aws.miroza.PageBuilder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

@Serializable
@SerialName("com.amazon.aws.miroza.instructions.RequestInstruction")
/**
 * Defines an instruction that will use the resulting endpoint string to generate a request.
 *
 * @param endpoint is a list of JSON property instruction that should result in a string, that can
 * be used as an endpoint
 * @param parameters argument parameters to be passed to the underlying request
 * @param lazyParameters a list of lazy parameters, resolved separately and merged into the
 * request parameters.
 * @param pagination if provided, is passed on to the resulting request.
 */
data class RequestInstruction(
    val customData: Properties? = null,
    val endpoint: List<PropertyInstruction>,
    val method: String,
    var parameters: JsonObject? = null,
    val lazyParameters: List<LazyParameter>? = null,
    val pagination: PaginationParameters? = null
) {
    /**
     * Normalising here means parameters is never null after construction, so a null argument and
     * an empty object build equal instructions with equal hashes.
     */
    init {
        parameters = JsonObject(parameters ?: emptyMap())
    }

    fun morph(json: JsonElement?, config: MirozaConfig?): ApiRequest? {
        var endpoint: String? = null
        var data = parameters

        /* Construct endpoint instruction */
        InstructionChain(this.endpoint).begin(json ?: JsonNull, {
            // Only a successful string result sets the endpoint. Failed or non-string results
            // leave it unset, and morph then returns null.
            if (it.success && it.value is JsonPrimitive && (it.value as JsonPrimitive).isString) {
                endpoint = JsonStrings.contentString(it.value as JsonPrimitive)
            }
        })

        /* Generate lazy parameters if any. */
        lazyParameters?.let { data = PageBuilder.extractLazyParameters(data, lazyParameters, json, config) }

        /* Do placeholder resolution */
        config?.placeholders?.forEach { (key, v) ->
            endpoint = endpoint?.replace(key, v())
        }

        /* Extract and attach custom data, if any; null values are dropped */
        val customData = (customData)?.let {
            val properties = PageBuilder.extractProperties(it, json, 0, config)
            // Dropping nulls first lets the values be typed as non-null JsonElement.
            properties.filter { (_, v) -> v != null }.mapValues { (_, v) -> v ?: JsonPrimitive("") }
        } ?: emptyMap()

        // Lazy parameters and custom data are still computed when this returns null.
        return endpoint?.let { e ->
            ApiRequest(
                endpoint = e,
                method = method,
                parameters = data ?: emptyMap(),
                paginationParameters = pagination,
                customData = customData
            )
        }
    }

    /**
     * customData takes no part in equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RequestInstruction

        // Both containsAll checks compare endpoint instructions by membership, so order and
        // repeated entries don't matter.
        if (!endpoint.containsAll(other.endpoint)) return false
        if (!other.endpoint.containsAll(endpoint)) return false
        if (method != other.method) return false
        if (parameters != other.parameters) return false
        // A null lazyParameters list never equals an empty one.
        if (lazyParameters == null && other.lazyParameters != null) return false
        if (lazyParameters != null && other.lazyParameters == null) return false
        if (lazyParameters != null && other.lazyParameters != null) {
            if (!lazyParameters.containsAll(other.lazyParameters) ||
                !other.lazyParameters.containsAll(lazyParameters)
            ) {
                return false
            }
        }

        if (pagination != other.pagination) return false

        return true
    }

    override fun hashCode(): Int {
        var result = endpoint.toSet().hashCode()
        result = 31 * result + method.hashCode()
        result = 31 * result + (parameters?.hashCode() ?: 0)
        result = 31 * result + (lazyParameters?.toSet()?.hashCode() ?: 0)
        result = 31 * result + (pagination?.hashCode() ?: 0)
        return result
    }
}
