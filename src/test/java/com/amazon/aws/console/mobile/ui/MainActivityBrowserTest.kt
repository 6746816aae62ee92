package com.amazon.aws.console.mobile.ui

import acma.AuthSessionManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.fragment.NavHostFragment
import androidx.work.impl.WorkManagerImpl
import app.cookies.IdentityManager
import app.featureflags.FeatureFlagsFetcher
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.network_auth_model.model.ACMACredentials
import com.amazon.aws.console.mobile.ui.service.home.ServicesHomeFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import credentials.CachedIdentity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInTest
import testsupport.advanceUntil

/** MainActivity's tab bar opens the services tab; a service that the catalog opens in the in-app browser, tapped there, opens its console page as a custom tab; so does a shared screen's link (the chat's), or a status when no app opens it. */
@RunWith(RobolectricTestRunner::class)
class MainActivityBrowserTest : StandInTest(File("stubs/server/data"), setUrl = true) {
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun anInAppBrowserServiceOpensItsPageAsACustomTab() {
        val application = RuntimeEnvironment.getApplication()
        val activity = startSignedIn()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The tab bar's Services tab
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationBar)!!.findViewById<View>(R.id.tab_services)!!.performClick()
        advanceUntil { host.childFragmentManager.primaryNavigationFragment is ServicesHomeFragment }
        val viewRoot = (host.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView).getChildAt(0) as ViewRootForTest
        val billing = { clickables(viewRoot.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { "Billing and Cost Management" in texts(it) } }
        // The catalog's last service, scrolled into the list's view
        advanceUntil {
            viewRoot.measureAndLayoutForTest()
            scrollables(viewRoot.semanticsOwner.unmergedRootSemanticsNode).forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 2000f) }
            billing() != null
        }
        while (shadowOf(application).nextStartedActivity != null) Unit

        billing()!!.config[SemanticsActions.OnClick].action!!.invoke()
        var started: Intent? = null
        advanceUntil { started = shadowOf(application).nextStartedActivity; started != null }

        assertEquals(Intent.ACTION_VIEW, started!!.action)
        assertEquals("https://console.example/billing/home", started!!.dataString)
    }

    @Test
    fun aSharedScreensLinkOpensAsACustomTab() {
        val application = RuntimeEnvironment.getApplication()
        val activity = startSignedIn()
        while (shadowOf(application).nextStartedActivity != null) Unit

        // The chat's link, through its delegate for the in-app browser
        activity.obnoDorViewModel.openUrl("https://docs.example/guide")
        var started: Intent? = null
        advanceUntil { started = shadowOf(application).nextStartedActivity; started != null }

        assertEquals(Intent.ACTION_VIEW, started!!.action)
        assertEquals("https://docs.example/guide", started!!.dataString)
    }

    @Test
    fun aLinkThatNoAppOpensShowsThatTheBrowserCouldNotOpen() {
        val activity = startSignedIn()
        // A device with no browser
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)

        activity.obnoDorViewModel.openUrl("https://docs.example/guide")
        shadowOf(Looper.getMainLooper()).idle()

        val status = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.message_dialog_text)?.text.toString()
        assertEquals(activity.getString(R.string.unable_to_open_browser), status)
    }

    private fun startSignedIn(): MainActivity {
        val identity = Identity("id-1", "111122223333", "me", null, IdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/me", 0L)
        GlobalContext.get().get<IdentityManager>().apply { currentIdentity = identity; identityLiveData.value = identity }
        GlobalContext.get().get<AuthSessionManager>().cachedSession = CachedIdentity(
            identity.arn, null, "cookie", "mbtc3", System.currentTimeMillis(), ACMACredentials("id", "key", "token"),
        )
        runBlocking { GlobalContext.get().get<FeatureFlagsFetcher>().fetchFlags() }
        return Robolectric.buildActivity(MainActivity::class.java).also { controller = it }.setup().get()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun scrollables(node: SemanticsNode): List<SemanticsNode> =
        (if (SemanticsActions.ScrollBy in node.config) listOf(node) else emptyList()) + node.children.flatMap { scrollables(it) }

    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        (if (SemanticsActions.OnClick in node.config) listOf(node) else emptyList()) + node.children.flatMap { clickables(it) }
}
