package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.room.InvalidationTracker
import com.amazon.aws.console.mobile.multiplatform.lib.ClientConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentity
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentityType
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPConnectionType
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPReachabilityServiceInterface
import com.amazon.aws.console.mobile.multiplatform.lib.q.QStreamingApi
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.CloudWatchTroubleshootingLink
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.CodeReferenceEvent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Reference
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Conversation
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Error
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.ErrorEvent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.InteractionComponent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Item
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Utterance
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Step
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.SupplementaryWebLink
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.SupplementaryWebLinksEvent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.UtteranceEntity
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.WebLink
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.AlertType
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.SpeakerType
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.StepState
import com.amazon.aws.console.mobile.multiplatform.lib.q.repository.ObnoDorDao
import com.amazon.aws.console.mobile.multiplatform.lib.q.repository.ObnoDorDatabase
import com.amazon.aws.console.mobile.multiplatform.lib.q.repository.ObnoDorRepository
import com.amazon.aws.console.mobile.multiplatform.lib.q.repository.UtteranceMapperKt
import com.amazon.aws.console.mobile.multiplatform.lib.q.service.ObnoDorService
import com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel.ObnoDorViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.region.model.KMPRegion
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XXS
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsClock
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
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
import stubserver.StubServer
import testsupport.StandInTest
import testsupport.layouts

