/*
 * A QStreamingEvent subtype that carries supplementary web links; the list itself may be null and
 * has no default.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model

import kotlinx.serialization.Serializable

@Serializable
data class SupplementaryWebLinksEvent(
    val supplementaryWebLinks: List<SupplementaryWebLink>?,
) : QStreamingEvent()
