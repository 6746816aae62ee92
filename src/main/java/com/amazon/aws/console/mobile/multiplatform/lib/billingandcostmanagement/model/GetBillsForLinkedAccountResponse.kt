/*
 * Serializable response wrapping one optional linked-account bill, which decodes to null when
 * absent.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.Serializable

@Serializable
data class GetBillsForLinkedAccountResponse(
    val bill: LinkedAccountBillInformation? = null
)
