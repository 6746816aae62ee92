/*
 * DynamicValue holding a call name, optional JSON arguments and return type.
 */
package app.a2ui.model

import app.a2ui.value.DynamicValue
import kotlinx.serialization.json.JsonObject

data class FunctionCallReference(val call: String, val args: JsonObject?, val returnType: String?) : DynamicValue()
