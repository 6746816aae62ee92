package com.amazon.aws.console.mobile

import android.content.Context
import java.util.UUID

/**
 * The app's own settings file. Holds the install id (bffId): made once, on the first launch, and
 * kept for the life of the install.
 */
class AppPreferences(context: Context) {
    private val prefs =
        context.applicationContext.getSharedPreferences("com.amazon.aws.console.mobile.prefs", Context.MODE_PRIVATE)

    /** Reads the stored install id, or makes and stores a new random one when none is stored. */
    @Synchronized
    fun getBffId(): String {
        prefs.getString(KEY_BFF_ID, null)?.let { return it }
        val bffId = UUID.randomUUID().toString()
        prefs.edit().putString(KEY_BFF_ID, bffId).commit()
        return bffId
    }

    private companion object {
        const val KEY_BFF_ID = "bff_id"
    }
}
