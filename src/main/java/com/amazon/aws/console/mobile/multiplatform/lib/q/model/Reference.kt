package com.amazon.aws.console.mobile.multiplatform.lib.q.model

import kotlinx.serialization.Serializable

/**
 * A code reference of a streamed answer: the licence and repository the code came from and a link
 * to it. Any of them may be absent in the event.
 */
@Serializable
data class Reference(
    val licenseName: String? = null,
    val repository: String? = null,
    val url: String? = null,
)
