/*
 * Runs one step on the biometric-protected preference entry named by prefKey, picked by kind,
 * against a shared BiometricsManager. Kind 0 reads whether the entry is flagged as encrypted.
 * Kinds 1 and 2 show a biometric prompt bound to the manager's cipher and hand it to a
 * CipherCoroutine to decrypt or encrypt. The default kind removes the entry's stored keys. The
 * stores and the cipher must already be set on the manager, as BiometricKeyCoroutine does.
 */
package app.biometrics

import com.google.firebase.messaging.v_2

import app.migration.KeyValueMigration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EncryptedPrefsCoroutine(
    val kind: Int,
    val manager: BiometricsManager,
    val prefKey: String,
) : suspend (CoroutineScope) -> Any? {
    /** Creates the instance that removes the stored entries for [prefKey]. */
    constructor(prefKey: String, manager: BiometricsManager) : this(3, manager, prefKey)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                // Without the store this answers false, the same as an entry that was never
                // flagged; for prefKey "pin" the flag is read from "pin.encrypted".
                val pending = manager.pendingPrompt ?: return false
                val s = "$prefKey.encrypted"
                return pending.getBoolean(s)
            }
            1 -> {
                val context = manager.appContext
                val activity = manager.activity
                // With no activity, no prompt is shown and CipherCoroutine receives null;
                // otherwise the three resource strings become the first three arguments of
                // requestPrompt.
                val biometricPrompt: BiometricPrompt? =
                    if (activity == null) {
                        null
                    } else {
                        val string = context.getString(0x7f140080)
                        val string2 = context.getString(0x7f140076)
                        val string3 = context.getString(0x7f14007d)
                        // A missing cipher throws here, before any prompt is shown.
                        val cipher =
                            manager.cipher
                                ?: throw UninitializedPropertyAccessException(
                                    "lateinit property cipher has not been initialized",
                                )
                        activity.requestPrompt(
                            string, string2, string3,
                            DeleteRequestContinuation.Decrypt, v_2(cipher),
                        )
                    }
                // The CipherCoroutine runs on the IO dispatcher, and its result is returned
                // unchanged.
                return withContext(
                    Dispatchers.IO,
                    CipherCoroutine(biometricPrompt, prefKey, manager, null),
                )
            }
            2 -> {
                val ctx = manager.appContext
                val act = manager.activity
                val prompt =
                    if (act == null) {
                        null
                    } else {
                        val t = ctx.getString(0x7f140081)
                        val s = ctx.getString(0x7f140077)
                        val n = ctx.getString(0x7f14007e)
                        val cipher =
                            manager.cipher
                                ?: throw UninitializedPropertyAccessException(
                                    "lateinit property cipher has not been initialized",
                                )
                        act.requestPrompt(
                            t, s, n,
                            DeleteRequestContinuation.Encrypt, v_2(cipher),
                        )
                    }
                return withContext(
                    Dispatchers.IO,
                    CipherCoroutine(prompt, manager, prefKey, null),
                )
            }
            else -> {
                // For prefKey "pin" this removes "pin.encrypted" and
                // "pin.encrypted.keyvaluestoreversion"; with no store it returns null instead of
                // Unit.
                val s = "$prefKey.encrypted"
                val pending = manager.pendingPrompt ?: return null
                withContext(
                    Dispatchers.IO,
                    KeyValueMigration(
                        pending,
                        kotlin.collections.listOf(
                            s,
                            s.plus(".keyvaluestoreversion"),
                        ),
                        null,
                        0,
                    ),
                )
                return Unit
            }
        }
    }
}
