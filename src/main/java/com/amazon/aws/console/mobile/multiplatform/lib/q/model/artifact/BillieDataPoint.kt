/*
 * One chart point, with x as a JSON string or number and a double y.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonPrimitive

@Serializable
data class BillieDataPoint(
    val x: JsonPrimitive,
    val y: Double,
)
