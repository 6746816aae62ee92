package com.amazon.aws.miroza.morphs

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * class that will represent data within the target tag {"dataRequest":"todoList"}
 *
 * sample usage
 *
 * {"customData":{"data":"todoList"}}
 */
@Serializable
data class Target(
    val dataRequest: Request? = null,
    val viewRequest: Request,
    val customData: Map<String, JsonElement>
)
