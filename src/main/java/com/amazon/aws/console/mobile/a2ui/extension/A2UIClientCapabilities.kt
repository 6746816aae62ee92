package com.amazon.aws.console.mobile.a2ui.extension

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Client capabilities: the catalog ids the client supports and any inline catalogs.
 */
@Serializable
public data class A2UIClientCapabilities(
    val supportedCatalogIds: List<String>,
    val inlineCatalogs: List<JsonObject>? = null,
)
