/*
 * Wraps an Error so it can be carried as one kind of QStreamingEvent.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model

import kotlinx.serialization.Serializable

@Serializable
data class ErrorEvent(
    val error: Error
) : QStreamingEvent()
