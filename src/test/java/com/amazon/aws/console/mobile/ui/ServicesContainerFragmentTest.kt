package com.amazon.aws.console.mobile.ui

import acma.AuthSessionManager
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.work.impl.WorkManagerImpl
import androidx.lifecycle.ViewModelProvider
import app.bootstrap.ConsoleActionViewModel
import app.cloudwatch.nav.ServicesFragment
import com.amazon.aws.console.mobile.multiplatform.lib.q.ContextProviderRegistry
import app.cookies.IdentityManager
import app.featureflags.FeatureFlagsFetcher
import app.text2.StringPair
import app.ui2.ToolbarActivity
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowComponent
import com.amazon.aws.console.mobile.multiplatform.lib.service.ServiceUiState
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.network_auth_model.model.ACMACredentials
import com.amazon.aws.console.mobile.ui.service.home.ServicesHomeFragment
import credentials.CachedIdentity
import java.io.File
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInTest
import testsupport.advanceUntil

/**
 * A service tapped on the services tab opens in the services container (the servicesContainerFragment destination,
 * with the arguments the tap navigates with): the container puts the service's page in its child container, and the
 * page loads its layout from the stand-in and tells the container when it is loading. A page asked for by a config
 * event opens on the container's own back stack.
 */
@RunWith(RobolectricTestRunner::class)
// The stand-in's own data: the services catalog, whose layout targets have data requests, and the pages' layout and data (layout.json)
class ServicesContainerFragmentTest : StandInTest(File("stubs/server/data"), setUrl = true) {
    class Host : ToolbarActivity()

    private var controller: ActivityController<Host>? = null

