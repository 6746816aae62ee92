/*
 * Holds an account's plan type and status, decoded through kotlinx.serialization, alongside its
 * id.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.freetier.model

import com.amazon.aws.console.mobile.multiplatform.lib.freetier.model.enums.AccountPlanStatus
import com.amazon.aws.console.mobile.multiplatform.lib.freetier.model.enums.AccountPlanType
import kotlinx.serialization.Serializable

/**
 * Remaining credits and expiration date default to null, so input lacking those keys still
 * decodes.
 */
@Serializable
data class AccountPlanStateResponse(
    val accountId: String,
    val accountPlanType: AccountPlanType,
    val accountPlanStatus: AccountPlanStatus,
    val accountPlanRemainingCredits: Quantity? = null,
    val accountPlanExpirationDate: String? = null,
)
