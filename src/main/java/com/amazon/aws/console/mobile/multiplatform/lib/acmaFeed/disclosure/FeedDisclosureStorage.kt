package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.disclosure

import com.amazon.aws.console.mobile.multiplatform.lib.preferences.KMPPreferences
import com.amazon.aws.console.mobile.multiplatform.lib.preferences.PreferenceKeys

/**
 * Persists which disclosure version has been acknowledged, scoped by identity.
 */
class FeedDisclosureStorage(
    private val preferences: KMPPreferences = KMPPreferences("com.amazon.aws.console.mobile.feed.disclosure")
) {
    /**
     * Zero means never acknowledged, so real disclosure versions should start at 1 or a stored
     * zero reads as unacknowledged.
     */
    private companion object {
        /** "Never acknowledged" sentinel. */
        const val VERSION_NONE = 0
    }

    /**
     * Each identity gets its own key, so one identity's acknowledgement never carries over to
     * another on the same device.
     */
    private fun keyFor(identity: String) = PreferenceKeys.identityScopedKey("acknowledged_version_", identity)

    /** Acknowledged disclosure version for [identity]; [VERSION_NONE] if never acknowledged. */
    suspend fun getAcknowledgedVersion(identity: String): Int =
        preferences.getInt(keyFor(identity), VERSION_NONE)

    /** Record [version] as acknowledged for [identity]. */
    suspend fun setAcknowledgedVersion(identity: String, version: Int) {
        // Overwrites any earlier value, so storing a lower version lowers the acknowledged one.
        preferences.setInt(keyFor(identity), version)
    }
}
