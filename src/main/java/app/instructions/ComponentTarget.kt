/*
 * Resolves a serialized target description into an app.list.Target by running morph on each of its
 * request payloads against the same JSON element and config and extracting its custom properties
 * through PageBuilder. The view request is required, while the data request, extra named requests
 * and custom data are optional. toString renders the instruction for debugging and omits any
 * optional field that is null.
 */
package app.instructions

import kotlinx.serialization.json.JsonPrimitive
import app.list.Target as ResolvedTarget
import app.instructions.RequestInstruction as RequestPayload
import com.amazon.aws.miroza.MirozaConfig
import com.amazon.aws.miroza.PageBuilder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
@SerialName("com.amazon.aws.miroza.instructions.TargetInstruction")
data class ComponentTarget(
    val customData: Properties? = null,
    val dataRequest: RequestPayload? = null,
    val viewRequest: RequestPayload,
    val additionalDataRequests: Map<String, RequestPayload>? = null,
) {
    /**
     * All parts are resolved before the view request is checked, so the result is null whenever
     * the view request morph yields null, even if the other parts resolved.
     */
    fun morph(json: JsonElement?, config: MirozaConfig?): ResolvedTarget? {
        val dataRequest = dataRequest?.morph(json, config)
        // An entry whose payload morphs to null is dropped, and a null map becomes an empty one;
        // for example, {a→ok, b→null} yields {a→resolved}.
        val additionalDataRequests = additionalDataRequests?.mapNotNull {
            (it.value.morph(json, config) ?: return@mapNotNull null).let { r -> it.key to r }
        }?.toMap().orEmpty()
        val viewRequest = viewRequest.morph(json, config)
        // Properties are extracted at depth 0, and keys whose extracted value is null are removed
        // before the map is built.
        val customData = customData?.let { PageBuilder.extractProperties(it, json, 0, config) }?.mapNotNull {
            it.key to (it.value ?: return@mapNotNull null)
        }?.toMap()?.mapValues { it.value ?: JsonPrimitive("") }.orEmpty()
        // Without a resolved view request there is nothing to target.
        return if (viewRequest != null) {
            ResolvedTarget(dataRequest, viewRequest, customData, additionalDataRequests)
        } else {
            null
        }
    }

    /**
     * Produces, for example, "TargetInstruction(viewRequest: V, [dataRequest: D])" when only
     * dataRequest is set besides the view request.
     */
    override fun toString(): String = buildString {
        append("TargetInstruction(viewRequest: $viewRequest")
        val otherVals = mapOf(
            "customData" to customData,
            "dataRequest" to dataRequest,
            "additionalDataRequests" to additionalDataRequests
        ).filterValues { it != null }.map {
            "${it.key}: ${it.value}"
        }.toTypedArray()
        // contentToString wraps the optional fields in square brackets, so nothing but the closing
        // parenthesis follows the view request when all optional fields are null.
        append(if (otherVals.isEmpty()) "" else ", " + otherVals.contentToString())
        append(")")
    }
}
