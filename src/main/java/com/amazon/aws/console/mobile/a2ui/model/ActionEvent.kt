package com.amazon.aws.console.mobile.a2ui.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * A2UI action event.
 */
@Serializable
public data class ActionEvent(
    public val name: String,
    public val surfaceId: String,
    public val sourceComponentId: String,
    public val timestamp: String,
    /**
     * Optional action context; omitted when null.
     */
    public val context: JsonObject? = null,
) : ClientMessage()
