/*
 * Serializable daily cost report holding extended properties and per-date costs, with equality and
 * hashing written out by hand because of the array field.
 */
package com.amazon.aws.console.mobile.model

import kotlinx.serialization.Serializable

@Serializable
data class DailyCosts(val extendedProperties: Map<String?, String?>, val costsByDate: Array<CostsByDate>) {

    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so an instance of a subclass never equals this one.
        if (javaClass != other?.javaClass) return false

        other as DailyCosts

        if (extendedProperties != other.extendedProperties) return false
        if (!costsByDate.contentEquals(other.costsByDate)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = extendedProperties.hashCode()
        // Mixes the two field hashes with multiplier 31, matching the content-based equals above.
        result = 31 * result + costsByDate.contentHashCode()
        return result
    }
}
