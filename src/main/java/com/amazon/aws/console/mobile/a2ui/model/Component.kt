package com.amazon.aws.console.mobile.a2ui.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * One component of an A2UI surface, as an updateComponents message gives it: its id, its
 * catalog type name, its properties and an optional layout weight.
 */
@Serializable
public data class Component(
    @JvmField val id: String,
    @JvmField val component: String,
    @JvmField val properties: JsonObject,
    @JvmField val weight: Int? = null,
)
