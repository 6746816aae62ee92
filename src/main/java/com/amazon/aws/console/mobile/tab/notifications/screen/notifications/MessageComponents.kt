/*
 * Serializable summary and headline strings plus an ordered list of Dimension entries.
 */
package com.amazon.aws.console.mobile.tab.notifications.screen.notifications

import kotlinx.serialization.Serializable

@Serializable
data class MessageComponents(val paragraphSummary: String, val headline: String, val dimensions: List<Dimension>)
