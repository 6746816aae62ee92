/*
 * Holds a serializable list of subscription entries, with equality and hashing based on the
 * array's elements.
 */
package com.amazon.aws.console.mobile.model

import kotlinx.serialization.Serializable

@Serializable
data class ResponseSubscriptionList(val subscribedResources: Array<SubscriptionData>) {

    // Compares the array by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ResponseSubscriptionList

        if (!subscribedResources.contentEquals(other.subscribedResources)) return false

        return true
    }

    /**
     * Hashes by element content, so lists that are equal under equals get the same hash code.
     */
    override fun hashCode(): Int {
        return subscribedResources.contentHashCode()
    }
}
