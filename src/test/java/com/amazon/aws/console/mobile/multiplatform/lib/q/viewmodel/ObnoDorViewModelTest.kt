package com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel

import android.app.Application
import android.os.Looper
import androidx.room.InvalidationTracker
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentity
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentityType
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPConnectionType
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPReachabilityServiceInterface
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkingServiceInterface
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.API
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkResponse
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Conversation
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.QBottomSheetType
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Speech
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Utterance
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.UtteranceEntity
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.CustomerRating
import com.amazon.aws.console.mobile.multiplatform.lib.q.repository.ObnoDorDao
import com.amazon.aws.console.mobile.multiplatform.lib.q.repository.ObnoDorDatabase
import com.amazon.aws.console.mobile.multiplatform.lib.q.repository.ObnoDorRepository
import com.amazon.aws.console.mobile.multiplatform.lib.ClientConfiguration
import java.lang.reflect.Proxy
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Rating a chat answer: the view model sends the thumbs feedback to the feedback endpoint, saves
 * the rated answer, and on a thumbs-down stops read-aloud and opens the feedback sheet. Read-aloud
 * marks the answer that is spoken.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ObnoDorViewModelTest {
    private val feedbackSent = mutableListOf<Pair<String, Map<String, Any>?>>()
    private val saved = mutableListOf<UtteranceEntity>()

    private val networking = object : NetworkingServiceInterface by unused() {
        override suspend fun requestUrl(
            url: String, headers: Map<String, String>?, method: HttpMethod, params: Map<String, Any>?,
            isAppSyncSilentAuth: Boolean?, tokenType: com.amazon.aws.console.mobile.multiplatform.lib.network.AuthenticationIdentityType?,
            urlEncoded: Boolean, shouldRemoveBodyWhenRequest: Boolean,
        ): NetworkResponse {
            synchronized(feedbackSent) { feedbackSent.add(url to params) }
            return NetworkResponse("", 200)
        }
    }

    private val dao = object : ObnoDorDao by unused() {
        override suspend fun insertUtterance(utteranceEntity: UtteranceEntity) { synchronized(saved) { saved.add(utteranceEntity) } }
    }

    private class Database(val dao: ObnoDorDao) : ObnoDorDatabase() {
        override fun obnoDorDao() = dao
        override fun createInvalidationTracker() = InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "conversation", "utterance")
        override fun clearAllTables() {}
    }

    @Before
    fun startContainer() {
        stopKoin()
        startKoin {
            modules(module {
                single<NetworkingServiceInterface> { networking }
                single { API(FEEDBACK_URL = "https://feedback.example/submit") }
                single { ClientConfiguration() }
                single<IdentityServiceDelegate> {
                    object : IdentityServiceDelegate {
                        override fun getCookiesValuesForKMP(domain: String) = "token"
                        override fun getCurrentIdentityForKMP() =
                            KMPIdentity("k", "id", "alice", null, KMPIdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/alice", 0L)
                    }
                }
                single<KMPReachabilityServiceInterface> {
                    object : KMPReachabilityServiceInterface {
                        override fun startInKMP() {}
                        override fun stopInKMP() {}
                        override fun isNetworkAvailableInKMP() = true
                        override fun getConnectionTypeInKMP() = KMPConnectionType.WiFi
                    }
                }
                single<ObnoDorDatabase> { Database(dao) }
                single { ObnoDorRepository() }
            })
        }
    }

    @After
    fun stopContainer() {
        stopKoin()
    }

    @Test
    fun thumbsDownSendsFeedbackSavesTheAnswerAndOpensTheFeedbackSheet() {
        val viewModel = ObnoDorViewModel()
        val answer = Utterance.createNewAIUtterance("u2", "c1", "Why did my bill go up?").copy(customerRating = CustomerRating.Dislike)
        var speechStopped = false

        viewModel.handleResponseRating(answer) { speechStopped = true }

        waitUntil { viewModel.bottomSheetState.value != null }
        // the rated answer is saved by a coroutine of its own (updateUtterance), which can end after the sheet opens
        waitUntil { synchronized(saved) { saved.isNotEmpty() } }
        assertEquals(QBottomSheetType.Feedback(answer), viewModel.bottomSheetState.value)
        assertTrue(speechStopped)
        val (url, body) = feedbackSent.single()
        assertEquals("https://feedback.example/submit", url)
        assertEquals("ThumbsResponse", body!!["name"].toString().trim('"'))
        assertTrue(body["customerResponses"].toString().contains("\"No\""))
        assertEquals(listOf("u2"), saved.map { it.utteranceId })
    }

    @Test
    fun readAloudMarksTheSpokenAnswer() {
        val viewModel = ObnoDorViewModel()
        viewModel.cachedUtterances.add(Utterance.createNewAIUtterance("u2", "c1", "q"))

        viewModel.updateSpeechState(Speech("Hello", "u2"), true)

        waitUntil { viewModel.cachedUtterances[0].speechOn }
        waitUntil { saved.any { it.utteranceId == "u2" } }
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private companion object {
        /** A stand-in whose members the test does not call. */
        inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T
    }
}
