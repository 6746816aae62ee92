/*
 * Wraps one named Android SharedPreferences store in suspend getters and setters that run on the
 * IO dispatcher. Reads query the store directly. Every write, removal and clear goes through one
 * private helper that opens an editor, applies the change and commits synchronously, throwing if
 * the commit fails. The store is opened lazily from the application context, which is injected
 * from the Koin instance that KoinHolder returns. Doubles have no native slot, so they are kept as
 * long bit patterns.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.preferences

import android.content.Context
import android.content.SharedPreferences
import app.util.KoinHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class KMPPreferences(name: String) : KoinComponent {

    private val context: Context by inject()

    /**
     * Lazy, so the Context is resolved and the file opened only on first access.
     */
    private val prefs: SharedPreferences by lazy {
        context.applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    /**
     * Overridden so that inject() resolves from the Koin instance KoinHolder returns.
     */
    override fun getKoin(): Koin = KoinHolder.getKoin()

    suspend fun getString(key: String, defaultValue: String? = null): String? {
        return withContext(Dispatchers.IO) {
            prefs.getString(key, defaultValue)
        }
    }

    suspend fun setString(key: String, value: String?) {
        commit { it.putString(key, value) }
    }

    suspend fun getInt(key: String, defaultValue: Int): Int {
        return withContext(Dispatchers.IO) {
            prefs.getInt(key, defaultValue)
        }
    }

    suspend fun setInt(key: String, value: Int) {
        commit { it.putInt(key, value) }
    }

    suspend fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return withContext(Dispatchers.IO) {
            prefs.getBoolean(key, defaultValue)
        }
    }

    suspend fun setBoolean(key: String, value: Boolean) {
        commit { it.putBoolean(key, value) }
    }

    suspend fun getFloat(key: String, defaultValue: Float): Float {
        return withContext(Dispatchers.IO) {
            prefs.getFloat(key, defaultValue)
        }
    }

    suspend fun setFloat(key: String, value: Float) {
        commit { it.putFloat(key, value) }
    }

    suspend fun getLong(key: String, defaultValue: Long): Long {
        return withContext(Dispatchers.IO) {
            prefs.getLong(key, defaultValue)
        }
    }

    suspend fun setLong(key: String, value: Long) {
        commit { it.putLong(key, value) }
    }

    suspend fun getDouble(key: String, defaultValue: Double): Double {
        return withContext(Dispatchers.IO) {
            // The contains check is needed because a missing key would otherwise decode getLong's
            // 0L as 0.0. For example, a missing key with default 1.5 returns 1.5.
            if (prefs.contains(key)) Double.fromBits(prefs.getLong(key, 0L)) else defaultValue
        }
    }

    // Doubles are stored as their raw long bits
    suspend fun setDouble(key: String, value: Double) {
        commit { it.putLong(key, value.toRawBits()) }
    }

    suspend fun contains(key: String): Boolean {
        return withContext(Dispatchers.IO) {
            prefs.contains(key)
        }
    }

    suspend fun remove(key: String) {
        commit { it.remove(key) }
    }

    suspend fun clear() {
        commit { it.clear() }
    }

    private suspend fun commit(edits: (SharedPreferences.Editor) -> Unit) {
        withContext(Dispatchers.IO) {
            val edit = prefs.edit()
            edits(edit)
            // commit() writes synchronously and returns false on failure, which error() turns into
            // an IllegalStateException.
            val success = edit.commit()
            if (success.not()) {
                error("SharedPreferences commit failed for store")
            }
        }
    }
}
