/*
 * Stores string values in an app-private SharedPreferences file, encrypted with AES/GCM under a
 * key from KeyStoreHelper, and keeps a generated UUID in a second, plain preferences file. encrypt
 * and decrypt only work once initialize has set aesKey. readValue calls initialize itself, reads
 * the "<key>.encrypted" entry and its IV, decrypts it and caches the plaintext in pendingKeys;
 * removeEntry clears both the stored entries and that cache. Decryption and read failures go to
 * errorCallback.onError and the caller gets null. The class is also a coroutine scope and resolves
 * its helpers from the global Koin context.
 */
package fennoria.store

import u4.LoggingExceptionHandler
import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.amazon.aws.fennoria.storage.FennoriaException
import coroutine.PutValueTask
import java.nio.charset.StandardCharsets
import java.security.Key
import java.util.HashMap
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.SupervisorJob
import org.koin.core.context.GlobalContext
import security.CipherHelper
import security.KeyStoreHelper

public class FennoriaStore public constructor(context: Context, callback: NavHeaderBinding) :
    ApiClient, CoroutineScope, KoinComponent {

    public companion object {
        init {
            LoggingExceptionHandler(CoroutineExceptionHandler.Key, 20)
        }
    }

    /**
     * Receives every exception caught here, and a FennoriaException when encryption or decryption
     * is asked for before a key exists.
     */
    public val errorCallback: NavHeaderBinding
    /**
     * Resolved from the global Koin context on first use; SYNCHRONIZED means concurrent first
     * reads resolve it once.
     */
    public val keyStoreProvider: Lazy<KeyStoreHelper>
    public val cipherProvider: Lazy<CipherHelper>
    /**
     * In-memory cache of decrypted plaintexts, keyed by the caller's key rather than the stored
     * entry name. Every access locks on the map itself because readValue and removeEntry run on IO
     * threads.
     */
    public val pendingKeys: HashMap<String?, Any?>
    /**
     * As a SupervisorJob, a failing child coroutine of this scope does not cancel its siblings.
     */
    public val scopeContext: CompletableJob

    /**
     * Stays null until initialize obtains it; while null, encrypt and decrypt report an error and
     * return null.
     */
    public var aesKey: Key? = null

    /**
     * Holds the UUID after loadCachedValue first reads or creates it, so later calls skip storage.
     */
    public var cachedValue: String? = null
    public val appContext: Context

    public var encryptedPrefs: SharedPreferences? = null

    public var unencryptedPrefs: SharedPreferences? = null

    init {
        this.errorCallback = callback
        this.appContext = context.getApplicationContext()
        this.keyStoreProvider = lazy<KeyStoreHelper>(
            LazyThreadSafetyMode.SYNCHRONIZED,
            { GlobalContext.get().get<KeyStoreHelper>(KeyStoreHelper::class, null, null) }
        )
        this.cipherProvider = lazy<CipherHelper>(
            LazyThreadSafetyMode.SYNCHRONIZED,
            { GlobalContext.get().get<CipherHelper>(CipherHelper::class, null, null) }
        )
        this.pendingKeys = HashMap<String?, Any?>()
        this.scopeContext = SupervisorJob()
    }

    public fun decrypt(spec: GCMParameterSpec?, s: String): String? {
        try {
            val aesKey = this.aesKey
            if (aesKey != null) {
                // the cipher helper is resolved before the cipher is used
                cipherProvider.value
                // Base64.DEFAULT matches the encoding in encrypt, so a stored string
                // decodes back to the exact ciphertext bytes.
                val decode = Base64.decode(s, Base64.DEFAULT)
                val instance = Cipher.getInstance("AES/GCM/NoPadding")
                // A null spec leaves GCM without the IV used at
                // encryption, so decryption fails and is reported through the catch below.
                instance.init(Cipher.DECRYPT_MODE, aesKey, spec)
                // GCM's doFinal checks the authentication tag, so a wrong key, IV or altered text
                // throws here and ends in the catch.
                return String(
                    instance.doFinal(decode),
                    StandardCharsets.UTF_8
                )
            } else {
                errorCallback.onError(FennoriaException())
                return null
            }
        } catch (e: Exception) {
            errorCallback.onError(e)
        }
        return null
    }

    public fun encrypt(parameterSpec: GCMParameterSpec?, s: String): String? {
        try {
            val aesKey = this.aesKey
            if (aesKey != null) {
                // the cipher helper is resolved before the cipher is used
                cipherProvider.value
                val instance = Cipher.getInstance("AES/GCM/NoPadding")
                // Reusing the same IV with the same key across two
                // values breaks GCM, so each call needs a fresh spec.
                instance.init(Cipher.ENCRYPT_MODE, aesKey, parameterSpec)
                // Java's GCM appends the 16-byte tag, so "hello" (5 bytes) becomes 21 bytes, which
                // Base64 encodes as 28 characters. DEFAULT also adds a trailing newline, which
                // decode accepts.
                return Base64.encodeToString(
                    instance.doFinal(
                        s.toByteArray(StandardCharsets.UTF_8)
                    ), Base64.DEFAULT
                )
            } else {
                errorCallback.onError(FennoriaException())
                return null
            }
        } catch (e: Exception) {
            errorCallback.onError(e)
        }
        return null
    }

    public suspend fun loadIv(key: String): ByteArray? {
        // For an entry name such as "a.encrypted", the IV lives under "a.encrypted.iv", the same
        // name removeEntry deletes.
        val ivKey = "$key.iv"
        return encryptedPrefs?.let {
            if (it.contains(ivKey)) {
                Base64.decode(encryptedPrefs?.getString(ivKey, null), Base64.DEFAULT)
            } else {
                null
            }
        }
    }

    public suspend fun initialize() {
        // Does nothing once both stores are open, so repeated calls from readValue are cheap.
        if (encryptedPrefs == null || unencryptedPrefs == null) {
            if (aesKey == null) {
                // An existing key is kept; one is only fetched or created when none is held.
                aesKey = keyStoreProvider.value.getOrCreateKey(
                    "fennoria.aesKeyStore",
                    errorCallback,
                    false,
                    "fennoria", false
                )
            }
            withContext(Dispatchers.IO) {
                // The encrypted store is always reopened; the unencrypted one only when absent.
                encryptedPrefs = appContext.getSharedPreferences("com.aws.fennoria.shared_pref", Context.MODE_PRIVATE)
                if (unencryptedPrefs == null) {
                    unencryptedPrefs = appContext.getSharedPreferences("com.aws.fennoria.shared_pref_unencrypted", Context.MODE_PRIVATE)
                }
            }
        }
    }

    public suspend fun readValue(key: String): Any? {
        return withContext(Dispatchers.IO) {
            // A cached value returns without touching storage or the key.
            synchronized(pendingKeys) {
                // Only non-null plaintexts are ever put in the map, so a hit here always means a
                // value was decrypted or cached earlier.
                if (pendingKeys.containsKey(key)) return@withContext pendingKeys[key]
            }
            initialize()
            val fileName = "$key.encrypted"
            // With no encrypted store, or no entry, the result is null without an error.
            val prefs = encryptedPrefs ?: return@withContext null
            if (!prefs.contains(fileName)) return@withContext null
            try {
                val cipherText = prefs.getString(fileName, null)
                // A missing IV makes loadIv return null and this cast throw; the catch reports it
                // and the result is null.
                val iv = loadIv(fileName) as ByteArray
                if (cipherText != null) {
                    // The IV is stored per entry name; the tag length is 128 bits.
                    val plainText = decrypt(GCMParameterSpec(128, iv), cipherText)
                    if (plainText != null) {
                        // Caching happens only after a successful decrypt, so a failed read is
                        // retried against storage next time.
                        synchronized(pendingKeys) { pendingKeys[key] = plainText }
                    }
                    plainText
                } else {
                    null
                }
            } catch (e: Exception) {
                errorCallback.onError(e)
                null
            }
        }
    }

    public suspend fun removeEntry(key: String) {
        withContext(Dispatchers.IO) {
            // For key "a" the removed names are "a.encrypted", "a.encrypted.iv" and
            // "a.encrypted.keyvaluestoreversion".
            val fileName = "$key.encrypted"
            val prefs = encryptedPrefs
            // removeEntry does not call initialize, so with no encrypted store open only the
            // cached plaintext is dropped.
            if (prefs != null) {
                withContext(
                    Dispatchers.IO,
                    RemoveKeysTask(
                        prefs, mutableListOf(
                            fileName,
                            "$fileName.iv",
                            "$fileName.keyvaluestoreversion"
                        )
                    )
                )
            }
            // Runs whether or not storage was reachable, so readValue cannot return a stale cached
            // value for this key.
            synchronized(pendingKeys) { pendingKeys.remove(key) }
        }
    }

    override fun getKoin(): Koin {
        // The same global Koin instance the lazy providers resolve from.
        return GlobalContext.get()
    }

    public override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + scopeContext

    public suspend fun putValue(key: String, value: String) {
        withContext(Dispatchers.IO, PutValueTask(this, key, value))
    }

    public suspend fun loadCachedValue(): Any? {
        val cached = cachedValue
        if (cached != null) {
            return cached
        }
        // Opens the plain store itself, so the UUID can be read before initialize has run.
        var prefs = unencryptedPrefs
        if (prefs == null) {
            prefs = appContext.getSharedPreferences("com.aws.fennoria.shared_pref_unencrypted", Context.MODE_PRIVATE)
            unencryptedPrefs = prefs
        }
        val store = prefs
        return withContext(Dispatchers.IO) {
            // An existing stored ID wins; a new one is made and written only when none is stored.
            store.getString("UUID", null) ?: java.util.UUID.randomUUID().toString().also {
                // apply writes asynchronously; the new UUID is returned and cached without waiting
                // for the disk write.
                store.edit().putString("UUID", it).apply()
            }
        }.also { cachedValue = it }
    }
}
