/*
 * The constructor that is called fixes kind, and invoke dispatches on it. The session variant
 * treats the second argument as the completion cause. A cause launches a SignOutErrorReporter. No
 * cause removes sessions from both the launcher's in-memory map and shared preferences, then
 * launches a UiSuspendLambda with the callback and key. The header variant treats the first
 * argument as a RequestContext. It returns a RequestBody only for String bodies, otherwise null.
 */
package app.signin4

import android.content.SharedPreferences
import android.util.Log
import androidx.room.u0_2
import app.auth2.SignInListener
import app.headers.ContentTypes
import app.json.JsonDecoder
import com.aws.identity.core.kryptobox.Session
import java.nio.charset.Charset

/**
 * Suspending callback with two variants: kind 0 removes stored sessions when the session flow
 * completes, kind 1 sets the Accept-Charset header and encodes plain text request bodies.
 */
class SessionCleaner private constructor(
    private val kind: Int,
    private val key: String,
    private var signInLauncherRef: SignInLauncher?,
    private val callback: SignInListener?,
    private val context: Any?
) : suspend (Any?, Any?) -> Any? {

    /**
     * The cache key is stored as key and sent as the Accept-Charset value; the charset is stored
     * in context as the default body charset.
     */
    constructor(cacheKey: String, charset: Charset) :
            this(1, cacheKey, null, null, charset)

    /**
     * The guid becomes key and selects which session to remove.
     */
    constructor(signInLauncher: SignInLauncher, callback: SignInListener, guid: String) :
            this(0, guid, signInLauncher, callback, null)

    /**
     * Kind 0 returns Unit; any other kind returns a RequestBody or null.
     */
    override suspend fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                clearOnError(p2 as Throwable?)
                Unit
            }
            else -> interceptRequest(p1 as RequestContext, p2)
        }
    }

    private fun clearOnError(cause: Throwable?) {
        // Both are set only by the session constructor, which is the only path to kind 0.
        val signInLauncher = signInLauncherRef!!
        val callback = callback!!
        if (cause != null) {
            CoroutineLauncher.launch(CoroutineLauncher.defaultScope(), null, null, SignOutErrorReporter(cause, signInLauncher, callback, null), 3)
        } else {
            if (key.length == 0) {
                // An empty key removes every stored session.
                val storage = signInLauncher.storage
                val preferences = storage.preferences
                val prefs: SharedPreferences? = preferences.value
                val all = prefs?.all
                // Empty preferences give an empty list; otherwise the values are re-read, and a
                // null map or null preferences also give an empty list.
                val storedSessions: List<Session> = if (prefs != null && all != null && all.isEmpty()) {
                    emptyList()
                } else {
                    val current: SharedPreferences? = preferences.value
                    val values = current?.all?.values
                    if (values != null) {
                        val list = ArrayList<Session>()
                        for (value in values) {
                            // An entry that fails to decode is logged, reported with the
                            // exception's simple class name, and skipped, so the remaining entries
                            // are still read.
                            val session: Session? = try {
                                JsonDecoder().decode(Session::class.java, value.toString())
                            } catch (e: Exception) {
                                Log.e("Storage", "Error deserializing Session: " + e.message)
                                storage.errorHandler.invoke(e.javaClass.simpleName, "Error deserializing Session: " + e.message)
                                null
                            }
                            if (session != null) {
                                list.add(session)
                            }
                        }
                        list
                    } else {
                        emptyList()
                    }
                }
                for (session in storedSessions) {
                    val guid = session.guid
                    val sessionMap = signInLauncher.sessions
                    sessionMap.remove(guid)
                    val editor: SharedPreferences.Editor? = signInLauncher.storage.editor.value
                    if (editor != null) {
                        editor.remove(guid)?.commit()
                    }
                    // Iterating a snapshot allows removal from sessionMap inside the loop; each
                    // session whose parentGuid equals the removed guid is dropped too.
                    for (awsSession in sessionMap.values.toList()) {
                        if (guid == awsSession.parentGuid) {
                            sessionMap.remove(awsSession.guid)
                        }
                    }
                }
            } else {
                val sessionMap = signInLauncher.sessions
                sessionMap.remove(key)
                val editor: SharedPreferences.Editor? = signInLauncher.storage.editor.value
                if (editor != null) {
                    editor.remove(key)?.commit()
                }
                // Only direct children are removed: removing A drops B whose parent is A, but not
                // C whose parent is B.
                for (awsSession in sessionMap.values.toList()) {
                    if (key == awsSession.parentGuid) {
                        sessionMap.remove(awsSession.guid)
                    }
                }
            }
            // Runs after either branch has finished removing; the key passed is empty when every
            // session was cleared.
            CoroutineLauncher.launch(CoroutineLauncher.defaultScope(), null, null, UiSuspendLambda(callback, key, null, 1), 3)
        }
    }

    private fun interceptRequest(request: RequestContext, body: Any?): RequestBody? {
        var result: RequestBody? = null
        val url = request.url
        // The header is added only when absent, so a value set by the caller is kept.
        if (request.headers.o("Accept-Charset") == null) {
            ContextHandle.logger.trace("Adding Accept-Charset=$key to $url")
            request.headers.A("Accept-Charset", key)
        }

        if (body is String) {
            val contentType = ContentTypes.contentType(request)
            // Bodies that are not Strings, and String bodies with another content type, give a
            // null result.
            if (contentType == null || contentType.type == MediaTypes.PLAIN_TEXT.type) {
                var charset = context as Charset
                val mediaType = contentType ?: MediaTypes.PLAIN_TEXT
                if (contentType != null) {
                    // A non-null charset from u0_2.a replaces the default, so an explicit charset
                    // in the content type wins.
                    val headerCharset = u0_2.a(contentType)
                    if (headerCharset != null) {
                        charset = headerCharset
                    }
                }
                ContextHandle.logger.trace("Sending request body to $url as text/plain with charset $charset")
                // With no content type, the body is sent as text/plain with the default charset.
                result = RequestBody(body, mediaType.withCharset(charset.name()))
            }
        }
        return result
    }
}
