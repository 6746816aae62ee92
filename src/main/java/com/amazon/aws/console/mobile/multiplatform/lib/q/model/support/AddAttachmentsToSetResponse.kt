/*
 * Serializable response carrying the attachment set's id and expiry time, both as required
 * strings.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.support

import kotlinx.serialization.Serializable

@Serializable
data class AddAttachmentsToSetResponse(
    val attachmentSetId: String,
    val expiryTime: String
)
