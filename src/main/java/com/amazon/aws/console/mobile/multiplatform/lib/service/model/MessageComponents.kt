/*
 * Bundles a paragraphSummary, a headline and a list of Dimension entries into one
 * kotlinx-serializable value; all three fields are required and none has a default.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.model

import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.Dimension
import kotlinx.serialization.Serializable

@Serializable
data class MessageComponents(
    val paragraphSummary: String,
    val headline: String,
    val dimensions: List<Dimension>
)
