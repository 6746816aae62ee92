package acma

import com.amazon.aws.console.mobile.signin.network_auth_model.model.ACMACredentials
import com.amazon.aws.console.mobile.signin.network_auth_model.model.GetFeedAccessKeysResponse

/**
 * Fetches the scoped access keys of the console feed for an identity (AuthSessionManager hands
 * them to the feed), and the signed-in session's access keys that the app's signed requests use;
 * null when they cannot be had.
 */
interface AcmaCredentialsService {
    suspend fun fetchFeedAccessKeys(identity: String): GetFeedAccessKeysResponse?

    /** The session's keys for [identity] (the current identity when null) of the given identity [type]. */
    suspend fun fetchAccessKeys(identity: String?, type: String?): ACMACredentials?
}
