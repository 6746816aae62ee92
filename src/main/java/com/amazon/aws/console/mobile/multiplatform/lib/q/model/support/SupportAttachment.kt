/*
 * Serializable attachment pairing a file name with its data held as a string.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.support

import kotlinx.serialization.Serializable

@Serializable
data class SupportAttachment(val fileName: String, val data: String)
