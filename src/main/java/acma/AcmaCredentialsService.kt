package acma

import com.amazon.aws.console.mobile.signin.network_auth_model.model.GetFeedAccessKeysResponse

/**
 * Fetches the scoped access keys of the console feed for an identity (AuthSessionManager hands
 * them to the feed); null when they cannot be had.
 */
interface AcmaCredentialsService {
    suspend fun fetchFeedAccessKeys(identity: String): GetFeedAccessKeysResponse?
}
