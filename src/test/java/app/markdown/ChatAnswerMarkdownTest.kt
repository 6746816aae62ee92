package app.markdown

import android.app.Application
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.room.InvalidationTracker
import com.amazon.aws.console.mobile.multiplatform.lib.ClientConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.chatPage
import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentity
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentityType
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPConnectionType
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPReachabilityServiceInterface
import com.amazon.aws.console.mobile.multiplatform.lib.q.QStreamingApi
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Conversation
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.InteractionComponent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Step
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.StepState
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Utterance
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.UtteranceEntity
import com.amazon.aws.console.mobile.multiplatform.lib.q.repository.ObnoDorDao
import com.amazon.aws.console.mobile.multiplatform.lib.q.repository.ObnoDorDatabase
import com.amazon.aws.console.mobile.multiplatform.lib.q.repository.ObnoDorRepository
import com.amazon.aws.console.mobile.multiplatform.lib.q.repository.UtteranceMapperKt
import com.amazon.aws.console.mobile.multiplatform.lib.q.service.ObnoDorService
import com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel.ObnoDorViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XXS
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsClock
import com.amazon.aws.console.mobile.multiplatform.lib.utils.SharedUtilitiesDelegate
import java.lang.reflect.Proxy
import kotlinx.serialization.json.Json
import org.junit.After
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
import testsupport.layouts
import testsupport.vectorNames

