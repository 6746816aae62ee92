/*
 * An account plan state request whose only field, body, is @Transient and never serialized.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.freetier.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class GetAccountPlanStateRequest(
    @Transient
    val body: Boolean = false
)
