package com.amazon.aws.console.mobile.a2ui.model

import app.a2ui.model.SpecVersion
import kotlinx.serialization.json.JsonObject

/**
 * What a surface renders: its components by id, the component to start from and the surface's
 * catalog, theme and protocol version.
 */
public data class UiDefinition(
    @JvmField val surfaceId: String,
    @JvmField val components: Map<String, Component>,
    @JvmField val catalogId: String? = null,
    @JvmField val theme: JsonObject? = null,
    @JvmField val sendDataModel: Boolean = false,
    @JvmField val rootComponentId: String? = null,
    @JvmField val protocolVersion: SpecVersion = SpecVersion.V0_9,
)
