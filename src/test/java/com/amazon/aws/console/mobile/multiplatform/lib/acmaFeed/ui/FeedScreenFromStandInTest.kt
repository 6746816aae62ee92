package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui

import acma.AcmaCredentialsService
import acma.AuthSessionManager
import acma.FeedAccessKeysClient
import android.app.Application
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.disclosure.FeedDisclosureManager
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.disclosure.FeedDisclosureStorage
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel.FeedViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import app.cookies.IdentityManager
import app.cookies.IdentityResolver
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedStatus
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedViewModelConfig
import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.preferences.KMPPreferences
import com.amazon.aws.console.mobile.multiplatform.lib.region.model.KMPRegion
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import java.io.File
import java.nio.file.Files
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.bind
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer
import testsupport.advanceUntil
import testsupport.consoleOnStandIn
import testsupport.kmpDelegates
import testsupport.standInUrls

/**
 * The home feed screen shows the feed from the stand-in web services the way the app joins it: the
 * feed's session keys come through AuthSessionManager and the console API client
 * (GetFeedAccessKeys), their WebSocket URL leads to the stand-in's feed socket, which streams the
 * agent's run from stubs/server/data/feed.json, and the screen renders the run's A2UI surface
 * through the feed catalog (List of FeedCards).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedScreenFromStandInTest {
    private var server = StubServer(File("stubs/server/data")).start()

    @After
    fun stop() {
        stopKoin()
        server.stop()
        System.clearProperty("acma.stub.url")
    }

    /** When the feed's keys can't be had (the stand-in has no answer), the screen shows the feed's error state with Try again. */
    @Test
    fun feedWithoutKeysShowsItsErrorState() {
        server.stop()
        server = StubServer(Files.createTempDirectory("stub").toFile()).start()
        val (shown, status) = showFeed("Try again")
        assertEquals(FeedStatus.ERROR, status)
        assertTrue(shown.toString(), shown.containsAll(listOf("Something went wrong", "Try again")))
    }

    /** A pull to refresh asks for a new run on the open connection: the stand-in's run loads the cards again. */
    @Test
    fun pullToRefreshLoadsTheCardsAgain() {
        var first: Long? = null
        var second: Long? = null
        val (shown, status) = showFeed("3 idle EC2 instances") { viewModel ->
            // the cards show before the run has finished: the pull comes once the first load is done
            ({
                val at = viewModel.lastLoadedAtMs.value
                when {
                    at == null -> false
                    first == null -> { first = at; viewModel.refresh(FeedViewModel.RefreshSource.PULL); false }
                    else -> { second = at; at != first }
                }
            })
        }
        assertTrue("$first, $second", first != null && second != null && second != first)
        assertEquals(FeedStatus.DONE, status)
        assertTrue(shown.toString(), shown.containsAll(listOf("3 idle EC2 instances", "S3 bucket open to the public")))
    }

    /** An open card whose detail the agent is still writing shows the text it has streamed so far. */
    @Test
    fun openCardShowsTheDetailTheAgentStreams() {
        val streamed = """{"type":"TEXT_MESSAGE_START","messageId":"llm-idle-ec2"},""" +
            """{"type":"TEXT_MESSAGE_CONTENT","messageId":"llm-idle-ec2","delta":"All three ran under 2% CPU"},"""
        feedOnStandIn { it.replace(Regex(""""detail":"i-0a1[^"]*","""), "").replace("""{"type":"RUN_FINISHED"""", streamed + """{"type":"RUN_FINISHED"""") }
        val (shown, _) = showFeed("3 idle EC2 instances", open = "All three ran under 2% CPU")
        assertTrue(shown.toString(), "All three ran under 2% CPU" in shown)
    }

    /** An open card whose action has no payload to act on offers no action button. */
    @Test
    fun openCardWithoutActionPayloadShowsNoActionButton() {
        feedOnStandIn { it.replace(Regex(""","actionPayload":\{"arn":"arn:aws:ec2[^}]*\}"""), "") }
        val (shown, _) = showFeed("3 idle EC2 instances", open = "Was this helpful?")
        assertTrue(shown.toString(), "Was this helpful?" in shown && "Open instances" !in shown)
    }

    /** An open card's detail is markdown: a tap on its link opens the link's page (card_action open_url). */
    @Test
    fun openCardsDetailLinkOpensItsPage() {
        feedOnStandIn { it.replace("could be stopped", "could be [stopped](https://console.example/ec2)") }
        val opened = mutableListOf<Pair<String, Map<String, String>>>()
        showFeed("3 idle EC2 instances", "Was this helpful?", "stopped", FeedViewModelConfig({ _, action, payload -> opened += action to payload })) { { opened.isNotEmpty() } }
        assertEquals(listOf("open_url" to mapOf("url" to "https://console.example/ec2")), opened)
    }

    /** The stand-in serves a copy of its data whose feed.json [edit] changes. */
    private fun feedOnStandIn(edit: (String) -> String) {
        server.stop()
        val folder = Files.createTempDirectory("stub").toFile()
        File("stubs/server/data").listFiles()!!.forEach { it.copyTo(File(folder, it.name)) }
        File(folder, "feed.json").writeText(edit(File(folder, "feed.json").readText()))
        server = StubServer(folder).start()
    }

    /**
     * Shows the feed screen against the stand-in until [until] shows (or 20 s pass), then, given [then], until what it
     * returns is true as well: the texts shown and the feed's status.
     */
    private fun showFeed(until: String, open: String? = null, link: String? = null, config: FeedViewModelConfig = FeedViewModelConfig(), then: ((FeedViewModel) -> () -> Boolean)? = null): Pair<List<String>, FeedStatus> {
        System.setProperty("acma.stub.url", server.url)
        val app = RuntimeEnvironment.getApplication()
        val json = Json { ignoreUnknownKeys = true }
        val region = KMPRegion("us-east-1", "US East", "N. Virginia", false)
        val session = IdentityManager(app, KMPPreferences("test.identity"), json)
        startKoin {
            modules(kmpDelegates(region), consoleOnStandIn(app, json, standInUrls(hosts = listOf("https://telemetry.example"))), module {
                single<IdentityResolver> { session }
                // The app's feed wiring: AuthSessionManager asks the feed key client.
                single<AcmaCredentialsService> { FeedAccessKeysClient(get(), get()) }
                single { AuthSessionManager() } bind KMPAuthenticationManagerInterface::class
                single { FeedDisclosureStorage() }
                single { FeedDisclosureManager() }
            })
        }
        session.identityLiveData.value = Identity("alice", "alice", "alice", null, IdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/alice", 0L)
        // The feed's disclosure was accepted before (the gate shows the feed only then).
        runBlocking { FeedDisclosureStorage().setAcknowledgedVersion("arn:aws:iam::111122223333:user/alice", Int.MAX_VALUE) }

        val viewModel = FeedViewModel()
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        // Compose's Koin is the one this test started (an earlier test's container is closed).
        controller.get().setContent { FeedScreen(viewModel, config, onNotice = {}, onBack = {}) }
        val root = controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        fun semantics() = (root.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        fun shown() = texts(semantics())
        fun waitFor(done: () -> Boolean) {
            // The screen's shimmer and entrance animations run on: the clock is advanced, never idled out.
            advanceUntil { until in shown() && done() }
        }
        waitFor { true }
        // [open]: the user opens the first card, which then shows until [open] shows
        open?.let { text ->
            fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
            all(semantics()).first { it.config.getOrElseNullable(SemanticsActions.OnClick) { null }?.label == "Expand card" }.config[SemanticsActions.OnClick].action!!()
            waitFor { text in shown() }
            // [link]: then the user taps the link in the text that holds it
            link?.let { l -> all(semantics()).first { n -> n.parent?.config?.getOrElseNullable(SemanticsProperties.Text) { null }?.any { l in it.text } == true && SemanticsActions.OnClick in n.config }.config[SemanticsActions.OnClick].action!!() }
        }
        then?.let { waitFor(it(viewModel)) }
        val shown = shown()
        viewModel.disconnect()
        controller.pause().stop().destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        return shown to viewModel.feedStatus.value
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }
}
