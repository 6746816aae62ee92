package app.lorvolio

import acma.AuthSessionManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.work.impl.WorkManagerImpl
import app.cookies.IdentityManager
import app.region2.RegionManager
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.model.AwsService
import com.amazon.aws.console.mobile.region.model.RegionsConfig
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.network_auth_model.model.ACMACredentials
import com.amazon.aws.console.mobile.ui.MainActivity
import com.amazon.aws.console.mobile.ui.ServicesContainerFragment
import credentials.CachedIdentity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.StandInTest
import testsupport.advanceUntil
import testsupport.launchWithEmptyScreens

/**
 * The shell from MainActivity, as the manifest's Application starts it: a request for the shell service (the services
 * list's shell entry) opens no page in the services container but shows the shell over the screens. The Application's
 * launch step fills the region config (raw/regions_config): in a region listed for the shell the terminal shows; in
 * one not listed the shell shows its region-not-supported page, whose close hides the shell.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityShellTest : StandInTest(File("stubs/server/data"), setUrl = true) {
    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun inTheDefaultRegionTheShellFindsItsRegionAndShowsTheTerminal() {
        val activity = start()
        val composeView = activity.findViewById<ComposeView>(R.id.QComposeView)!!
        val pages = java.util.concurrent.CopyOnWriteArrayList<Any?>()
        GlobalScope.launch(Dispatchers.Unconfined) { activity.lorvoLioViewModel.pageState.collect { pages.add(it) } }
        openShell(activity)

        // us-east-1 is listed for the shell in the app's region config: the terminal page shows, the not-supported page never
        advanceUntil { find(composeView, InputAwareWebView::class.java) != null }
        assertEquals(listOf(ErrorPageType.DEFAULT), pages.distinct())
        assertEquals(ErrorPageType.DEFAULT, activity.lorvoLioViewModel.pageState.value)
        assertEquals("N. Virginia", activity.lorvoLioViewModel.regionStatusCache["us-east-1"])
        assertNull(tagged(composeView, "cloud_shell_region_not_supported_page"))
    }

    @Test
    fun whereTheConfigListsNoRegionTheShellShowsTheNotSupportedPageWhoseCloseHidesIt() {
        val activity = start()
        val composeView = activity.findViewById<ComposeView>(R.id.QComposeView)!!
        GlobalContext.get().get<RegionManager>().regionsConfig.value = RegionsConfig(emptyMap())
        openShell(activity)

        advanceUntil { tagged(composeView, "cloud_shell_region_not_supported_page") != null }
        assertEquals(ErrorPageType.REGION_NOT_SUPPORTED, activity.lorvoLioViewModel.pageState.value)
        assertNull(find(composeView, InputAwareWebView::class.java))

        tagged(composeView, "cloud_shell_close_button")!!.config[SemanticsActions.OnClick].action!!.invoke()
        advanceUntil { tagged(composeView, "cloud_shell_region_not_supported_page") == null }
        assertFalse(activity.consoleViewModel.isDetailVisibleState.value)
    }

    @Test
    fun backClosesTheShell() {
        val activity = start()
        val composeView = activity.findViewById<ComposeView>(R.id.QComposeView)!!
        openShell(activity)
        advanceUntil { find(composeView, InputAwareWebView::class.java) != null }

        activity.onBackPressedDispatcher.onBackPressed()
        advanceUntil { find(composeView, InputAwareWebView::class.java) == null }
        assertFalse(activity.consoleViewModel.isDetailVisibleState.value)
    }

    private fun start(): MainActivity {
        RuntimeEnvironment.getApplication()
        val identity = Identity("id-1", "111122223333", "me", null, IdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/me", 0L)
        GlobalContext.get().get<IdentityManager>().apply { currentIdentity = identity; identityLiveData.value = identity }
        GlobalContext.get().get<AuthSessionManager>().cachedSession = CachedIdentity(
            identity.arn, null, "cookie", "mbtc3", System.currentTimeMillis(), ACMACredentials("id", "key", "token"),
        )
        val activity = launchWithEmptyScreens().get()
        // The launch step has read the region config
        advanceUntil { GlobalContext.get().get<RegionManager>().getRegionStrings(AwsService.CLOUD_SHELL.serviceId).isNotEmpty() }
        return activity
    }

    private fun openShell(activity: MainActivity) {
        // The services container with the shell's request, as the services list's shell entry navigates
        val request = ServicePageRequest("mobile/layout", AwsService.CLOUD_SHELL.serviceId, "home", 17, "home", emptyMap(), pageRequestCustomData = null, pagination = null)
        val container = ServicesContainerFragment().apply { arguments = Bundle().apply { putParcelable("servicePageRequest", request) } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, container).commitNow()
        assertTrue(container.childFragmentManager.fragments.isEmpty())
    }

    private fun tagged(composeView: ComposeView, tag: String): SemanticsNode? =
        tagged((composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode, tag)

    private fun tagged(node: SemanticsNode, tag: String): SemanticsNode? =
        if (node.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == tag) node
        else node.children.firstNotNullOfOrNull { tagged(it, tag) }

    private fun <T> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }
}
