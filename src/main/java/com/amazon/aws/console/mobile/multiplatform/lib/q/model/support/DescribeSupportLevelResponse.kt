/*
 * Serializable reply with the SupportLevel and an active-subscription flag; neither field has a
 * default, so decoding needs both.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.support

import kotlinx.serialization.Serializable

@Serializable
data class DescribeSupportLevelResponse(
    val supportLevel: SupportLevel,
    val activeSubscription: Boolean
)
