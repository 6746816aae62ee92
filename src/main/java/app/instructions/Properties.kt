/*
 * Serializable bundle of named JSON constants and named lists of property instructions; both maps
 * are empty when omitted and can be reassigned.
 */
package app.instructions

import app.instruction.PropertyInstruction
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable @SerialName("com.amazon.aws.miroza.instructions.Properties") data class Properties
(
	var constants: Map<String, JsonElement> = emptyMap(),
	var instructions: Map<String, List<PropertyInstruction>> = emptyMap()
)
{
	companion object
	{
		// Compile-time constant, so it can be used in annotations.
		const val KEY = "properties"
	}
}
