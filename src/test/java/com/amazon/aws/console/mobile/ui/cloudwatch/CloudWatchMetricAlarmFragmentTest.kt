package com.amazon.aws.console.mobile.ui.cloudwatch

import acma.AuthSessionManager
import android.content.ContentProvider
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import app.actions3.ServicePageLauncher
import app.cookies.IdentityManager
import app.di.NotificationsNavigatorHolder
import app.ui2.ToolbarActivity
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import com.amazon.aws.console.mobile.ui.ServicesContainerFragment
import com.amazon.aws.console.mobile.ui.cloudwatch.log.LogsInsightsFragment
import com.amazon.aws.console.mobile.ui.service.ServiceNavigator
import com.amazon.aws.console.mobile.ui.service.home.ServicesHomeFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.network_auth_model.model.ACMACredentials
import com.amazon.aws.console.mobile.tab.dashboard.screen.home.DashboardHomeScreen
import com.amazon.aws.console.mobile.tab.services.ServiceComposeScreen
import com.amazon.aws.console.mobile.ui.MainActivity
import com.amazon.aws.console.mobile.ui.cloudwatch.navgraph.CloudWatchAlarmListScreen
import credentials.CachedIdentity
import java.io.File
import org.junit.After
import androidx.navigation.fragment.NavHostFragment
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
import testsupport.idleUntil
import testsupport.launchMainActivity

/**
 * A tap on an alarm of the alarm list opens that alarm's page (CloudWatchMetricAlarmFragment), which shows the alarm's
 * name and state as the stand-in's describeAlarms gives them.
 */
@RunWith(RobolectricTestRunner::class)
class CloudWatchMetricAlarmFragmentTest : StandInTest(setUrl = true) {
    class Host : ToolbarActivity()

    private var controller: ActivityController<MainActivity>? = null
    private var hostController: ActivityController<Host>? = null

    @After
    fun tearDown() {
        controller?.destroy()
        hostController?.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }

    // The texts the alarm page's Compose view shows, laid out first.
    private fun shownTexts(fragment: Fragment): List<String> {
        val view = fragment.view as? ComposeView ?: return emptyList()
        if (view.childCount == 0) return emptyList()
        return (view.getChildAt(0) as ViewRootForTest).run { measureAndLayoutForTest(); texts(semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** The manifest's Application (the stand-in's alarms) with compose resources' context provider, which the manifest declares. */
    private fun alarmPageDeps() {
        File("stubs/server/data/DescribeAlarms.json").copyTo(File(folder, "DescribeAlarms.json"))
        File("stubs/server/data/com.amazonaws.services.cloudwatch.json").copyTo(File(folder, "com.amazonaws.services.cloudwatch.json"))
        File("stubs/server/data/featureflags.json").copyTo(File(folder, "featureflags.json"))
        RuntimeEnvironment.getApplication()
        @Suppress("UNCHECKED_CAST")
        Robolectric.setupContentProvider(Class.forName("org.jetbrains.compose.resources.AndroidContextProvider") as Class<ContentProvider>)
    }

    /** MainActivity from the manifest's Application, signed in, on the home tab. */
    private fun signedInHome(): () -> Fragment? {
        alarmPageDeps()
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

    // The home's In alarm list, laid out with its rows
    private fun inAlarmList(shown: () -> Fragment?): () -> RecyclerView? {
        ServicePageLauncher.launchAlarms(NotificationsNavigatorHolder(shown()!!), CloudWatchAlarmsType.InAlarm)
        val list = { (shown() as? CloudWatchAlarmListScreen)?.view?.findViewById<RecyclerView>(R.id.alarmsRecyclerView) }
        idleUntil(30_000) {
            list()?.run {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 1920)
                childCount > 0
            } == true
        }
        return list
    }

    @Test
    fun tappingAnAlarmRowOpensTheAlarmsPageWithItsNameAndState() {
        val shown = signedInHome()
        val list = inAlarmList(shown)

        (list()!!.getChildAt(0) as ViewGroup).performClick()
        idleUntil(30_000) { shown() is CloudWatchMetricAlarmFragment && shownTexts(shown()!!).contains("web-cpu-high") }
        // the page's details section (collapsed at first) holds the state
        (shown() as CloudWatchMetricAlarmFragment).cloudWatchViewModel().updateDetailsExpansion(true)
        idleUntil(30_000) { shownTexts(shown()!!).contains("In alarm") }

        val page = shownTexts(shown()!!)
        assertTrue(page.toString(), shown() is CloudWatchMetricAlarmFragment && "web-cpu-high" in page && "In alarm" in page)
    }

    /** A second tap on the row that lands before the first tap's page has opened opens no second page and throws nothing. */
    @Test
    fun anAlarmRowTappedTwiceOpensTheAlarmsPageOnce() {
        val shown = signedInHome()
        val list = inAlarmList(shown)
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            // Both taps before the main looper has run anything in between
            (list()!!.getChildAt(0) as ViewGroup).performClick()
            (list()!!.getChildAt(0) as ViewGroup).performClick()
            idleUntil(30_000) { shown() is CloudWatchMetricAlarmFragment && shownTexts(shown()!!).contains("web-cpu-high") }
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), crashes)
        val stack = NavHostFragment.findNavController(shown()!!).currentBackStack.value
        assertEquals(1, stack.count { it.destination.id == R.id.cloudWatchMetricAlarmFragment })
    }

