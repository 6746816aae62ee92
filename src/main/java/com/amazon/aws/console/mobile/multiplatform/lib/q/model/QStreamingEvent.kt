/*
 * Sealed base for streaming events, so kotlinx serialization can decode each subclass
 * polymorphically.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model

import kotlinx.serialization.Serializable

@Serializable
sealed class QStreamingEvent
