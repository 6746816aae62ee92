/*
 * Defines the serializable set of account plan states: not started, active, expired.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.freetier.model.enums

import kotlinx.serialization.Serializable

/** Account plan status values */
@Serializable
enum class AccountPlanStatus {
    NOT_STARTED,
    ACTIVE,
    EXPIRED,
}
