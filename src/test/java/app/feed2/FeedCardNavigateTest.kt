package app.feed2

import acma.AuthSessionManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.work.impl.WorkManagerImpl
import app.cookies.IdentityManager
import androidx.navigation.fragment.findNavController
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.disclosure.FeedDisclosureStorage
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.network_auth_model.model.ACMACredentials
import com.amazon.aws.console.mobile.tab.feed.FeedTabFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import credentials.CachedIdentity
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInTest
import testsupport.advanceUntil
import testsupport.launchMainActivity

/** A feed card's "navigate" action with a resource's ARN opens the page the deep link resolver names for it, in the Feed tab. */
@RunWith(RobolectricTestRunner::class)
class FeedCardNavigateTest : StandInTest(setUrl = true) {
    init {
        File("stubs/server/data").listFiles()!!.forEach { it.copyTo(File(folder, it.name)) }
    }

    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun navigateOpensTheResolvedPageOfTheCardsArn() {
        val arn = "arn:aws:ec2:us-east-1:111122223333:instance/i-0a1"
        File(folder, "feed.json").writeText(
            File(folder, "feed.json").readText().replace(""""actionType":"navigate"},""", """"actionType":"navigate","actionPayload":{"arn":"$arn"}},""")
        )
        // The resolver names the EC2 instances page (its layout endpoint when the scope gives none).
        val target = """{"viewRequest":{"endpoint":[{"type":"path","values":[["endpoint"]]},{"type":"fallbackValue","values":["mobile/layout"]}],""" +
            """"method":"GET","parameters":{"s":"ec2","p":"instances"}}}"""
        File(folder, "deeplinkresolver.json").writeText(
            """{"region":"us-east-1","serviceId":"ec2","pageType":"layout","navigationTarget":${JsonPrimitive(target)},"scope":"REGIONAL"}"""
        )
        RuntimeEnvironment.getApplication()
        val identity = Identity("id-1", "111122223333", "me", null, IdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/me", 0L)
        GlobalContext.get().get<IdentityManager>().identityLiveData.value = identity
        GlobalContext.get().get<AuthSessionManager>().cachedSession = CachedIdentity(
            identity.arn, null, "cookie", "mbtc3", 0L, ACMACredentials("id", "key", "token"),
        )
        runBlocking { GlobalContext.get().get<FeedDisclosureStorage>().setAcknowledgedVersion(identity.arn, Int.MAX_VALUE) }
        val controller = launchMainActivity()
        val activity = controller.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val shown = { host.childFragmentManager.primaryNavigationFragment }
        advanceUntil { activity.isStartupFinished }
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationBar)!!.selectedItemId = R.id.tab_feed
        advanceUntil { shown() is FeedTabFragment }
        val feed = shown() as FeedTabFragment
        val root = { (feed.view as ComposeView).let { (it.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode } }
        val button = { label: String -> root().find { it.config.getOrElseNullable(SemanticsActions.OnClick) { null }?.label == label || SemanticsActions.OnClick in it.config && label in texts(it) } }
        advanceUntil { button("Expand card") != null }
        button("Expand card")!!.config[SemanticsActions.OnClick].action!!()
        advanceUntil { button("Open instances") != null }

        button("Open instances")!!.config[SemanticsActions.OnClick].action!!()
        val nav = host.findNavController()
        advanceUntil { nav.currentDestination?.id == R.id.serviceComposeScreen }

        // The service page opens with the page that the resolver's target names.
        assertEquals(R.id.serviceComposeScreen, nav.currentDestination?.id)
        val request = nav.currentBackStackEntry!!.arguments!!.getParcelable<ServicePageRequest>("servicePageRequest")!!
        assertEquals("ec2" to "instances", request.service to request.resource)
        // Services, then Feed again: the feed's page shows again, under the Feed tab
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationBar)!!
        tabs.selectedItemId = R.id.tab_services
        advanceUntil { nav.currentDestination?.id == R.id.servicesTab }
        tabs.selectedItemId = R.id.tab_feed
        advanceUntil { nav.currentDestination?.id == R.id.serviceComposeScreen }
        assertEquals(R.id.tab_feed, tabs.selectedItemId)
        feed.viewModel.disconnect()
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    private fun SemanticsNode.find(match: (SemanticsNode) -> Boolean): SemanticsNode? =
        children.firstNotNullOfOrNull { it.find(match) } ?: takeIf(match)

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }
}
