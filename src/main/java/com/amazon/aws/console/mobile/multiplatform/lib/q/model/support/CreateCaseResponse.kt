/*
 * Holds the single case identifier read back from a create-case reply.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.support

import kotlinx.serialization.Serializable

@Serializable
data class CreateCaseResponse(
    val caseId: String
)
