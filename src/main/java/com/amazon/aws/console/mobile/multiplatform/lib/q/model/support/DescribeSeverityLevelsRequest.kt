/*
 * Serializable request carrying only a language code, which defaults to "en".
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.support

import kotlinx.serialization.Serializable

@Serializable
data class DescribeSeverityLevelsRequest(
    val language: String = "en",
)