/**
 * The assistant chat: a prompt typed and sent on the chat page goes to the stand-in's SendMessage
 * stream and the streamed answer shows under it with its cost chart; opening the chat shows the
 * stored conversation, its answers' resource cards included; a first prompt starts the conversation
 * that the chat shows when it is opened again; Clear conversation empties the chat and removes the stored one; a welcome topic's sample question is sent and the chat shows its answer;
 * an answer that failed sends its prompt again from its retry; a chart's feedback is recorded for its answer;
 * an intent streamed before the answer (as the first commit's PromptSendCollector allows) still brings its chart under the answer;
 * Reload on the network-loss page records the reload's metric.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the whole conversation is laid out at once
@Config(application = Application::class, qualifiers = "w400dp-h3000dp")
class ChatPageTest : StandInTest(File("stubs/server/data")) {
    private val arn = "arn:aws:iam::111122223333:user/alice"
    private val conversations = mutableListOf<Conversation>()
    private val saved = mutableListOf<UtteranceEntity>()
    private val logged = java.util.Collections.synchronizedList(mutableListOf<Any?>())
    private var controller: ActivityController<ComponentActivity>? = null
    @Volatile private var online = true

    private val dao = object : ObnoDorDao by unused() {
        override suspend fun insertUtterance(utteranceEntity: UtteranceEntity) = synchronized(saved) {
            saved.removeAll { it.utteranceId == utteranceEntity.utteranceId }
            saved.add(utteranceEntity)
            Unit
        }
        override suspend fun getUtterances(conversationId: String, identityArn: String?) =
            synchronized(saved) { saved.filter { it.conversationId == conversationId } }
        override suspend fun getConversationForIdentity(identity: String) = conversations.lastOrNull { it.identityArn == identity }
        override suspend fun insertConversation(conversation: Conversation) { conversations.add(conversation) }
        override suspend fun removeConversationDataForIdentity(identity: String) = synchronized(saved) {
            saved.removeAll { u -> conversations.any { it.identityArn == identity && it.conversationId == u.conversationId } }
            conversations.removeAll { it.identityArn == identity }; Unit
        }
    }

    private class Database(val dao: ObnoDorDao) : ObnoDorDatabase() {
        override fun obnoDorDao() = dao
        override fun createInvalidationTracker() = InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "conversation", "utterance")
        override fun clearAllTables() {}
    }

    @Before
    fun startContainer() {
        System.setProperty("acma.stub.url", server.url)
        stopKoin()
        startKoin {
            modules(module {
                single { Json { ignoreUnknownKeys = true; explicitNulls = false } }
                single<MetricServiceDelegate> {
                    Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MetricServiceDelegate::class.java)) { _, m, a -> if (m.name == "putLogEvent") logged.add(a[0]); null } as MetricServiceDelegate
                }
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
                        override fun isNetworkAvailableInKMP() = online
                        override fun getConnectionTypeInKMP() = KMPConnectionType.WiFi
                    }
                }
                single<KMPAuthenticationManagerInterface> {
                    Proxy.newProxyInstance(javaClass.classLoader, arrayOf(KMPAuthenticationManagerInterface::class.java)) { _, m, _ ->
                        if (m.name == "getACMACredentialsForKMP") ACMACredentials("AKIDEXAMPLE", "secret", "token") else null
                    } as KMPAuthenticationManagerInterface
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
    fun sentPromptShowsTheStreamedAnswer() {
        conversations.add(Conversation("c1", identityArn = arn))
        val root = open(ObnoDorViewModel())

        send(root, "Why did my EC2 bill go up?")

        waitFor(root) { texts(it).takeIf { t -> t.any { s -> s.contains("two m5.large instances in us-east-1 ran for the whole month") } } }
        assertTrue(texts(root).contains("Why did my EC2 bill go up?"))
        // The answer's artifact intent brings its cost chart into the chat.
        waitFor(root) { texts(it).takeIf { t -> t.contains("Amazon EC2 cost by month") } }
    }

    @Test
    fun openingTheChatShowsTheStoredConversationWithItsCards() {
        conversations.add(Conversation("c1", identityArn = arn))
        val question = Utterance.createNewAIUtterance("u1", "c1", null).copy(
            speakerType = com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.SpeakerType.User
        ).also { it.content.body = "List my S3 buckets" }
        val bucket = InteractionComponent.Resource(
            "r1", "my-logs-bucket", "https://s3.console.aws.amazon.com/s3/buckets/my-logs-bucket", "Created 2024-05-02",
            "AWS::S3::Bucket", "arn:aws:s3:::my-logs-bucket", "{\"Name\":\"my-logs-bucket\"}"
        )
        val answer = Utterance.createNewAIUtterance("u2", "c1", "List my S3 buckets")
            .copy(didFinishStreaming = true, interactionComponents = linkedMapOf("r1" to bucket))
        saved.add(UtteranceMapperKt.toEntity(question))
        saved.add(UtteranceMapperKt.toEntity(answer))

        val root = open(ObnoDorViewModel())

        waitFor(root) { texts(it).takeIf { t -> t.contains("List my S3 buckets") && t.contains("my-logs-bucket") && t.contains("AWS::S3::Bucket") } }
    }

    @Test
    fun resourceCardsAreSurfaceBrightAndRaisedAndTheirRowsEndWithADivider() {
        conversations.add(Conversation("c1", identityArn = arn))
        val bucket = InteractionComponent.Resource("r1", "my-logs-bucket", "https://s3.console.aws.amazon.com/s3/buckets/my-logs-bucket", "", "AWS::S3::Bucket", "", "")
        val list = InteractionComponent.ResourceList("l1", null, listOf(bucket.copy(id = "r2", title = "my-app-bucket")))
        saved.add(UtteranceMapperKt.toEntity(Utterance.createNewAIUtterance("u2", "c1", "Why?").copy(didFinishStreaming = true, interactionComponents = linkedMapOf("r1" to bucket, "l1" to list))))
        val root = open(ObnoDorViewModel())
        waitFor(root) { texts(it).takeIf { t -> t.contains("my-logs-bucket") && t.contains("my-app-bucket") } }

        fun Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
        val d = controller!!.get().resources.displayMetrics.density
        val layouts = layouts(root().layoutInfo)
        val modifiers = layouts.flatMap { it.getModifierInfo().map { m -> m.modifier } }
        val backgrounds = modifiers.filter { it.javaClass.simpleName == "BackgroundElement" }.map { Color((it.field("color") as Long).toULong()) }
        val shadows = modifiers.filter { it.javaClass.simpleName == "GraphicsLayerElement" }.map { it.field("shadowElevation") }
        assertEquals(listOf(2, 2, 2), listOf(backgrounds.count { it == ACMAColors.lightColors.material.surfaceBright }, shadows.count { it == PADDING_M.value * d },
            layouts.count { it.height == (PADDING_XXS.value * d).toInt() && it.width > 100 }))
    }

    @Test
    fun aSectionShowsNoProgressOfItsOwn() {
        conversations.add(Conversation("c1", identityArn = arn))
        val steps = InteractionComponent.Progress("p1", listOf(Step(1, StepState.SUCCEEDED, "Checked the quotas")))
        val section = InteractionComponent.Section("s1", "Details", listOf(InteractionComponent.Text("t1", "Inside the section"), steps), InteractionComponent.Action("a1"))
        saved.add(UtteranceMapperKt.toEntity(Utterance.createNewAIUtterance("u2", "c1", "Why?").copy(didFinishStreaming = true, interactionComponents = linkedMapOf("s1" to section))))
        val root = open(ObnoDorViewModel())

        tap(root, "Details")

        waitFor(root) { texts(it).takeIf { t -> t.contains("Inside the section") } }
        assertTrue(texts(root).none { it.contains("Checked the quotas") })
    }

    @Test
    fun aCodeReferenceShowsItsRepositoryAsALinkOfItsOwn() {
        conversations.add(Conversation("c1", identityArn = arn))
        val answer = Utterance.createNewAIUtterance("u2", "c1", "Why?").copy(didFinishStreaming = true)
        answer.content.licenses.add(Reference("MIT", "github.com/octo/tool", "https://github.com/octo/tool"))
        saved.add(UtteranceMapperKt.toEntity(answer))
        val root = open(ObnoDorViewModel())

        tap(root, "Code Reference Log")

        waitFor(root) { texts(it).firstOrNull { t -> t.startsWith("Reference code under") } }
        assertTrue(texts(root).contains("github.com/octo/tool"))
    }

    @Test
    fun aResourceListShowsNoFooterWithoutItsLinksUrl() {
        conversations.add(Conversation("c1", identityArn = arn))
        val bucket = InteractionComponent.Resource("r1", "my-logs-bucket", "https://s3.console.aws.amazon.com/s3/buckets/my-logs-bucket", "", "AWS::S3::Bucket", "", "")
        val list = InteractionComponent.ResourceList("l1", InteractionComponent.Action("a1", WebLink("Open all buckets", " ")), listOf(bucket))
        saved.add(UtteranceMapperKt.toEntity(Utterance.createNewAIUtterance("u2", "c1", "Why?").copy(didFinishStreaming = true, interactionComponents = linkedMapOf("l1" to list))))
        val root = open(ObnoDorViewModel())

        waitFor(root) { texts(it).takeIf { t -> t.contains("my-logs-bucket") } }
        assertTrue(texts(root).none { it == "Open all buckets" })
    }

    @Test
    fun aResourceListsFooterIsAFullWidthPrimaryTitle() {
        conversations.add(Conversation("c1", identityArn = arn))
        val bucket = InteractionComponent.Resource("r1", "my-logs-bucket", "https://s3.console.aws.amazon.com/s3/buckets/my-logs-bucket", "", "AWS::S3::Bucket", "", "")
        val list = InteractionComponent.ResourceList("l1", InteractionComponent.Action("a1", WebLink("Open all buckets", "https://s3.console.aws.amazon.com/s3/buckets")), listOf(bucket))
        saved.add(UtteranceMapperKt.toEntity(Utterance.createNewAIUtterance("u2", "c1", "Why?").copy(didFinishStreaming = true, interactionComponents = linkedMapOf("l1" to list))))
        val root = open(ObnoDorViewModel())

        val label = waitFor(root) { nodes(it).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Open all buckets" } == true } }
        val footer = generateSequence(label) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        val title = nodes(root).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "my-logs-bucket" } == true }
        val card = generateSequence(title) { it.parent }.first { it.boundsInRoot.width > title.boundsInRoot.width + 10 }.boundsInRoot
        assertEquals(listOf(Typography().titleLarge.fontSize, ACMAColors.lightColors.material.primary, card.width), listOf(style(label).fontSize, style(label).color, footer.boundsInRoot.width))
    }

    @Test
    fun aSourceShowsItsTitleAndNotItsSnippet() {
        conversations.add(Conversation("c1", identityArn = arn))
        val answer = Utterance.createNewAIUtterance("u2", "c1", "Why?").copy(didFinishStreaming = true)
        answer.content.references.add(SupplementaryWebLink("https://docs.aws.amazon.com/guide", "The guide", "A line of the guide"))
        saved.add(UtteranceMapperKt.toEntity(answer))
        val root = open(ObnoDorViewModel())

        tap(root, "Sources")

        waitFor(root) { texts(it).takeIf { t -> t.contains("The guide") } }
        assertTrue(texts(root).none { it == "A line of the guide" })
    }

    @Test
    fun sourceAndCodeReferenceRowsEndWithAnIconAndStandIndentedAPaddingApart() {
        val sources = SupplementaryWebLinksEvent(listOf(SupplementaryWebLink("https://docs.aws.amazon.com/guide", "The guide"), SupplementaryWebLink("https://docs.aws.amazon.com/faq", "The FAQ")))
        val root = open { Column { supplementaryWeblinksComponent(sources) {}; codeReferenceLogComponent(CodeReferenceEvent(listOf(Reference("MIT", "github.com/octo/tool", "https://github.com/octo/tool")))) {} } }
        tap(root, "Sources")
        tap(root, "Code Reference Log")

        val d = controller!!.get().resources.displayMetrics.density
        val (header, guide, faq, tool) = listOf("Sources", "The guide", "The FAQ", "github.com/octo/tool").map { label ->
            val text = waitFor(root) { nodes(it).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true } }
            text.boundsInRoot to generateSequence(text) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.boundsInRoot
        }
        // Each row ends with its PADDING_L icon, PADDING_XS after the text; the rows stand PADDING_L apart, indented PADDING_L.
        assertEquals(listOf(PADDING_XS.value + PADDING_L.value, PADDING_XS.value + PADDING_L.value, PADDING_L.value, PADDING_L.value),
            listOf((guide.second.width - guide.first.width) / d, (tool.second.width - tool.first.width) / d, (faq.second.top - guide.second.bottom) / d, (guide.second.left - header.second.left) / d))
    }

    @Test
    fun anActionsLinksAreBorderedRowsWithPrimaryLabels() {
        conversations.add(Conversation("c1", identityArn = arn))
        val action = InteractionComponent.Action("a1", WebLink("Read the guide", "https://docs.aws.amazon.com/guide"), CloudWatchTroubleshootingLink("Investigate", "{}"))
        saved.add(UtteranceMapperKt.toEntity(Utterance.createNewAIUtterance("u2", "c1", "Why?").copy(didFinishStreaming = true, interactionComponents = linkedMapOf("a1" to action))))
        val root = open(ObnoDorViewModel())

        val (guide, investigate) = listOf("Read the guide", "Investigate").map { label ->
            waitFor(root) { nodes(it).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true } }
        }
        val primary = ACMAColors.lightColors.material.primary
        assertEquals(listOf(Typography().titleLarge.fontSize, primary, primary), listOf(style(guide).fontSize, style(guide).color, style(investigate).color))
        // The row holds its label and its PADDING_M padding, not the page's width.
        val (row, second) = listOf(guide, investigate).map { generateSequence(it) { n -> n.parent }.first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null }.boundsInRoot }
        assertEquals(guide.boundsInRoot.width + 2 * PADDING_M.value * controller!!.get().resources.displayMetrics.density, row.width, 1f)
        // The two links stand PADDING_M apart
        assertEquals(PADDING_M.value * controller!!.get().resources.displayMetrics.density, second.top - row.bottom, 0.5f)
    }

    @Test
    fun anAlertsTextStandsAfterItsPaddingIconAndGap() {
        conversations.add(Conversation("c1", identityArn = arn))
        val parts = linkedMapOf<String, InteractionComponent>("t1" to InteractionComponent.Text("t1", "Plain words"), "a1" to InteractionComponent.Alert("a1", AlertType.WARNING, "Careful now"))
        saved.add(UtteranceMapperKt.toEntity(Utterance.createNewAIUtterance("u2", "c1", "Why?").copy(didFinishStreaming = true, interactionComponents = parts)))
        val root = open(ObnoDorViewModel())

        val (plain, alert) = listOf("Plain words", "Careful now").map { label ->
            waitFor(root) { nodes(it).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true } }.boundsInRoot.left
        }
        // Padding L, a 16dp icon and an L gap, less the text's XS offset (QEventComponentsKt.java:408-437).
        assertEquals((PADDING_L * 3 - PADDING_XS).value * controller!!.get().resources.displayMetrics.density, alert - plain, 0.5f)
    }

    @Test
    fun firstPromptStartsTheConversationThatTheChatShowsWhenOpenedAgain() {
        val viewModels = listOf(ObnoDorViewModel(), ObnoDorViewModel())
        // The chat's list is written on the main thread only: written by another thread while a frame
        // measured it, its LazyColumn read two item counts and threw IndexOutOfBounds.
        val writers = java.util.Collections.synchronizedSet(mutableSetOf<Thread>())
        val observer = Snapshot.registerGlobalWriteObserver { s -> if (viewModels.any { it.cachedUtterances === s }) writers.add(Thread.currentThread()) }
        val first = open(viewModels[0])
        send(first, "Why did my EC2 bill go up?")
        // The stand-in's answer names a new conversation; the prompt and the answer are stored in it.
        waitFor(first) { conversations.lastOrNull()?.takeIf { c -> synchronized(saved) { saved.count { it.conversationId == c.conversationId } } == 2 } }
        assertTrue(conversations.single().identityArn == arn)
        controller?.pause()?.stop()?.destroy()

        val again = open(viewModels[1])

        waitFor(again) { texts(it).takeIf { t -> t.contains("Why did my EC2 bill go up?") && t.any { s -> s.contains("two m5.large instances") } } }
        observer.dispose()
        assertTrue(writers.toString(), writers.all { it == Looper.getMainLooper().thread })
    }

    @Test
    fun clearConversationShowsTheWelcomeTopicsAndRemovesTheStoredConversation() {
        conversations.add(Conversation("c1", identityArn = arn))
        saved.add(UtteranceMapperKt.toEntity(Utterance.createNewAIUtterance("u1", "c1", null).copy(speakerType = SpeakerType.User).also { it.content.body = "List my S3 buckets" }))
        val viewModel = ObnoDorViewModel()
        // The list is emptied on the main thread (see firstPromptStartsTheConversationThatTheChatShowsWhenOpenedAgain).
        val writers = java.util.Collections.synchronizedSet(mutableSetOf<Thread>())
        val observer = Snapshot.registerGlobalWriteObserver { s -> if (s === viewModel.cachedUtterances) writers.add(Thread.currentThread()) }
        val root = open(viewModel)
        waitFor(root) { texts(it).takeIf { t -> t.contains("List my S3 buckets") } }

        val clear = nodes(root).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Clear conversation") == true }
        generateSequence(clear) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()

        waitFor(root) { texts(it).takeIf { t -> t.contains("Chatting about your resources") && !t.contains("List my S3 buckets") && conversations.isEmpty() && saved.isEmpty() } }
        observer.dispose()
        assertTrue(writers.toString(), writers.all { it == Looper.getMainLooper().thread })
    }

    @Test
    fun aWelcomeTopicsSampleQuestionIsSentAndTheChatShowsItsAnswer() {
        conversations.add(Conversation("c1", identityArn = arn))
        val root = open(ObnoDorViewModel())

        tap(root, "Chatting about your resources")
        tap(root, "List my S3 buckets")

        waitFor(root) { texts(it).takeIf { t -> t.contains("List my S3 buckets") && t.any { s -> s.contains("two m5.large instances") } } }
    }

    @Test
    fun anAnswerThatFailedSendsItsPromptAgainFromItsRetry() {
        conversations.add(Conversation("c1", identityArn = arn))
        val failed = Utterance.createNewAIUtterance("u2", "c1", "Why did my EC2 bill go up?").copy(didFinishStreaming = true)
        failed.content.errors.add(ErrorEvent(Error(resultCode = "InternalServerException")))
        saved.add(UtteranceMapperKt.toEntity(failed))
        val root = open(ObnoDorViewModel())

        val retry = waitFor(root) { nodes(it).lastOrNull { b -> b.config.getOrNull(SemanticsActions.OnClick) != null &&
            all(b).any { n -> n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Retry") == true } } }
        retry.config[SemanticsActions.OnClick].action!!.invoke()

        waitFor(root) { texts(it).takeIf { t -> t.contains("Why did my EC2 bill go up?") && t.any { s -> s.contains("two m5.large instances") } } }
    }

    @Test
    fun anAnswersErrorTextIsPaddedFromTheListsEdges() {
        conversations.add(Conversation("c1", identityArn = arn))
        val failed = Utterance.createNewAIUtterance("u2", "c1", "Why?").copy(didFinishStreaming = true)
        failed.content.errors.add(ErrorEvent(Error(resultCode = "InternalServerException")))
        saved.add(UtteranceMapperKt.toEntity(failed))
        val root = open(ObnoDorViewModel())

        val text = waitFor(root) { nodes(it).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == Strings.ERROR_EVENT_TEXT.localized() } == true } }
        val list = generateSequence(text) { it.parent }.first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }.boundsInRoot
        val d = controller!!.get().resources.displayMetrics.density
        assertEquals(listOf(PADDING_L.value, PADDING_L.value), listOf((text.boundsInRoot.left - list.left) / d, (list.right - text.boundsInRoot.right) / d))
    }

    @Test
    fun aChartsFeedbackIsRecordedForItsAnswer() {
        conversations.add(Conversation("c1", identityArn = arn))
        val root = open(ObnoDorViewModel())
        send(root, "Why did my EC2 bill go up?")

        val helpful = waitFor(root) { nodes(it).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Mark this chart as helpful") == true } }
        helpful.config[SemanticsActions.OnClick].action!!.invoke()

        waitFor(root) { synchronized(logged) { logged.toList() }.filterIsInstance<CloudWatchMetric>().firstOrNull { m ->
            m.metric.name == "ui_aq_t_artifact_chart_feedback" && synchronized(saved) { saved.any { it.speakerType == SpeakerType.AI && it.utteranceId == m.detail } } } }
    }

    @Test
    fun anIntentStreamedBeforeTheAnswerBringsItsChartUnderTheAnswer() {
        conversations.add(Conversation("c1", identityArn = arn))
        // The stand-in's answer with its intents event first
        val events = Json.parseToJsonElement(File("stubs/server/data/SendMessage.json").readText()).jsonObject["eventStream"]!!.jsonArray
        val data = java.nio.file.Files.createTempDirectory("stub").toFile()
        File(data, "SendMessage.json").writeText(JsonObject(mapOf("eventStream" to JsonArray(listOf(events.first(), events.last()) + events.drop(1).dropLast(1)))).toString())
        val early = StubServer(data).start()
        System.setProperty("acma.stub.url", early.url)
        val viewModel = ObnoDorViewModel()
        val root = open(viewModel)

        send(root, "Why did my EC2 bill go up?")

        waitFor(root) { texts(it).takeIf { t -> t.contains("Amazon EC2 cost by month") } }
        assertTrue(viewModel.cachedUtterances.last() is Utterance.ArtifactUtterance)
        early.stop()
    }

    @Test
    fun reloadOnTheNetworkLossPageRecordsItsMetric() {
        conversations.add(Conversation("c1", identityArn = arn))
        val root = open(ObnoDorViewModel())
        waitFor(root) { nodes(it).firstOrNull { n -> n.config.getOrNull(SemanticsActions.SetText) != null } }
        online = false
        // Sent offline, the prompt brings the network-loss page, whose Reload records its own metric.
        send(root, "Why did my EC2 bill go up?")
        tap(root, "Reload")

        waitFor(root) { synchronized(logged) { logged.toList() }.filterIsInstance<CloudWatchMetric>().firstOrNull { it.metric.name == "ui_aq_t_rnl" } }
    }

    @Test
    fun aSuggestionIsAFilledRoundedBoxTappableInsideItsMargins() {
        val list = InteractionComponent.SuggestionList("s1", listOf(Item("Show my alarms")))
        val root = open { suggestionListInteractionComponent(list, mutableStateOf(""), {}, mutableStateOf(false)) }

        val text = waitFor(root) { nodes(it).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Show my alarms" } == true } }
        val box = generateSequence(text) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.boundsInRoot
        val page = root().boundsInRoot
        val d = controller!!.get().resources.displayMetrics.density
        fun Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
        val backgrounds = layouts(root().layoutInfo).flatMap { it.getModifierInfo().map { m -> m.modifier } }
            .filter { it.javaClass.simpleName == "BackgroundElement" }.map { Color((it.field("color") as Long).toULong()) }
        // The margins PADDING_M at the start and end are outside the tap area; the text stands PADDING_L + PADDING_S in the box.
        assertEquals(listOf(PADDING_M.value, PADDING_M.value, PADDING_L.value + PADDING_S.value, listOf(ACMAColors.lightColors.material.primaryContainer)),
            listOf((box.left - page.left) / d, (page.right - box.right) / d, (text.boundsInRoot.left - box.left) / d, backgrounds))
    }

    @Test
    fun aSectionsOwnActionLinkOpensNothing() {
        val opened = mutableListOf<Any>()
        val action = InteractionComponent.Action("a1", WebLink("Read the guide", "https://docs.aws.amazon.com/guide"))
        val root = open { sectionInteractionComponent(InteractionComponent.Section("s1", "Next steps", emptyList(), action), { opened.add(it) }, {}, {}, {}) }

        tap(root, "Next steps")
        tap(root, "Read the guide")

        assertTrue(opened.toString(), opened.isEmpty())
    }

    private fun tap(root: () -> SemanticsNode, label: String) {
        val node = waitFor(root) { nodes(it).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true } }
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    private fun send(root: () -> SemanticsNode, prompt: String) {
        val field = waitFor(root) { nodes(it).firstOrNull { n -> n.config.getOrNull(SemanticsActions.SetText) != null } }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(prompt))
        ShadowLooper.idleMainLooper()
        val send = nodes(root).first { button ->
            button.config.getOrNull(SemanticsActions.OnClick) != null &&
                all(button).any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Submit") == true }
        }
        send.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun open(viewModel: ObnoDorViewModel): () -> SemanticsNode = open { chatPage(viewModel) }

    private fun open(content: @Composable () -> Unit): () -> SemanticsNode {
        val started = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller = started
        started.get().setContent(content = content)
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

    private fun style(node: SemanticsNode) =
        mutableListOf<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single().layoutInput.style

    private fun nodes(root: () -> SemanticsNode): List<SemanticsNode> = all(root())

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun texts(root: () -> SemanticsNode): List<String> =
        nodes(root).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    private companion object {
        /** A stand-in whose members the test does not call. */
        inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T
    }
}
