package coroutine

import android.util.Base64
import fennoria.store.FennoriaStore
import java.security.SecureRandom
import javax.crypto.spec.GCMParameterSpec
import kotlinx.coroutines.CoroutineScope

/**
 * Stores [value] under [key] in the store's encrypted preferences: the cipher text under
 * "<key>.encrypted" and its fresh 12-byte GCM IV beside it under "<key>.encrypted.iv", where
 * FennoriaStore.readValue / loadIv read them back. The value is cached once written; a failed
 * encryption (reported by the store) writes nothing.
 */
class PutValueTask(
    private val store: FennoriaStore,
    private val key: String,
    private val value: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        store.initialize()
        val fileName = "$key.encrypted"
        val iv = ByteArray(12)
        SecureRandom().nextBytes(iv)
        val cipherText = store.encrypt(GCMParameterSpec(128, iv), value) ?: return
        val prefs = store.encryptedPrefs ?: return
        prefs.edit()
            .putString(fileName, cipherText)
            .putString("$fileName.iv", Base64.encodeToString(iv, Base64.DEFAULT))
            .apply()
        synchronized(store.pendingKeys) { store.pendingKeys[key] = value }
    }
}
