package security

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import fennoria.store.NavHeaderBinding
import java.security.Key
import java.security.KeyStore
import javax.crypto.KeyGenerator

/**
 * The app's AES keys in the Android key store: a key is made once under its alias and found there
 * afterwards. Keys are for AES/GCM with the caller's own IV.
 */
open class KeyStoreHelper {

    /**
     * The key stored under [alias], made first when absent. [userAuthenticationRequired] and
     * [strongBoxBacked] go to a new key's parameters; [owner] names the store in failures. A failure
     * goes to [errorCallback] and gives null.
     */
    open fun getOrCreateKey(
        alias: String,
        errorCallback: NavHeaderBinding,
        userAuthenticationRequired: Boolean,
        owner: String,
        strongBoxBacked: Boolean
    ): Key? {
        return try {
            val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE)
            keyStore.load(null)
            keyStore.getKey(alias, null) ?: run {
                val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE)
                generator.init(
                    KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .setKeySize(256)
                        // The store passes its own IV to each encryption.
                        .setRandomizedEncryptionRequired(false)
                        .setUserAuthenticationRequired(userAuthenticationRequired)
                        // setIsStrongBoxBacked exists from API 28; below it the key is made without StrongBox
                        .apply { if (Build.VERSION.SDK_INT >= 28) setIsStrongBoxBacked(strongBoxBacked) }
                        .build()
                )
                generator.generateKey()
            }
        } catch (e: Exception) {
            errorCallback.onError(IllegalStateException("$owner: no key $alias", e))
            null
        }
    }

    private companion object {
        const val ANDROID_KEY_STORE = "AndroidKeyStore"
    }
}
