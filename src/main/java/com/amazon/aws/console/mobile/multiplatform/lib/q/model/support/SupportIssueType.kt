/*
 * Issue types serialized under the same strings as their codes, looked up by code.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.support

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SupportIssueType(val code: String) {
    @SerialName("customer-service") CUSTOMER_SERVICE("customer-service"),
    @SerialName("technical") TECHNICAL("technical");

    companion object {
        /**
         * Returns null for unknown codes; comparison is exact and case-sensitive.
         */
        fun fromCode(code: String): SupportIssueType? = entries.firstOrNull { it.code == code }
    }
}
