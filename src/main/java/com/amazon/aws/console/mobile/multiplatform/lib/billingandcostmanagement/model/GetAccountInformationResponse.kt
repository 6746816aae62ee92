/*
 * Serializable account details response whose four fields, including the created date and state,
 * stay raw strings that default to null.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.Serializable

@Serializable
data class GetAccountInformationResponse (
    val AccountId: String? = null,
    val AccountName: String? = null,
    val AccountCreatedDate: String? = null,
    val AccountState: String? = null
)
