/*
 * Serializable holder of three string arrays whose equality and hash follow the array contents,
 * replacing the data-class defaults that would compare array references.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.region.model

import kotlinx.serialization.Serializable

@Serializable
data class RegionConfig(
    val displayName: Array<String>,
    val regions: Array<String>,
    val ccsId: Array<String>
) {
    // Arrays are compared by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegionConfig) return false

        if (!displayName.contentEquals(other.displayName)) return false
        if (!regions.contentEquals(other.regions)) return false
        if (!ccsId.contentEquals(other.ccsId)) return false

        return true
    }

    /**
     * Folds the three content hashes in field order with multiplier 31, so configs that are equal
     * under equals always hash alike.
     */
    override fun hashCode(): Int {
        var result = displayName.contentHashCode()
        result = 31 * result + regions.contentHashCode()
        result = 31 * result + ccsId.contentHashCode()
        return result
    }
}
