package com.amazon.aws.console.mobile.tab.feed

import acma.AcmaCredentialsService
import acma.AuthSessionManager
import acma.FeedAccessKeysClient
import android.app.Application
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.disclosure.FeedDisclosureManager
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.disclosure.FeedDisclosureStorage
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import app.cookies.IdentityManager
import app.cookies.IdentityResolver
import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.preferences.KMPPreferences
import com.amazon.aws.console.mobile.multiplatform.lib.region.model.KMPRegion
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import java.io.File
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.bind
import org.koin.core.module.dsl.viewModel
import app.bootstrap.ConsoleActionViewModel
import app.lorvolio.LorvoLioViewModel
import app.featureflags.FeatureFlagsFetcher
import app.cloudwatch.alarms.ConsoleRepository
import app.ui2.ToolbarActivity
import com.amazon.aws.console.mobile.R
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.consoleOnStandIn
import testsupport.kmpDelegates
import testsupport.standInUrls
import testsupport.FragmentDestinations
import testsupport.DialogDestinations
import testsupport.StandInTest
import testsupport.advanceUntil

/**
 * The feed tab (FeedTabFragment, hosted by a toolbar activity as MainActivity hosts it) shows the
 * home feed from the stand-in web services: its keys through AuthSessionManager and the console API
 * client, its run through the stand-in's feed socket.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedTabFragmentTest : StandInTest(File("stubs/server/data")) {
    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun feedTabShowsTheStandInsCards() {
        val shown = showFeedTab("S3 bucket open to the public")
        assertTrue(shown.toString(), shown.containsAll(listOf("3 idle EC2 instances", "CRITICAL", "S3 bucket open to the public")))
    }

    /**
     * "Not now" on the feed's disclosure leaves the feed for home (the feed's back, action_global_tab_home_from_feed)
     * as the tab bar's Home does: only home stays. A feed left below home would, on Back, ask again in a dialog that Back
     * does not close.
     */
    @Test
    fun notNowLeavesTheFeedForHomeOffTheBackStack() {
        startFeedKoin(acknowledged = false)
        val controller = Robolectric.buildActivity(FeedHostActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val navController = NavHostController(activity).apply {
            navigatorProvider.addNavigator(FragmentDestinations())
            navigatorProvider.addNavigator(DialogDestinations())
            setGraph(R.navigation.nav_graph_root)
            navigate(R.id.action_global_tab_feed)
        }
        val fragment = FeedTabFragment()
        fragment.viewLifecycleOwnerLiveData.observeForever { owner ->
            if (owner != null) Navigation.setViewNavController(fragment.requireView(), navController)
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val looper = shadowOf(Looper.getMainLooper())
        repeat(20) { looper.idleFor(Duration.ofMillis(50)); Thread.sleep(20) }

        // The disclosure dialog's "Not now"
        GlobalContext.get().get<FeedDisclosureManager>().decline()
        advanceUntil { navController.currentDestination!!.id != R.id.feedTabFragment }
        fragment.viewModel.disconnect()
        controller.pause().stop().destroy()
        assertEquals(listOf(R.id.nav_graph_root, R.id.tab_home, R.id.dashboardHomeScreen), navController.currentBackStack.value.map { it.destination.id })
    }

    /** The feed's Koin wiring against the stand-in, alice signed in; her disclosure accepted when [acknowledged]. */
    private fun startFeedKoin(acknowledged: Boolean) {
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
                viewModel { ConsoleActionViewModel() }
                viewModel { LorvoLioViewModel() }
                single { FeatureFlagsFetcher(ConsoleRepository(get(), get()), get(), session, get()) }
                single { FeedDisclosureStorage() }
                single { FeedDisclosureManager() }
            })
        }
        session.identityLiveData.value = Identity("alice", "alice", "alice", null, IdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/alice", 0L)
        // The feed's disclosure was accepted before (the gate shows the feed only then).
        if (acknowledged) runBlocking { FeedDisclosureStorage().setAcknowledgedVersion("arn:aws:iam::111122223333:user/alice", Int.MAX_VALUE) }
    }

    /** Shows the feed tab against the stand-in until [until] shows (or 20 s pass): the texts shown. */
    private fun showFeedTab(until: String): List<String> {
        startFeedKoin(acknowledged = true)

        val controller = Robolectric.buildActivity(FeedHostActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        controller.setup()
        val fragment = FeedTabFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fun shown() = fragment.view?.let { texts(((it as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
        // The screen's shimmer and entrance animations run on: the clock is advanced, never idled out.
        advanceUntil { until in shown() }
        val shown = shown()
        fragment.viewModel.disconnect()
        controller.pause().stop().destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        return shown
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }
}

/** A toolbar activity as the feed tab's host (MainActivity is one). */
class FeedHostActivity : ToolbarActivity()
