package com.amazon.aws.console.mobile.ui.cost

import acma.AuthSessionManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.work.impl.WorkManagerImpl
import app.cookies.IdentityManager
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.network_auth_model.model.ACMACredentials
import com.amazon.aws.console.mobile.tab.dashboard.screen.home.DashboardHomeScreen
import com.amazon.aws.console.mobile.ui.MainActivity
import credentials.CachedIdentity
import java.io.File
import java.nio.file.Files
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer

/** The cost page opened from the home tab's cost card: its Bills button opens the app's bills screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h640dp")
class CostPageBillsTest {
    private val folder = Files.createTempDirectory("stub").toFile()
    private val server = StubServer(folder).start().also { System.setProperty("acma.stub.url", it.url) }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("acma.stub.url")
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun billsOnTheCostPageFromHomeOpensTheBillsScreen() {
        File(folder, "home.json").writeText(
            """{"regions":[{"region":"us-east-1","alarmsInAlarm":"0","alarmsInsufficientData":"0","billing":"true",""" +
                """"healthEventsAccountNotification":"0","healthEventsIssue":"0","healthEventsScheduledChange":"0","monthlyCosts":"40.00","unit":"USD"}]}"""
        )
        RuntimeEnvironment.getApplication()
        GlobalContext.get().get<IdentityManager>().identityLiveData.value =
            Identity("id-1", "111122223333", "me", null, IdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/me", 0L)
        GlobalContext.get().get<AuthSessionManager>().cachedSession = CachedIdentity(
            "arn:aws:iam::111122223333:user/me", null, "cookie", "mbtc3", 0L, ACMACredentials("id", "key", "token"),
        )
        val controller = Robolectric.buildActivity(MainActivity::class.java).also {
            Settings.Global.putFloat(it.get().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        }.setup()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val shown = { host.childFragmentManager.primaryNavigationFragment }
        idleUntil { (shown() as? DashboardHomeScreen)?.requireBinding()?.costAmount?.text?.startsWith("$") == true }
        (shown() as DashboardHomeScreen).requireBinding().costAmount.performClick()
        idleUntil { shown() is CostExplorerV2Fragment && bills(shown()!!.requireView()) != null }

        // The home graph's cost page reaches the bills screen through the root graph's global action
        val bills = bills(shown()!!.requireView())
        assertTrue("shown: ${shown()}", bills != null)
        bills!!.invoke()
        idleUntil { shown() is BillsFragment }

        assertTrue("shown: ${shown()}", shown() is BillsFragment)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** The click of the button whose text is "Bills". */
    private fun bills(view: View): (() -> Boolean)? = when (view) {
        is AbstractComposeView -> (view.getChildAt(0) as? ViewRootForTest)?.let {
            it.measureAndLayoutForTest()
            bills(it.semanticsOwner.unmergedRootSemanticsNode)
        }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { bills(view.getChildAt(it)) }
        else -> null
    }

    /** The innermost clickable node that holds the text. */
    private fun bills(node: SemanticsNode): (() -> Boolean)? =
        node.children.firstNotNullOfOrNull { bills(it) }
            ?: node.config.getOrElseNullable(SemanticsActions.OnClick) { null }?.action?.takeIf { hasBills(node) }

    private fun hasBills(node: SemanticsNode): Boolean =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }?.any { it.text == "Bills" } == true || node.children.any { hasBills(it) }
}
