package com.amazon.aws.console.mobile.ui.service

import acma.AuthSessionManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import app.cookies.IdentityManager
import kotlinx.coroutines.flow.MutableStateFlow
import app.featureflags.FeatureFlagsFetcher
import app.di.NotificationsNavigatorHolder
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.miroza_aws.components.MetricsPayload
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.RecentResourceManager
import com.amazon.aws.console.mobile.multiplatform.lib.service.ServiceUiState
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.network_auth_model.model.ACMACredentials
import com.amazon.aws.console.mobile.tab.dashboard.screen.home.DashboardHomeScreen
import com.amazon.aws.console.mobile.tab.services.ServiceComposeScreen
import com.amazon.aws.console.mobile.ui.MainActivity
import com.amazon.aws.console.mobile.ui.cloudwatch.navgraph.CloudWatchAlarmListScreen
import com.amazon.aws.console.mobile.ui.metrics.MetricsComposeFragment
import credentials.CachedIdentity
import java.io.File
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInTest
import testsupport.idleUntil
import testsupport.launchMainActivity
import ui.adapter.MultiTypeAdapter

/**
 * A service page request from the dashboard goes to the service graph's first screen, the resolver, which opens the page
 * the request names (the compose service screen, as the stand-in's feature flags choose); an alarm's page after it looked
 * the alarm up.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceScreenResolverTest : StandInTest(setUrl = true) {
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    // Signs in, starts MainActivity from the manifest's Application and waits for its first tab, the dashboard.
    private fun dashboard(layoutModernization: Boolean = true): () -> Fragment? {
        File(folder, "featureflags.json").writeText(
            """{"projects": [{"projectId": "01KPS0SJXQ1ECQP4PM1Q95Q0D4", "features": {"layout-modernization-3-17-1": "$layoutModernization"}}]}"""
        )
        File(folder, "home.json").writeText("""{"regions":[{"region":"us-east-1","monthlyCosts":"1.00","unit":"USD"}]}""")
        val layout = """{"header": {"type": "header", "properties": {"constants": {"id": "head"},
            "instructions": {"title": [{"type": "path", "values": [["name"]]}]}}}, "body": []}"""
        File(folder, "layout.json").writeText(JsonObject(mapOf("layout" to JsonPrimitive(layout))).toString())
        RuntimeEnvironment.getApplication()
        GlobalContext.get().get<IdentityManager>().identityLiveData.value =
            Identity("id-1", "111122223333", "me", null, IdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/me", 0L)
        GlobalContext.get().get<AuthSessionManager>().cachedSession = CachedIdentity(
            "arn:aws:iam::111122223333:user/me", null, "cookie", "mbtc3", 0L, ACMACredentials("id", "key", "token"),
        )
        // MainActivity's startup fetches the flags, which may answer after the test navigates: ServiceNavigator's fetcher gets the stand-in's flag now
        @Suppress("UNCHECKED_CAST")
        val flags = (ServiceNavigator.featureFlagsLazy as Lazy<FeatureFlagsFetcher>).value
        @Suppress("UNCHECKED_CAST")
        (FeatureFlagsFetcher::class.java.getDeclaredField("flagsState").apply { isAccessible = true }.get(flags) as MutableStateFlow<Map<String, Boolean>>)
            .value = mapOf("layout-modernization-3-17-1" to layoutModernization)
        controller = launchMainActivity()
        val host = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val shown: () -> Fragment? = { host.childFragmentManager.primaryNavigationFragment }
        idleUntil { shown() is DashboardHomeScreen }
        return shown
    }

    @Test
    fun aResolvedRequestFromTheDashboardOpensItsServicePage() {
        File(folder, "instances.json").writeText("""{"name": "web-1"}""")
        val shown = dashboard()

        // The dashboard hands the request on as its cards do; the resolver is asked to resolve it (its region and launch).
        val request = ServicePageRequest("mobile/layout", "ec2", "instances", 17, "instances",
            mapOf("InstanceIds" to JsonPrimitive("i-1")), pageRequestCustomData = null, pagination = null)
        ServiceNavigator.navigateToServicePage(NotificationsNavigatorHolder(shown()!!), request, true)
        idleUntil { (shown() as? ServiceComposeScreen)?.getServiceViewModel()?.uiState?.value is ServiceUiState.Service }

        val screen = shown()
        assertTrue("shown: $screen", screen is ServiceComposeScreen)
        val page = (screen as ServiceComposeScreen).getServiceViewModel()
        assertEquals("ec2", page.servicePageRepository.service)
        assertEquals(JsonPrimitive("i-1"), page.servicePageRepository.dataParameters["InstanceIds"])
        // The resolver leaves the back stack once the page is open, so back returns to the dashboard.
        assertFalse(R.id.serviceScreenResolver in NotificationsNavigatorHolder(screen).backStack())
    }

    @Test
    fun withTheFlagOffTheResolverOpensTheComposePageForTheClassicPageThatIsNotBuilt() {
        // Off as well before the flags arrive (a flag not fetched counts as off): the nav graph's serviceScreen names tab.services.ServiceScreen, which no built class is.
        File(folder, "items.json").writeText("""{"name": "item-1"}""")
        val shown = dashboard(layoutModernization = false)
        val request = ServicePageRequest("mobile/layout", "demo", "items", 17, "items",
            mapOf("ItemIds" to JsonPrimitive("i-1")), pageRequestCustomData = null, pagination = null)
        ServiceNavigator.navigateToServicePage(NotificationsNavigatorHolder(shown()!!), request, true)
        idleUntil { shown() is ServiceComposeScreen }

        assertTrue("shown: ${shown()}", shown() is ServiceComposeScreen)
        assertEquals("demo", (shown() as ServiceComposeScreen).getServiceViewModel().servicePageRepository.service)
    }

    @Test
    fun aPagesMetricsOpenTheMetricsScreenWithAllTheirPayloads() {
        File(folder, "instances.json").writeText("""{"name": "web-1"}""")
        val shown = dashboard()
        val request = ServicePageRequest("mobile/layout", "ec2", "instances", 17, "instances",
            mapOf("InstanceIds" to JsonPrimitive("i-1")), pageRequestCustomData = null, pagination = null)
        ServiceNavigator.navigateToServicePage(NotificationsNavigatorHolder(shown()!!), request, true)
        idleUntil { shown() is ServiceComposeScreen }

        // A health card's metrics cell hands the card's payloads on, as the page's interaction performer does.
        val payloads = listOf(MetricsPayload("CPU", "Average"), MetricsPayload("NetworkIn", "Sum"))
        (shown() as ServiceComposeScreen).onMetricsSelected(payloads, "EC2 / web-1")
        idleUntil { shown() is MetricsComposeFragment }
        // The metrics screen reads the list its view model decodes (MetricsScreenViewModel.initialize).
        val metrics = (shown() as MetricsComposeFragment).metrics!!
        assertEquals(payloads, Json.decodeFromString(ListSerializer(MetricsPayload.serializer()), metrics))
    }

    @Test
    fun anAlarmsPageOpensAfterTheResolverFoundTheAlarmAndKeptItAmongTheRecents() {
        File(folder, "DescribeAlarms.json").writeText(
            """{"MetricAlarms": [{"AlarmName": "web-cpu-high", "AlarmArn": "arn:aws:cloudwatch:us-east-1:111122223333:alarm:web-cpu-high",""" +
                """ "StateValue": "ALARM", "MetricName": "CPUUtilization", "Namespace": "AWS/EC2"}], "CompositeAlarms": []}"""
        )
        val shown = dashboard()

        // An alarm's page request names the alarm in its SDK arguments, a JSON string.
        val args = JsonObject(mapOf("alarmName" to JsonArray(listOf(JsonPrimitive("web-cpu-high"))))).toString()
        val request = ServicePageRequest("mobile/layout", "cloudWatch", "alarm/resource", 17, "alarm",
            mapOf("parameters" to JsonObject(mapOf("sdk" to JsonObject(mapOf("args" to JsonPrimitive(args)))))),
            pageRequestCustomData = null, pagination = null)
        ServiceNavigator.navigateToServicePage(NotificationsNavigatorHolder(shown()!!), request, true)
        val recents = GlobalContext.get().get<RecentResourceManager>().recents
        idleUntil { shown() is ServiceComposeScreen && recents.value.isNotEmpty() }

        val screen = shown()
        assertTrue("shown: $screen", screen is ServiceComposeScreen)
        assertEquals("alarm/resource", (screen as ServiceComposeScreen).getServiceViewModel().servicePageRepository.resource)
        val recent = recents.value.single()
        assertEquals("arn:aws:cloudwatch:us-east-1:111122223333:alarm:web-cpu-high", recent.arn)
        assertEquals("cloudwatch:alarm", recent.resourceType)
    }

    @Test
    fun aServicesAlarmListHasItsNamespacesAlarmsBeyondTheAccountsFirstHundred() {
        // The account's alarms, as its API and the console's mobile SDK call answer them: 100 of RDS, then one of EC2.
        val alarms = (1..100).map { "db-$it" to "AWS/RDS" } + ("web-cpu-high" to "AWS/EC2")
        File(folder, "DescribeAlarms.json").writeText(alarms.joinToString(",", """{"MetricAlarms": [""", """], "CompositeAlarms": []}""") {
            """{"AlarmName": "${it.first}", "Namespace": "${it.second}", "StateValue": "OK"}""" })
        File(folder, "com.amazonaws.services.cloudwatch.json").writeText(alarms.joinToString(",", """{"methods": {"describeAlarms": {"from": "alarms"}}, "alarms": [""", "]}") {
            """{"alarmName": "${it.first}", "namespace": "${it.second}", "stateValue": "OK"}""" })
        val shown = dashboard()

        // EC2's alarms row: the alarm list page of CloudWatch, with the service's namespace in its SDK call.
        val request = ServicePageRequest("mobile/layout", "cloudWatch", "alarms/list", 17, "alarms",
            mapOf("parameters" to JsonObject(mapOf("sdk" to JsonObject(mapOf("alarmNamespace" to JsonPrimitive("AWS/EC2"), "args" to JsonPrimitive("{}")))))),
            pageRequestCustomData = null, pagination = null)
        ServiceNavigator.navigateToServicePage(NotificationsNavigatorHolder(shown()!!), request, true)
        val listed = { ((shown() as? CloudWatchAlarmListScreen)?.view?.findViewById<RecyclerView>(R.id.alarmsRecyclerView)?.adapter as? MultiTypeAdapter)?.items.orEmpty() }
        idleUntil { listed().isNotEmpty() }

        assertEquals(listOf("web-cpu-high"), listed().map { (it as CWMetricAlarm).alarmName })
    }
}