/**
 * A stored assistant answer in markdown shows on the chat page as rendered text (heading, list,
 * inline code, link text, no markdown marks), and tapping its link opens the link in the in-app
 * browser through the view model, as the chat page's URI handler routes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h3000dp")
class ChatAnswerMarkdownTest {
    private val arn = "arn:aws:iam::111122223333:user/alice"
    private val saved = mutableListOf<UtteranceEntity>()
    private val opened = mutableListOf<String>()
    private var controller: ActivityController<ComponentActivity>? = null

    private val dao = object : ObnoDorDao by unused() {
        override suspend fun insertUtterance(utteranceEntity: UtteranceEntity) {}
        override suspend fun getUtterances(conversationId: String, identityArn: String?) = saved.filter { it.conversationId == conversationId }
        override suspend fun getConversationForIdentity(identity: String) = Conversation("c1", identityArn = arn)
        override suspend fun insertConversation(conversation: Conversation) {}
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
                        override fun getCookiesValuesForKMP(domain: String) = ""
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
                single<KMPAuthenticationManagerInterface> { unused() }
                single<KMPRegionManagerInterface> { unused() }
                single<AwsClock> {
                    object : AwsClock {
                        override fun currentTimeMillis() = System.currentTimeMillis()
                        override fun elapsedRealtime() = 0L
                    }
                }
                single<SharedUtilitiesDelegate> { SharedUtilitiesDelegate { opened.add(it) } }
                single { ClientConfiguration() }
                single<ObnoDorDatabase> { Database(dao) }
                single { QStreamingApi() }
                single { ObnoDorService() }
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

    @Test
    fun answerShowsRenderedAndItsLinkOpensInTheInAppBrowser() {
        val answer = Utterance.createNewAIUtterance("u1", "c1", "How do I list buckets?").copy(didFinishStreaming = true)
        answer.content.body = "## Listing buckets\n\n- Run `aws s3 ls`\n- See the [S3 guide](https://docs.example.com/s3) for more."
        saved.add(UtteranceMapperKt.toEntity(answer))

        val root = open(ObnoDorViewModel())

        val shown = waitFor(root) { texts(it).map { s -> s.trim() }.takeIf { t -> t.contains("Listing buckets") } }
        assertTrue(shown.toString(), shown.contains("• Run aws s3 ls"))
        assertTrue(shown.toString(), shown.contains("• See the S3 guide for more."))
        // The link is its own tappable part of the item's text.
        val link = waitFor(root) { r ->
            nodes(r).firstOrNull { n ->
                n.config.getOrNull(SemanticsActions.OnClick) != null && n.parent?.config?.getOrNull(SemanticsProperties.Text)
                    ?.any { it.text.contains("S3 guide") } == true
            }
        }
        link.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("https://docs.example.com/s3"), opened)
    }

    /** An answer's progress steps show their labels as markdown too (rendered, no markdown marks). */
    @Test
    fun progressStepLabelShowsRendered() {
        val answer = Utterance.createNewAIUtterance("u1", "c1", "Why is my alarm firing?").copy(didFinishStreaming = true)
        answer.interactionComponents["p1"] = InteractionComponent.Progress("p1", listOf(Step(1, StepState.SUCCEEDED, "Checked **cpu-high** in `us-east-1`")))
        saved.add(UtteranceMapperKt.toEntity(answer))

        val root = open(ObnoDorViewModel())

        waitFor(root) { texts(it).takeIf { t -> t.any { s -> "cpu-high" in s } } }
        assertTrue(texts(root).toString(), texts(root).contains("Checked cpu-high in us-east-1"))
    }

    /** A paused step shows the warning icon (the first commit's gm.f9_2, the chat's warningIcon), with no spoken label (progressStep's null description). */
    @Test
    fun pausedStepShowsTheWarningIcon() {
        val answer = Utterance.createNewAIUtterance("u1", "c1", "Why is my alarm firing?").copy(didFinishStreaming = true)
        answer.interactionComponents["p1"] = InteractionComponent.Progress("p1", listOf(Step(1, StepState.PAUSED, "Waiting")))
        saved.add(UtteranceMapperKt.toEntity(answer))
        val root = open(ObnoDorViewModel())
        waitFor(root) { texts(it).takeIf { t -> "Waiting" in t } }
        assertTrue(vectorNames(root().layoutInfo).contains(Icons.Outlined.Warning.name))
        assertTrue(nodes(root).none { "PAUSED" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() })
    }

    /** Steps stand as the first commit's progressStep lays them out: a PADDING_L icon over a PADDING_L line down to the next step, the label PADDING_XS after it. */
    @Test
    fun stepsAreJoinedByALineUnderTheirIcons() {
        val answer = Utterance.createNewAIUtterance("u1", "c1", "Why is my alarm firing?").copy(didFinishStreaming = true)
        answer.interactionComponents["t1"] = InteractionComponent.Text("t1", "Plain")
        answer.interactionComponents["p1"] = InteractionComponent.Progress("p1", listOf(Step(1, StepState.SUCCEEDED, "First"), Step(2, StepState.SUCCEEDED, "Second")))
        saved.add(UtteranceMapperKt.toEntity(answer))
        val root = open(ObnoDorViewModel())

        val (plain, first) = listOf("Plain", "First", "Second").map { label ->
            waitFor(root) { nodes(it).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true } }.boundsInRoot
        }
        val d = controller!!.get().resources.displayMetrics.density
        // One line joins the two icons.
        val lines = layouts(root().layoutInfo).count { it.width == (PADDING_XXS.value * d).toInt() && it.height == (PADDING_L.value * d).toInt() }
        assertEquals(listOf(PADDING_L.value + PADDING_XS.value, 1f), listOf((first.left - plain.left) / d, lines.toFloat()))
    }

    private fun open(viewModel: ObnoDorViewModel): () -> SemanticsNode {
        val started = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller = started
        started.get().setContent { chatPage(viewModel) }
        ShadowLooper.idleMainLooper()
        val composeView = started.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        return { (composeView.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode }
    }

    private fun <T : Any> waitFor(root: () -> SemanticsNode, found: (() -> SemanticsNode) -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            ShadowLooper.idleMainLooper()
            found(root)?.let { return it }
            assertTrue("timed out: " + texts(root), System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    private fun nodes(root: () -> SemanticsNode): List<SemanticsNode> = all(root())

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun texts(root: () -> SemanticsNode): List<String> =
        nodes(root).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    private companion object {
        inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T
    }
}
