package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui

import android.app.Application
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.room.InvalidationTracker
import com.amazon.aws.console.mobile.multiplatform.lib.ClientConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentity
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentityType
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPConnectionType
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPReachabilityServiceInterface
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkingServiceInterface
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.API
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkResponse
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Conversation
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Utterance
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.UtteranceCustomerFeedback
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.UtteranceEntity
import com.amazon.aws.console.mobile.multiplatform.lib.q.repository.ObnoDorDao
import com.amazon.aws.console.mobile.multiplatform.lib.q.repository.ObnoDorDatabase
import com.amazon.aws.console.mobile.multiplatform.lib.q.repository.ObnoDorRepository
import com.amazon.aws.console.mobile.multiplatform.lib.q.repository.UtteranceMapperKt
import com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel.ObnoDorViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.region.model.KMPRegion
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsClock
import java.lang.reflect.Proxy
import kotlinx.serialization.json.Json
import org.junit.After
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.CustomerRating
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * An answer rated down in the chat opens the feedback screen; the checked reason and the typed
 * comment go to the feedback endpoint and the chat thanks the user. A rating tapped again is taken back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h3000dp")
class ChatFeedbackTest {
    private val arn = "arn:aws:iam::111122223333:user/alice"
    private val sent = mutableListOf<Map<String, Any>?>()
    private val saved = mutableListOf<UtteranceEntity>()
    private var controller: ActivityController<ComponentActivity>? = null

    private val networking = object : NetworkingServiceInterface by unused() {
        override suspend fun requestUrl(
            url: String, headers: Map<String, String>?, method: HttpMethod, params: Map<String, Any>?,
            isAppSyncSilentAuth: Boolean?, tokenType: com.amazon.aws.console.mobile.multiplatform.lib.network.AuthenticationIdentityType?,
            urlEncoded: Boolean, shouldRemoveBodyWhenRequest: Boolean,
        ): NetworkResponse {
            synchronized(sent) { sent.add(params) }
            return NetworkResponse("", 200)
        }
    }

