package com.amazon.aws.console.mobile.a2ui.extension

import kotlinx.serialization.Serializable

/**
 * Extension params declaring the supported catalog ids and whether
 * inline catalogs are accepted.
 */
@Serializable
public data class A2UIExtensionParams(
    val supportedCatalogIds: List<String>? = null,
    val acceptsInlineCatalogs: Boolean = false,
)
