/*
 * Wraps one string field; a missing field deserializes as an empty string.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.support

import kotlinx.serialization.Serializable

@Serializable
data class QSupportIntentString(val string: String = "")
