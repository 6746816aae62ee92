package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model

import kotlinx.serialization.Serializable

/**
 * Resource-level data preference; `services` is only written when it is not empty.
 */
@Serializable
data class ResourceLevelDataPref(
    val services: List<String> = emptyList(),
)
