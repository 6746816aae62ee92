/*
 * Serializable record of two int arrays, recommended and prosecuted; equals and hashCode are
 * overridden because array properties otherwise compare by reference.
 */
package com.amazon.aws.console.mobile.updater

import kotlinx.serialization.Serializable

@Serializable
data class ApplicationUpdates (val recommended: IntArray, val prosecuted: IntArray) {

    // Arrays are compared by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ApplicationUpdates

        if (!recommended.contentEquals(other.recommended)) return false
        if (!prosecuted.contentEquals(other.prosecuted)) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines both content hashes as 31 * hash(recommended) + hash(prosecuted).
        var result = recommended.contentHashCode()
        result = 31 * result + prosecuted.contentHashCode()
        return result
    }
}