    @After
    fun tearDown() {
        // Destroyed here too, so a test that fails mid-way leaves no live screen behind
        controller?.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun aTappedServiceOpensItsPageInTheContainer() {
        val controller = signedInHost()
        val manager = controller.get().supportFragmentManager

        // The services tab: a tap on Lambda navigates to servicesContainerFragment with its request
        val home = ServicesHomeFragment().apply { arguments = Bundle() }
        manager.beginTransaction().add(android.R.id.content, home).commitNow()
        val shown = mutableListOf<Pair<Int, Bundle?>>()
        val navController = NavHostController(controller.get()).apply {
            navigatorProvider.addNavigator("fragment", Recorder("fragment", shown))
            navigatorProvider.addNavigator("dialog", Recorder("dialog", shown))
            setGraph(R.navigation.nav_graph_root)
            navigate(R.id.action_global_tab_services)
        }
        Navigation.setViewNavController(home.requireView(), navController)
        val viewRoot = (home.requireView() as ComposeView).getChildAt(0) as ViewRootForTest
        advanceUntil { viewRoot.measureAndLayoutForTest(); clickables(viewRoot.semanticsOwner.unmergedRootSemanticsNode).any { "Lambda" in texts(it) } }
        shown.clear()
        clickables(viewRoot.semanticsOwner.unmergedRootSemanticsNode).first { "Lambda" in texts(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        advanceUntil { shown.isNotEmpty() }
        val (destination, arguments) = shown.single()
        assertEquals(R.id.servicesContainerFragment, destination)

        // The destination's fragment with those arguments, as the nav host shows it
        val container = ServicesContainerFragment().apply { this.arguments = arguments }
        manager.beginTransaction().replace(android.R.id.content, container).commitNow()
        val page = container.childFragmentManager.findFragmentById(R.id.fragment_container) as ServicesFragment
        advanceUntil { page.getServiceViewModel().uiState.value !is ServiceUiState.Loading }

        assertEquals("lambda", page.getServiceViewModel().servicePageRepository.service)
        val state = page.getServiceViewModel().uiState.value
        assertTrue(state.toString(), state is ServiceUiState.Service)
        assertEquals("Functions", ((state as ServiceUiState.Service).page.header as HeaderComponent).title)
        assertEquals(listOf("my-function", "thumbnailer"), state.page.body.map { (it as RowComponent).title })
        // The assistant's requests carry the page the user is on
        val consoleState = ContextProviderRegistry.getProvider()!!.getCurrentConsoleStateForKMP()
        assertEquals(listOf("lambda", "functions"), listOf(consoleState.serviceId, consoleState.serviceConsolePage))
        // The page reports loading to its host, the container, which shows its progress indicator
        val progress = container.requireView().findViewById<android.view.View>(R.id.progressBarLoading)!!
        page.handler!!.setLoading(true)
        advanceUntil { progress.visibility == android.view.View.VISIBLE }
        assertEquals(android.view.View.VISIBLE, progress.visibility)
    }

    @Test
    fun aConfigEventOpensItsPageOnTheContainersBackStack() {
        val controller = signedInHost()
        val first = ServicePageRequest("mobile/layout", "lambda", "functions", 17, "functions", emptyMap(), pageRequestCustomData = null, pagination = null)
        val container = ServicesContainerFragment().apply { arguments = Bundle().apply { putParcelable("servicePageRequest", first) } }
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, container).commitNow()

        // A page asks the activity's ConsoleActionViewModel for another page (as CloudWatchCompositeAlarmFragment does)
        val next = ServicePageRequest("mobile/layout", "ec2", "instances", 17, "instances", emptyMap(), pageRequestCustomData = null, pagination = null)
        ViewModelProvider(controller.get())[ConsoleActionViewModel::class.java].configEvents.emit(next)
        advanceUntil { container.childFragmentManager.backStackEntryCount == 1 }

        val page = container.childFragmentManager.findFragmentById(R.id.fragment_container) as ServicesFragment
        assertEquals("instances_0", page.tag)
        assertEquals("ec2", page.getServiceViewModel().servicePageRepository.service)
        // The opened resource is what a crash report names as the last target
        assertEquals("instances", GlobalContext.get().get<StringPair>().second)
    }

    @Test
    fun backWalksBackThroughThePagesOpenedInTheContainerThenLeavesIt() {
        val controller = signedInHost()
        val first = ServicePageRequest("mobile/layout", "lambda", "functions", 17, "functions", emptyMap(), pageRequestCustomData = null, pagination = null)
        val container = ServicesContainerFragment().apply { arguments = Bundle().apply { putParcelable("servicePageRequest", first) } }
        // The nav host shows its destination as the primary navigation fragment
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, container)
            .setPrimaryNavigationFragment(container).commitNow()
        val next = ServicePageRequest("mobile/layout", "ec2", "instances", 17, "instances", emptyMap(), pageRequestCustomData = null, pagination = null)
        ViewModelProvider(controller.get())[ConsoleActionViewModel::class.java].configEvents.emit(next)
        advanceUntil { container.childFragmentManager.backStackEntryCount == 1 }

        controller.get().onBackPressedDispatcher.onBackPressed()
        advanceUntil { container.childFragmentManager.backStackEntryCount == 0 }

        val page = container.childFragmentManager.findFragmentById(R.id.fragment_container) as ServicesFragment
        assertEquals("lambda", page.getServiceViewModel().servicePageRepository.service)
        // Back on the first page goes on past the container (here: the host, with nothing under it, finishes)
        controller.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(controller.get().isFinishing)
    }

    /** The manifest's Application with a signed-in identity and its flags; a toolbar activity as MainActivity is. */
    private fun signedInHost(): ActivityController<Host> {
        RuntimeEnvironment.getApplication()
        val identity = Identity("id-1", "111122223333", "me", null, IdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/me", 0L)
        GlobalContext.get().get<IdentityManager>().apply { currentIdentity = identity; identityLiveData.value = identity }
        GlobalContext.get().get<AuthSessionManager>().cachedSession = CachedIdentity(
            identity.arn, null, "cookie", "mbtc3", System.currentTimeMillis(), ACMACredentials("id", "key", "token"),
        )
        runBlocking { GlobalContext.get().get<FeatureFlagsFetcher>().fetchFlags() }
        val controller = Robolectric.buildActivity(Host::class.java).also { this.controller = it }
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }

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
