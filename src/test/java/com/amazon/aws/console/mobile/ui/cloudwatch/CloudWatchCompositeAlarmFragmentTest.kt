package com.amazon.aws.console.mobile.ui.cloudwatch

import acma.AuthSessionManager
import android.content.ContentProvider
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import app.actions3.ServicePageLauncher
import app.cookies.IdentityManager
import app.di.NotificationsNavigatorHolder
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm
import com.amazon.aws.console.mobile.ui.ServicesContainerFragment
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.network_auth_model.model.ACMACredentials
import com.amazon.aws.console.mobile.tab.dashboard.screen.home.DashboardHomeScreen
import com.amazon.aws.console.mobile.ui.MainActivity
import com.amazon.aws.console.mobile.ui.cloudwatch.navgraph.CloudWatchAlarmListScreen
import com.amazon.aws.console.mobile.views.RowStatisticGridView
import credentials.CachedIdentity
import java.io.File
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInTest
import testsupport.idleUntil
import testsupport.launchMainActivity

/**
 * A tap on a composite alarm of the alarm list opens its page (CloudWatchCompositeAlarmFragment), which shows
 * its rule and its child alarms row with the count in alarm, as the stand-in (stubs/server/data) gives them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CloudWatchCompositeAlarmFragmentTest : StandInTest(File("stubs/server/data"), setUrl = true) {
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    // The texts a view shows: its text views' and its Compose views' (the page's rows and header).
    private fun texts(view: View?): List<String> = when {
        view is TextView -> listOf(view.text.toString())
        view is ComposeView && view.childCount > 0 ->
            (view.getChildAt(0) as ViewRootForTest).run { measureAndLayoutForTest(); texts(semanticsOwner.unmergedRootSemanticsNode) }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun grid(view: View?): RowStatisticGridView? = when (view) {
        is RowStatisticGridView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { grid(view.getChildAt(it)) }
        else -> null
    }

    /** MainActivity from the manifest's Application, signed in, on the home tab. */
    private fun signedInHome(): () -> Fragment? {
        RuntimeEnvironment.getApplication()
        @Suppress("UNCHECKED_CAST")
        Robolectric.setupContentProvider(Class.forName("org.jetbrains.compose.resources.AndroidContextProvider") as Class<ContentProvider>)
        GlobalContext.get().get<IdentityManager>().identityLiveData.value =
            Identity("id-1", "111122223333", "me", null, IdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/me", 0L)
        GlobalContext.get().get<AuthSessionManager>().cachedSession = CachedIdentity(
            "arn:aws:iam::111122223333:user/me", null, "cookie", "mbtc3", 0L, ACMACredentials("id", "key", "token"),
        )
        controller = launchMainActivity()
        val host = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val shown: () -> Fragment? = { host.childFragmentManager.primaryNavigationFragment }
        idleUntil(30_000) { shown() is DashboardHomeScreen }
        return shown
    }

    /** The alarms list in alarm, then web-tier-health's row: its composite alarm page once loaded. */
    private fun openWebTierHealth(shown: () -> Fragment?) {
        ServicePageLauncher.launchAlarms(NotificationsNavigatorHolder(shown()!!), CloudWatchAlarmsType.InAlarm)
        val list = { (shown() as? CloudWatchAlarmListScreen)?.view?.findViewById<RecyclerView>(R.id.alarmsRecyclerView) }
        val row = {
            list()?.run {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 1920)
                (0 until childCount).map { getChildAt(it) }.firstOrNull { "web-tier-health" in texts(it) }
            }
        }
        idleUntil(30_000) { row() != null }

        row()!!.performClick()
        idleUntil(30_000) { shown() is CloudWatchCompositeAlarmFragment && "Child alarms" in texts(shown()!!.view) }
    }

    @Test
    fun tappingACompositeAlarmRowOpensItsPageWithItsRuleAndChildAlarms() {
        val shown = signedInHome()
        openWebTierHealth(shown)

        val page = texts(shown()!!.view)
        assertTrue(page.toString(), page.containsAll(listOf(
            "web-tier-health", "Child alarms", "1 In alarm", "ALARM(\"web-cpu-high\") OR ALARM(\"db-free-storage\")",
        )))
        // The statistics grid: one cell a row, one under another, each name above its value.
        val cells = grid(shown()!!.view)!!.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            layout(0, 0, 1080, measuredHeight)
        }.statisticViews
        assertEquals(listOf("Alarm state" to "ALARM", "Condition" to "Any of the alarms goes in Alarm"),
            listOf(cells[0], cells[3]).map { it.textViewName.text.toString() to it.textViewValue.text.toString() })
        assertTrue(cells.zipWithNext().all { (a, b) -> b.top >= a.bottom } && cells.all { it.textViewValue.top >= it.textViewName.bottom })
    }

    /** The statistics grid's tap opens the alarm's details page (CloudWatchAlarmDetailsFragment), with the alarm's name and rows. */
    @Test
    fun tappingTheStatisticsGridOpensTheAlarmsDetailsPage() {
        val shown = signedInHome()
        openWebTierHealth(shown)

        grid(shown()!!.view)!!.performClick()
        idleUntil(30_000) { shown() is CloudWatchAlarmDetailsFragment && "Name" in texts(shown()!!.view) }

        val page = texts(shown()!!.view)
        assertTrue(page.toString(), shown() is CloudWatchAlarmDetailsFragment && page.containsAll(listOf("Name", "web-tier-health")))
    }

    /** The services container opens an alarm that has a rule (an alarm event's alarm) as a composite alarm page. */
    @Test
    fun theServicesContainerOpensAnAlarmWithARuleAsACompositeAlarmPage() {
        signedInHome()
        val request = ServicePageRequest(
            "mobile/layout", "cloudWatch", "alarm/resource", 17, "v2/mobilesdk",
            mapOf("parameters" to JsonObject(mapOf("sdk" to JsonObject(mapOf("args" to JsonPrimitive("""{"alarmName":["web-cpu-high"]}""")))))),
            pageRequestCustomData = null, pagination = null
        )
        val container = ServicesContainerFragment().apply { arguments = Bundle().apply { putParcelable("servicePageRequest", request) } }
        controller!!.get().supportFragmentManager.beginTransaction().add(android.R.id.content, container).commitNow()
        val page = { container.childFragmentManager.findFragmentById(R.id.fragment_container) }

        container.openMetricAlarm(CWMetricAlarm(alarmName = "web-tier-health", alarmRule = "ALARM(\"web-cpu-high\") OR ALARM(\"db-free-storage\")", stateValue = "ALARM"))
        idleUntil(30_000) { page() is CloudWatchCompositeAlarmFragment && "Child alarms" in texts(page()!!.view) }

        val texts = texts(page()!!.view)
        assertTrue(texts.toString(), page() is CloudWatchCompositeAlarmFragment && texts.containsAll(listOf("Child alarms", "1 In alarm")))
    }
}