    /** The related resource card's button opens the page of the alarm's resource (its EC2 instance, by the InstanceId dimension). */
    @Test
    fun theRelatedResourceButtonOpensTheAlarmsInstancePage() {
        val shown = signedInHome()
        ServicePageLauncher.launchAlarms(NotificationsNavigatorHolder(shown()!!), CloudWatchAlarmsType.InAlarm)
        val list = { (shown() as? CloudWatchAlarmListScreen)?.view?.findViewById<RecyclerView>(R.id.alarmsRecyclerView) }
        idleUntil(30_000) { list()?.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920); childCount > 0 } == true }
        (list()!!.getChildAt(0) as ViewGroup).performClick()
        idleUntil(30_000) { shown() is CloudWatchMetricAlarmFragment && shownTexts(shown()!!).contains("web-cpu-high") }
        (shown() as CloudWatchMetricAlarmFragment).cloudWatchViewModel().updateRelatedResourcesExpansion(true)
        // The card's button: the clickable node that holds its label.
        val label = Strings.VIEW_RESOURCE.localized()
        fun button(n: SemanticsNode): SemanticsNode? =
            n.children.firstNotNullOfOrNull { button(it) } ?: n.takeIf { SemanticsActions.OnClick in it.config && label in texts(it) }
        val root = { ((shown()!!.view as ComposeView).getChildAt(0) as ViewRootForTest).run { measureAndLayoutForTest(); semanticsOwner.unmergedRootSemanticsNode } }
        idleUntil(30_000) { button(root()) != null }
        button(root())!!.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil(30_000) { shown() is ServiceComposeScreen }

        val request = shown()?.arguments?.getParcelable<ServicePageRequest>("servicePageRequest")
        assertEquals(listOf("ec2", "instances/resource", "ec2/instances/i-0abc1234def567890"), listOf(request?.service, request?.resource, request?.dataIdentifier))
    }

    /** An alarm resource page request (by the alarm's name, as a resource list's row targets it) opens the alarm's page in the services container. */
    @Test
    fun anAlarmResourceRequestOpensTheAlarmsPageInTheServicesContainer() {
        val args = JsonPrimitive("""{"alarmName":["web-cpu-high"]}""")
        val page = inContainer(ServicePageRequest(
            "mobile/layout", "cloudWatch", "alarm/resource", 17, "v2/mobilesdk",
            mapOf("parameters" to JsonObject(mapOf("sdk" to JsonObject(mapOf("args" to args))))),
            pageRequestCustomData = null, pagination = null
        ))
        idleUntil(30_000) { page() is CloudWatchMetricAlarmFragment && shownTexts(page()!!).contains("web-cpu-high") }
        (page() as CloudWatchMetricAlarmFragment).cloudWatchViewModel().updateDetailsExpansion(true)
        idleUntil(30_000) { shownTexts(page()!!).contains("In alarm") }

        val texts = shownTexts(page()!!)
        assertTrue(texts.toString(), page() is CloudWatchMetricAlarmFragment && "web-cpu-high" in texts && "In alarm" in texts)
    }

    /** A tap on an alarm of an alarm list in the services container (no graph destination) opens its page in the container. */
    @Test
    fun tappingAnAlarmOfTheServicesContainersListOpensItsPageThere() {
        val page = inContainer(ServicePageRequest("mobile/layout", "cloudWatch", "alarms/list", 17, "v2/mobilesdk", emptyMap(), pageRequestCustomData = null, pagination = null))
        val list = { (page() as? CloudWatchAlarmListScreen)?.view?.findViewById<RecyclerView>(R.id.alarmsRecyclerView) }
        idleUntil(30_000) { list()?.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920); childCount > 2 } == true }
        (list()!!.getChildAt(2) as ViewGroup).performClick()
        idleUntil(30_000) { page() is CloudWatchMetricAlarmFragment && shownTexts(page()!!).contains("db-free-storage") }
        assertTrue(page().toString(), page() is CloudWatchMetricAlarmFragment && shownTexts(page()!!).contains("db-free-storage"))
    }

    /** The alarm page in the services tab's container opens Logs Insights (its related logs' button), over the container. */
    @Test
    fun theServicesContainersAlarmPageOpensLogsInsights() {
        val shown = signedInHome()
        controller!!.get().findViewById<BottomNavigationView>(R.id.bottomNavigationBar)!!.selectedItemId = R.id.tab_services
        idleUntil(30_000) { shown() is ServicesHomeFragment }
        val args = JsonPrimitive("""{"alarmName":["web-cpu-high"]}""")
        ServiceNavigator.navigateToServicePage(NotificationsNavigatorHolder(shown()!!), ServicePageRequest(
            "mobile/layout", "cloudWatch", "alarm/resource", 17, "v2/mobilesdk",
            mapOf("parameters" to JsonObject(mapOf("sdk" to JsonObject(mapOf("args" to args))))), pageRequestCustomData = null, pagination = null
        ), true)
        val page = { (shown() as? ServicesContainerFragment)?.childFragmentManager?.findFragmentById(R.id.fragment_container) }
        idleUntil(30_000) { page() is CloudWatchMetricAlarmFragment }
        (page() as CloudWatchMetricAlarmFragment).cloudWatchViewModel().openInLogsInsights()
        idleUntil(30_000) { shown() is LogsInsightsFragment }
        assertTrue("shown: ${shown()}", shown() is LogsInsightsFragment)
    }

    /** The services container in a toolbar activity (as MainActivity's services tab holds it), signed in, opening [request]; its shown page. */
    private fun inContainer(request: ServicePageRequest): () -> Fragment? {
        alarmPageDeps()
        val identity = Identity("id-1", "111122223333", "me", null, IdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/me", 0L)
        GlobalContext.get().get<IdentityManager>().apply { currentIdentity = identity; identityLiveData.value = identity }
        GlobalContext.get().get<AuthSessionManager>().cachedSession = CachedIdentity(
            identity.arn, null, "cookie", "mbtc3", System.currentTimeMillis(), ACMACredentials("id", "key", "token"),
        )
        val host = Robolectric.buildActivity(Host::class.java).also {
            it.get().setTheme(R.style.AppTheme)
            Settings.Global.putFloat(it.get().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        }.setup()
        hostController = host
        val container = ServicesContainerFragment().apply { arguments = Bundle().apply { putParcelable("servicePageRequest", request) } }
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, container).commitNow()
        return { container.childFragmentManager.findFragmentById(R.id.fragment_container) }
    }
}
