/*
 * A label and URL pair that kotlinx.serialization can encode, with both fields required.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model

import kotlinx.serialization.Serializable

@Serializable
data class WebLink(
    val label: String,
    val url: String
) {
}
