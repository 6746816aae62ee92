package com.amazon.aws.console.mobile.ui.service.home

import acma.AuthSessionManager
import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.work.impl.WorkManagerImpl
import app.cloudwatch.alarms.ConsoleApi
import app.cookies.IdentityManager
import app.featureflags.FeatureFlagsFetcher
import app.region2.RegionManager
import app.ui2.ToolbarActivity
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import com.amazon.aws.console.mobile.signin.network_auth_model.model.ACMACredentials
import credentials.CachedIdentity
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer
import testsupport.StandInTest
import testsupport.advanceUntil

/**
 * The services tab's screen (ServicesHomeFragment, with the app's own Koin from the manifest's
 * Application) lists the services of the stand-in's catalog (stubs/server/data/services.json), and a
 * tap on one hands its page request to ServiceNavigator, which navigates to the services container, and
 * records it among the user's recently visited services.
 */
@RunWith(RobolectricTestRunner::class)
class ServicesHomeFragmentTest : StandInTest(File("stubs/server/data"), setUrl = true) {
    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun theServicesTabListsTheCatalogAndATapOpensTheServicePage() {
        RuntimeEnvironment.getApplication()
        // Signed in: the identity, its console session and its feature flags (services-api-migration is on)
        val identity = Identity("id-1", "111122223333", "me", null, IdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/me", 0L)
        GlobalContext.get().get<IdentityManager>().apply { currentIdentity = identity; identityLiveData.value = identity }
        GlobalContext.get().get<AuthSessionManager>().cachedSession = CachedIdentity(
            identity.arn, null, "cookie", "mbtc3", System.currentTimeMillis(), ACMACredentials("id", "key", "token"),
        )
        runBlocking { GlobalContext.get().get<FeatureFlagsFetcher>().fetchFlags() }

        val controller = Robolectric.buildActivity(ServicesHostActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        controller.setup()
        val fragment = ServicesHomeFragment().apply { arguments = Bundle() }
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The app's graph, where its fragment destinations are recorded instead of shown
        val shown = mutableListOf<Pair<Int, Bundle?>>()
        val navController = NavHostController(controller.get()).apply {
            navigatorProvider.addNavigator("fragment", Recorder("fragment", shown))
            navigatorProvider.addNavigator("dialog", Recorder("dialog", shown))
            setGraph(R.navigation.nav_graph_root)
            // On the services tab, as MainActivity's tab_services graph starts
            navigate(R.id.action_global_tab_services)
        }
        Navigation.setViewNavController(fragment.requireView(), navController)

        val viewRoot = (fragment.requireView() as ComposeView).getChildAt(0) as ViewRootForTest
        val root = { viewRoot.semanticsOwner.unmergedRootSemanticsNode }
        // The list's rows are composed when it is measured
        advanceUntil { viewRoot.measureAndLayoutForTest(); "Billing and Cost Management" in texts(root()) }
        assertTrue(texts(root()).toString(), texts(root()).containsAll(listOf("EC2", "Lambda", "S3", "Billing and Cost Management")))

        shown.clear()
        val lambda = clickables(root()).first { "Lambda" in texts(it) }
        lambda.config[SemanticsActions.OnClick].action!!.invoke()
        advanceUntil { shown.isNotEmpty() }

        assertEquals(R.id.servicesContainerFragment, shown.single().first)
        @Suppress("DEPRECATION")
        val request = shown.single().second!!.get("servicePageRequest") as ServicePageRequest
        assertEquals("lambda", request.service)
        assertEquals("functions", request.resource)
        // and it is among the user's recently visited services (the home's card reads them)
        val recents = { runBlocking { GlobalContext.get().get<ConsoleApi>().getRecentServices().second }.orEmpty() }
        advanceUntil { "lambda" in recents() }
        assertTrue(recents(), "lambda" in recents())

        // In a region the service does not list (Ohio), a tap only says so, with the service's and the region's names
        var moved = false
        MainScope().launch {
            GlobalContext.get().get<RegionManager>().setCurrentRegion(Region("us-east-2", "US East", "Ohio", false), false)
            moved = true
        }
        advanceUntil { moved }
        shown.clear()
        clickables(root()).first { "Lambda" in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Lambda is not supported in US East (Ohio)", ShadowToast.getTextOfLatestToast())
        assertTrue(shown.isEmpty())

        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    @Test
    fun aCatalogThatFailsToLoadShowsTheServicesErrorPage() {
        // A stand-in without data: every call fails (404)
        val empty = StubServer(kotlin.io.path.createTempDirectory("stub").toFile()).start()
        System.setProperty("acma.stub.url", empty.url)
        RuntimeEnvironment.getApplication()
        @Suppress("UNCHECKED_CAST")
        Robolectric.setupContentProvider(Class.forName("org.jetbrains.compose.resources.AndroidContextProvider") as Class<android.content.ContentProvider>)
        val (controller, viewRoot) = signedInTab()
        val root = { viewRoot.semanticsOwner.unmergedRootSemanticsNode }
        advanceUntil { viewRoot.measureAndLayoutForTest(); "Please refresh the screen" in texts(root()) }

        assertEquals(listOf("Services could not be loaded", "Please refresh the screen"), texts(root()))
        controller.destroy()
        empty.stop()
    }

    @Test
    fun withTheMigrationFlagOffTheTabListsTheUserConfigServices() {
        RuntimeEnvironment.getApplication()
        // Signed in, feature flags not fetched: services-api-migration reads false
        val (controller, viewRoot) = signedInTab()
        val root = { viewRoot.semanticsOwner.unmergedRootSemanticsNode }
        advanceUntil { viewRoot.measureAndLayoutForTest(); "Lambda" in texts(root()) || "Please refresh the screen" in texts(root()) }

        // its first rows (the list composes the rows on screen)
        assertTrue(texts(root()).toString(), texts(root()).containsAll(listOf("Lambda", "Run code without thinking about servers")))
        // the user config's list, not the catalog's (services.json)
        assertTrue(texts(root()).toString(), "Billing and Cost Management" !in texts(root()))
        controller.destroy()
    }

    @Test
    fun aQueryNarrowsTheListToTheServicesThatMatchItAndClearingItListsThemAll() {
        RuntimeEnvironment.getApplication()
        val (controller, viewRoot) = signedInTab()
        val root = { viewRoot.measureAndLayoutForTest(); viewRoot.semanticsOwner.unmergedRootSemanticsNode }
        advanceUntil { "Lambda" in texts(root()) }
        val all = texts(root())
        val field = { nodes(root()).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!! }

        // part of two services' descriptions, in other case ("Run code without thinking about servers", "Virtual servers in the cloud")
        field().invoke(AnnotatedString("SERVERS"))
        advanceUntil { "EC2" in texts(root()) && "S3" !in texts(root()) }
        assertEquals(listOf("Services", "Lambda", "Run code without thinking about servers", "EC2", "Virtual servers in the cloud"), texts(root()))

        field().invoke(AnnotatedString("nothing like it"))
        advanceUntil { "No services found" in texts(root()) }
        assertTrue(texts(root()).toString(), "Lambda" !in texts(root()))

        // the clear button brings back the whole list
        val clear = nodes(root()).first { it.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }?.contains("Clear Search") == true }
        generateSequence(clear) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        advanceUntil { "Lambda" in texts(root()) }
        assertEquals(all, texts(root()))
        controller.destroy()
    }

    // Signed in (the identity and its console session), the services tab shown in its host
    private fun signedInTab(): Pair<ActivityController<ServicesHostActivity>, ViewRootForTest> {
        val identity = Identity("id-1", "111122223333", "me", null, IdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/me", 0L)
        GlobalContext.get().get<IdentityManager>().apply { currentIdentity = identity; identityLiveData.value = identity }
        GlobalContext.get().get<AuthSessionManager>().cachedSession = CachedIdentity(
            identity.arn, null, "cookie", "mbtc3", System.currentTimeMillis(), ACMACredentials("id", "key", "token"),
        )
        val controller = Robolectric.buildActivity(ServicesHostActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        controller.setup()
        val fragment = ServicesHomeFragment().apply { arguments = Bundle() }
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return controller to (fragment.requireView() as ComposeView).getChildAt(0) as ViewRootForTest
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        (if (SemanticsActions.OnClick in node.config) listOf(node) else emptyList()) + node.children.flatMap { clickables(it) }

    /** A navigator that records where it was sent and with which arguments. */
    private class Recorder(private val kind: String, private val shown: MutableList<Pair<Int, Bundle?>>) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(kind)

        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?): NavDestination {
            shown += destination.id to args
            return destination
        }
    }
}

/** A toolbar activity as the services tab's host (MainActivity is one). */
class ServicesHostActivity : ToolbarActivity()
