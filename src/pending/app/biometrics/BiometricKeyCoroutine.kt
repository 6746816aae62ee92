/*
 * Runs one biometric key or storage step on a shared BiometricsManager, picked by kind. The
 * default kind creates the manager's pendingPrompt and pendingDialog stores, which kinds 1 and 2
 * read, falling back to Unit or an empty string while they are unset. Kind 3 builds the manager's
 * AES/GCM cipher, binds it to the keystore key, and calls kind 1 when that key has been
 * invalidated.
 */
package app.biometrics

import com.amazon.aws.fennoria.biometrics.FennoriaBiometricsException

import android.security.keystore.KeyPermanentlyInvalidatedException

import app.logging.Logger2
import app.misc.MultiInterfaceDelegate
import app.dialogs.MultiSuspendLambda
import app.work.SuspendStateMachine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.security.KeyStore

import javax.crypto.Cipher
import javax.crypto.SecretKey

/**
 * The result is Unit for kinds 0, 1 and the default, a String for kind 2 and a Boolean for kind 3.
 */
class BiometricKeyCoroutine(
    val kind: Int,
    val manager: BiometricsManager,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                withContext(
                    Dispatchers.IO,
                    SuspendStateMachine(
                        manager,
                        null,
                        10,
                    ),
                )
                return Unit
            }
            1 -> {
                val pending = manager.pendingPrompt ?: return Unit
                withContext(
                    Dispatchers.IO,
                    MultiSuspendLambda(
                        pending,
                        null,
                        10,
                    ),
                )
                return Unit
            }
            2 -> {
                val dialog = manager.pendingDialog ?: return ""
                return dialog.getString("USE_BIOMETRICS") ?: ""
            }
            3 -> {
                // An existing cipher returns false with nothing changed; true means this call set
                // the cipher up.
                if (manager.cipher != null) return false
                manager.cipher = Cipher.getInstance("AES/GCM/NoPadding")
                // If secretKey is still null after this, the call throws
                // FennoriaBiometricsException with the new cipher left stored, so a retry returns
                // false.
                BiometricsManager.prepareKey(manager, false)
                return if (manager.secretKey != null) {
                    try {
                        // Resolves the injected key store provider before the key is looked up.
                        manager.keyStoreProvider
                        val keyStore = KeyStore.getInstance("AndroidKeyStore")
                        // load(null) opens the Android key store without a stream; the cast fails
                        // if no key exists under the alias, and only
                        // KeyPermanentlyInvalidatedException is caught.
                        keyStore.load(null)
                        val key =
                            keyStore.getKey("fennoria_biometrics.aesKeyStore", null) as SecretKey
                        val cipher =
                            manager.cipher
                                ?: throw UninitializedPropertyAccessException(
                                    "lateinit property cipher has not been initialized",
                                )
                        cipher.init(Cipher.WRAP_MODE, key)
                        Logger2.instance.log(*arrayOfNulls<Any>(0))
                        true
                    } catch (e: KeyPermanentlyInvalidatedException) {
                        Logger2.instance.log(*arrayOfNulls<Any>(0))
                        // The key was invalidated: clear the stored entries and create a new key.
                        withContext(Dispatchers.IO, BiometricKeyCoroutine(1, manager))
                        // The key is prepared again with true after kind 1 has cleared the stores;
                        // this path returns true without a second cipher.init.
                        BiometricsManager.prepareKey(manager, true)
                        true
                    }
                } else {
                    throw FennoriaBiometricsException()
                }
            }
            else -> {
                // Kinds 1 and 2 and EncryptedPrefsCoroutine read these two stores.
                val context = manager.appContext
                manager.pendingPrompt =
                    MultiInterfaceDelegate(context, "fennoria_biometrics")
                manager.pendingDialog =
                    MultiInterfaceDelegate(context, "com.aws.fennoria.shared_pref_unencrypted")
                withContext(
                    Dispatchers.IO,
                    SuspendStateMachine(
                        manager,
                        null,
                        10,
                    ),
                )
                return Unit
            }
        }
    }
}
