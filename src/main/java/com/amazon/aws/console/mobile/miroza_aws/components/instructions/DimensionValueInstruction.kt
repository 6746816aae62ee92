/*
 * Resolves one named dimension to a string by running its property instructions through an
 * InstructionChain. A failed chain reports an event and leaves the value empty.
 */
package com.amazon.aws.console.mobile.miroza_aws.components.instructions

import app.conduit.InstructionChain
import app.instruction.PropertyInstruction
import app.util.JsonStrings
import com.amazon.aws.console.mobile.miroza_aws.components.DimensionValue
import com.amazon.aws.miroza.MirozaConfig
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

@Serializable
data class DimensionValueInstruction(
    val name: String,
    val value: List<PropertyInstruction>
) {

    fun morph(json: JsonElement?, config: MirozaConfig?): DimensionValue {

        var dimensionValue: String? = null
        // The callback writes into dimensionValue; whatever the variable holds when begin returns
        // is used.
        InstructionChain(value).begin(json ?: JsonNull, { r ->
            if (r.success) {
                val rValue = r.value as JsonElement?
                dimensionValue = rValue?.let {
                    JsonStrings.contentString(it)
                }
            } else {
                config?.let {
                    // Reported only when both config and its metricReporter are non-null.
                    it.metricReporter?.reportEvent("ConduitFailed", "")
                }
            }
        }, null)

        // A failed or null result becomes "", so a failed chain for "InstanceId" yields
        // DimensionValue("InstanceId", "").
        return DimensionValue(
            name = name,
            value = dimensionValue ?: ""
        )
    }
}