    private val dao = object : ObnoDorDao by unused() {
        override suspend fun insertUtterance(utteranceEntity: UtteranceEntity) = synchronized(saved) {
            saved.removeAll { it.utteranceId == utteranceEntity.utteranceId }
            saved.add(utteranceEntity)
            Unit
        }
        override suspend fun getUtterances(conversationId: String, identityArn: String?) =
            synchronized(saved) { saved.filter { it.conversationId == conversationId } }
        override suspend fun getConversationForIdentity(identity: String) = Conversation("c1", identityArn = arn)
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
                single { Json { ignoreUnknownKeys = true; explicitNulls = false } }
                single<MetricServiceDelegate> { Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MetricServiceDelegate::class.java)) { _, _, _ -> null } as MetricServiceDelegate }
                single<IdentityServiceDelegate> {
                    object : IdentityServiceDelegate {
                        override fun getCookiesValuesForKMP(domain: String) = "token"
                        override fun getCurrentIdentityForKMP() = KMPIdentity("k", "id", "alice", null, KMPIdentityType.IAM, "us-east-1", arn, 0L)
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
                single<KMPRegionManagerInterface> {
                    Proxy.newProxyInstance(javaClass.classLoader, arrayOf(KMPRegionManagerInterface::class.java)) { _, m, _ ->
                        if (m.name.endsWith("RegionForKMP")) KMPRegion("us-east-1", "US East (N. Virginia)", "N. Virginia", false) else null
                    } as KMPRegionManagerInterface
                }
                single<AwsClock> {
                    object : AwsClock {
                        override fun currentTimeMillis() = System.currentTimeMillis()
                        override fun elapsedRealtime() = 0L
                    }
                }
                single<NetworkingServiceInterface> { networking }
                single { API(FEEDBACK_URL = "https://feedback.example/submit") }
                single { ClientConfiguration() }
                single<ObnoDorDatabase> { Database(dao) }
                single { ObnoDorRepository() }
            })
        }
    }

    @After
    fun stopContainer() {
        controller?.pause()?.stop()?.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        stopKoin()
    }

    /** The chat with one stored, finished answer. */
    private fun openWithAnAnswer(): () -> SemanticsNode {
        val answer = Utterance.createNewAIUtterance("u2", "c1", "Why did my bill go up?").copy(didFinishStreaming = true)
        answer.content.body = "Two m5.large instances ran all month."
        saved.add(UtteranceMapperKt.toEntity(answer))
        return open(ObnoDorViewModel())
    }

    @Test
    fun thumbsDownOpensTheFeedbackScreenWhoseSubmitSendsTheReasonAndThanks() {
        val chat = openWithAnAnswer()

        clickHolding(waitFor { chat().takeIf { contentDescriptions(it).contains("Thumbs down") } }, "Thumbs down")

        // The sheet draws in a window of its own.
        val sheet = waitFor { sheetRoot()?.takeIf { texts(it).containsAll(listOf("Feedback", "Why did you choose this rating?", "Not accurate")) } }
        assertTrue("submit is off until a reason is checked", SemanticsProperties.Disabled in all(sheet).last { isSubmit(it) }.config)
        all(sheet).filter { SemanticsProperties.ToggleableState in it.config }[1].config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        all(sheetRoot()!!).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Wrong region"))
        ShadowLooper.idleMainLooper()
        all(sheetRoot()!!).last { isSubmit(it) }.config[SemanticsActions.OnClick].action!!.invoke()

        val feedback = waitFor { synchronized(sent) { sent.firstOrNull { it?.get("name").toString().contains("FeedbackResponse") } } }
        val responses = feedback["customerResponses"].toString()
        assertTrue(responses, responses.contains("[\"Not accurate\"]") && responses.contains("\"Wrong region\""))
        waitFor { chat().takeIf { texts(it).any { t -> t.startsWith("Thank you for your feedback.") } } }
    }

    @Test
    fun thumbsUpTappedAgainClearsTheRating() {
        val chat = openWithAnAnswer()
        val rating = { synchronized(saved) { saved.single().customerRating } }

        clickHolding(waitFor { chat().takeIf { contentDescriptions(it).contains("Thumbs up") } }, "Thumbs up")
        waitFor { CustomerRating.Like.takeIf { rating() == it } }
        clickHolding(chat(), "Thumbs up")

        // The second tap takes the rating back: stored as not rated, and no second rating is sent.
        waitFor { CustomerRating.NotRated.takeIf { rating() == it } }
        assertEquals(1, synchronized(sent) { sent.count { it?.get("name").toString().contains("ThumbsResponse") } })
    }

    @Test
    fun enterInThePromptSubmitsOnce() {
        val submitted = mutableListOf<UtteranceCustomerFeedback>()
        val started = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller = started
        started.get().setContent {
            feedbackScreen(Modifier, Utterance.createNewAIUtterance("u2", "c1", "Why?"), { submitted += it }, {})
        }
        ShadowLooper.idleMainLooper()
        val composeView = started.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val root = { (composeView.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode }
        all(root()).filter { SemanticsProperties.ToggleableState in it.config }[1].config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        composeView.getChildAt(0).requestFocus()
        all(root()).first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.RequestFocus].action!!.invoke()
        ShadowLooper.idleMainLooper()

        // One press of Enter: its key-down and key-up
        val view = composeView.getChildAt(0)
        view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        ShadowLooper.idleMainLooper()

        assertEquals(1, submitted.size)
    }

    private fun isSubmit(node: SemanticsNode) =
        SemanticsActions.OnClick in node.config && all(node).any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Submit" } == true }

    private fun clickHolding(root: SemanticsNode, description: String) {
        // The innermost clickable: the chat area around it is clickable too.
        all(root).last { n -> SemanticsActions.OnClick in n.config && all(n).any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    private fun open(viewModel: ObnoDorViewModel): () -> SemanticsNode {
        val started = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller = started
        started.get().setContent { chatPage(viewModel) }
        ShadowLooper.idleMainLooper()
        val composeView = started.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val root = { (composeView.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode }
        dump = { texts(root()).toString() + contentDescriptions(root()) + sent }
        return root
    }

    /** The compose root of a window other than the activity's own. */
    @Suppress("UNCHECKED_CAST")
    private fun sheetRoot(): SemanticsNode? {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
        return views.drop(1).mapNotNull { composeRoot(it) }.map { it.semanticsOwner.unmergedRootSemanticsNode }
            .firstOrNull { texts(it).contains("Feedback") }
    }

    private fun composeRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun <T : Any> waitFor(found: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            ShadowLooper.idleMainLooper()
            found()?.let { return it }
            assertTrue("timed out: " + dump(), System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    private var dump: () -> String = { "" }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun texts(node: SemanticsNode): List<String> =
        all(node).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    private fun contentDescriptions(node: SemanticsNode): List<String> =
        all(node).flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    private companion object {
        inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T
    }
}
