package com.amazon.aws.console.mobile.multiplatform.lib.network.aperture

import com.amazon.aws.console.mobile.multiplatform.lib.ClientConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentity
import com.amazon.aws.console.mobile.multiplatform.lib.network.AuthenticationIdentityType
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkingServiceInterface
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.LayoutResponse
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.MessageBannerType
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkResponse
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Robolectric: the failure path logs through android.util.Log.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApertureClientTest {
    /** Records the one request the client sends and answers with [status]. */
    private class RecordingNetworking(private val status: Int) : NetworkingServiceInterface {
        var url: String? = null
        var headers: Map<String, String>? = null
        var method: HttpMethod? = null
        var params: Map<String, Any>? = null

        override val networkMessage = MutableStateFlow<Pair<String, MessageBannerType>?>(null)
        override val forceLogout = MutableStateFlow<Unit?>(null)

        override suspend fun requestUrl(
            url: String, headers: Map<String, String>?, method: HttpMethod, params: Map<String, Any>?,
            isAppSyncSilentAuth: Boolean?, tokenType: AuthenticationIdentityType?, urlEncoded: Boolean,
            shouldRemoveBodyWhenRequest: Boolean,
        ): NetworkResponse {
            this.url = url; this.headers = headers; this.method = method; this.params = params
            return NetworkResponse("{}", status)
        }

        override suspend fun apiRequest(
            url: String, headers: Map<String, String>?, method: HttpMethod, params: Map<String, Any>?,
            isAppSyncSilentAuth: Boolean?, tokenType: AuthenticationIdentityType?, urlEncoded: Boolean,
            shouldRemoveBodyWhenRequest: Boolean,
        ): NetworkResult<String> = throw AssertionError("not used")

        override suspend fun requestFromAPI(
            path: String, method: HttpMethod, params: Map<String, Any>?, tokenType: AuthenticationIdentityType?,
            regionID: String?, identity: KMPIdentity?, isAppSyncSilentAuth: Boolean?, shouldReplaceToken: Boolean,
        ): Pair<Int, String?> = throw AssertionError("not used")

        override suspend fun requestLayout(layoutURL: String, forceReload: Boolean): LayoutResponse? =
            throw AssertionError("not used")

        override suspend fun <T> retryIO(
            times: Int, initialDelay: Long, maxDelay: Long, factor: Int, requestPath: String, block: suspend () -> T,
        ): T = block()
    }

    private val identity = object : IdentityServiceDelegate {
        override fun getCookiesValuesForKMP(domain: String): String =
            if (domain == "aws-userInfo-signed") "signed-token" else ""
        override fun getCurrentIdentityForKMP(): KMPIdentity = throw AssertionError("not used")
    }

    private val config = ClientConfiguration(USER_AGENT = "agent/1", APERTURE_FEEDBACK_URL = "https://aperture.example/submit")

    private fun submission(): ApertureSubmission =
        ApertureSubmission.Builder(ApertureForm("feedback", "feedForm", "1"))
            .metadata("sentiment", "negative")
            .answer(ApertureQuestion.LongText("What went wrong?"), "slow")
            .build()

    @Test
    fun submissionIsPostedWithTheSignedCookieAsAuthorization() = runBlocking {
        val networking = RecordingNetworking(200)

        val result = ApertureClient(networking, identity, config).submit(submission())

        assertTrue(result.isSuccess)
        assertEquals("https://aperture.example/submit", networking.url)
        assertEquals(HttpMethod.Post, networking.method)
        assertEquals("signed-token", networking.headers!!["authorization"])
        val body = networking.params!!
        assertEquals(JsonPrimitive("feedForm"), body["name"])
        val metadata = (body["metadataList"] as JsonArray).single() as JsonObject
        assertEquals(JsonPrimitive("sentiment"), metadata["key"])
        assertEquals(1, (body["customerResponses"] as JsonArray).size)
    }

    @Test
    fun aRejectedSubmissionIsAFailedResult() = runBlocking {
        val result = ApertureClient(RecordingNetworking(500), identity, config).submit(submission())

        assertTrue(result.isFailure)
    }
}
