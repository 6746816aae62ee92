package com.amazon.aws.console.mobile.multiplatform.lib.freetier.model.enums

import kotlinx.serialization.Serializable

/** Account plan type values */
@Serializable
enum class AccountPlanType {
    /**
     * Serialized by name; renaming an entry breaks decoding of existing responses.
     */
    FREE,
    PAID,
}
