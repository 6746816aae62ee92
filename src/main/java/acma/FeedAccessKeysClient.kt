package acma

import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import com.amazon.aws.console.mobile.signin.network_auth_model.model.ACMACredentials
import com.amazon.aws.console.mobile.signin.network_auth_model.model.GetFeedAccessKeysResponse
import kotlinx.serialization.json.Json

/**
 * The app's client of the console's key services: the feed's (GetFeedAccessKeys), the scoped session keys
 * and the WebSocket URL of the feed agent for the signed-in identity, and the session's (GetAccessKeys), as
 * console API calls signed with that identity. The call's path is a guess (only the response type
 * names the operation).
 */
class FeedAccessKeysClient(private val http: HttpRequests, private val json: Json) : AcmaCredentialsService {

    /** Null when the call fails or its reply does not decode (the feed then ends in its error state). */
    override suspend fun fetchFeedAccessKeys(identity: String): GetFeedAccessKeysResponse? {
        val (status, body) = http.requestWithIdentity(PATH, HttpMethod.Post, mapOf("identity" to identity))
        if (status !in 200..299 || body == null) return null
        return runCatching { json.decodeFromString(GetFeedAccessKeysResponse.serializer(), body) }.getOrNull()
    }

    /** Null when the call fails or its reply does not decode; the path is a guess like [PATH]'s. */
    override suspend fun fetchAccessKeys(identity: String?, type: String?): ACMACredentials? {
        val (status, body) = http.requestWithIdentity(ACCESS_KEYS_PATH, HttpMethod.Post, mapOf("identity" to identity, "type" to type))
        if (status !in 200..299 || body == null) return null
        return runCatching { json.decodeFromString(ACMACredentials.serializer(), body) }.getOrNull()
    }

    private companion object {
        const val PATH = "GetFeedAccessKeys"
        const val ACCESS_KEYS_PATH = "GetAccessKeys"
    }
}
