/*
 * Serializable request for adding attachments; attachmentSetId defaults to null, but attachments
 * has no default.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.support

import kotlinx.serialization.Serializable

@Serializable
data class AddAttachmentsToSetRequest(
    val attachmentSetId: String? = null,
    val attachments: List<SupportAttachment>
)
