package com.amazon.aws.console.mobile.ui.metrics

import android.app.Application
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.multiplatform.lib.region.model.KMPRegion
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInTest
import testsupport.kmpOnStandIn

/** The service page's alarms (a health card's "In alarm", through the graph): its subtitle shows, a tapped alarm opens its page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlarmsComposeFragmentTest : StandInTest() {
    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun theAlarmsPageShowsItsSubtitleAndATappedAlarmOpensItsPage() {
        File(folder, "mobilesdk.json").writeText(
            """{"response":[{"alarmName":"cpu","metricName":"CPUUtilization","alarmArn":"arn:aws:cloudwatch:eu-west-1:111122223333:alarm:cpu",
            "stateValue":"ALARM","stateReason":"Threshold crossed","namespace":"AWS/EC2","statistic":"Average","period":300,
            "evaluationPeriods":1,"threshold":80.0,"comparisonOperator":"GreaterThanThreshold"}]}"""
        )
        File(folder, "flot.json").writeText(
            """{"responses":[{"metric":{"name":"CPUUtilization","namespace":"AWS/EC2"},"points":[{"time":1700000000,"value":42.0}]}]}"""
        )
        System.setProperty("acma.stub.url", server.url)
        startKoin { modules(kmpOnStandIn(KMPRegion("eu-west-1", "Europe", "Ireland", false))) }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val screen = AlarmsComposeFragment().apply { arguments = bundleOf("alarms" to "ALARM", "subtitle" to "my-function") }
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val shown = mutableListOf<Pair<Int, Bundle?>>()
        val navController = NavHostController(controller.get()).apply {
            navigatorProvider.addNavigator("fragment", Recorder("fragment", shown))
            navigatorProvider.addNavigator("dialog", Recorder("dialog", shown))
            setGraph(R.navigation.service_graph)
            navigate(R.id.alarmsComposeFragment)
        }
        Navigation.setViewNavController(screen.requireView(), navController)
        shown.clear()

        val root = (screen.requireView() as ComposeView).getChildAt(0) as ViewRootForTest
        var card: SemanticsNode? = null
        for (i in 0 until 200) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            root.measureAndLayoutForTest()
            card = clickables(root.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { "cpu" in texts(it) }
            if (card != null) break
            Thread.sleep(20)
        }
        assertTrue("my-function" in texts(root.semanticsOwner.unmergedRootSemanticsNode))
        card!!.config[SemanticsActions.OnClick].action!!.invoke()

        val (destination, arguments) = shown.single()
        assertEquals(R.id.cloudWatchMetricAlarmFragment, destination)
        assertTrue(arguments!!.getString("alarmJson")!!.contains("\"alarmName\":\"cpu\""))
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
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
