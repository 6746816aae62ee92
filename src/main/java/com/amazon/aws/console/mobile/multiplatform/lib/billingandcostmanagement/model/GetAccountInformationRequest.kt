/*
 * Serializable request carrying an optional account ID that is null unless set.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.Serializable

/**
 * The capitalized property name is also the serialized key, since no other name is given.
 */
@Serializable
data class GetAccountInformationRequest (
    val AccountId: String? = null,
)
