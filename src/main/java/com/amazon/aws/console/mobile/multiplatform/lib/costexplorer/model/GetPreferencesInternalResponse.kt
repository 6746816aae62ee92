/*
 * Holds the decoded preferences keyed by string; when the field is absent on decode, it falls back
 * to an empty map.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model

import kotlinx.serialization.Serializable

@Serializable
public data class GetPreferencesInternalResponse(
    val preferences: Map<String, PreferenceData> = emptyMap(),
)
