package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model

import kotlinx.serialization.Serializable

/**
 * Preference data structure; `value` is only written when it is not null.
 */
@Serializable
data class PreferenceData(
    val value: String? = null,
)
