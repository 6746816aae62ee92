/*
 * Serializable cost response that pairs an array of cost data with daily costs, and overrides
 * equality so that the array is compared by value.
 */
package com.amazon.aws.console.mobile.model

import kotlinx.serialization.Serializable

@Serializable
data class ResponseCostManagement(
    val extendedProperties: Array<CostData>,
    val dailyCosts: DailyCosts
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ResponseCostManagement

        if (!extendedProperties.contentEquals(other.extendedProperties)) return false
        if (dailyCosts != other.dailyCosts) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines both fields with multiplier 31, the same fields that equals checks, so equal
        // objects hash alike.
        var result = extendedProperties.contentHashCode()
        result = 31 * result + dailyCosts.hashCode()
        return result
    }
}
