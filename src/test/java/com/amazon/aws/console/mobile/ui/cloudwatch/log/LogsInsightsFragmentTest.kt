package com.amazon.aws.console.mobile.ui.cloudwatch.log

import android.app.Application
import android.os.Bundle
import android.provider.Settings
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.bootstrap.ConsoleActionViewModel
import app.obnodor.ui.KmpConsoleStateHolder
import app.ui2.ToolbarActivity
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.network.CloudWatchLogsApi
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.DescribeQueryDefinitionsApi
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.PredefinedConsoleStates
import com.amazon.aws.console.mobile.multiplatform.lib.region.model.KMPRegion
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsClock
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsSystemClock
import com.amazon.aws.console.mobile.ui.cloudwatch.log.LogsInsightsFragment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInTest
import testsupport.idleUntil
import testsupport.kmpOnStandIn

/** The Logs Insights screen opens on the query its navigation arguments carry (once the account's log groups are in), and tells the console where the user is. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogsInsightsFragmentTest : StandInTest() {
    /** The app's screens live in a toolbar activity (MainActivity is one). */
    class Host : ToolbarActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private val consoleState = KmpConsoleStateHolder()

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun screenStartsFromItsArgumentsQuery() {
        File(folder, "DescribeLogGroups.json").writeText(
            """{"logGroups":[{"arn":"arn:aws:logs:eu-west-1:1:log-group:app:*","creationTime":1,"logGroupArn":"arn:aws:logs:eu-west-1:1:log-group:app",
            "logGroupClass":"STANDARD","logGroupName":"app","storedBytes":0}]}"""
        )
        File(folder, "DescribeQueryDefinitions.json").writeText("""{"queryDefinitions":[]}""")
        System.setProperty("acma.stub.url", server.url)
        startStandInKoin()

        val controller = Robolectric.buildActivity(Host::class.java).setup()
        val activity = controller.get()
        // The screen's expandable rows animate forever; with animations off (as a device can set them) no frame is left pending.
        Settings.Global.putFloat(activity.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val query = "fields @timestamp, @message | filter @message like /ERROR/ | limit 20"
        val screen = LogsInsightsFragment().apply { arguments = Bundle().apply { putString("queryText", query) } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        idleUntil { texts(root(screen)).any { it == query } }

        assertTrue(texts(root(screen)).any { it == query })
        assertEquals(PredefinedConsoleStates.CLOUDWATCH_LOGS_INSIGHTS.consoleUrl, consoleState.consoleUrl)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    private fun root(screen: LogsInsightsFragment): SemanticsNode =
        ((screen.requireView() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.text)) +
            node.children.flatMap { texts(it) }

    private fun startStandInKoin() {
        val region = KMPRegion("eu-west-1", "Europe", "Ireland", false)
        stopKoin()
        startKoin {
            modules(kmpOnStandIn(region) + module {
                single<AwsClock> { AwsSystemClock() }
                single { CloudWatchLogsApi() }
                single { DescribeQueryDefinitionsApi() }
                single { consoleState }
                viewModel { ConsoleActionViewModel() }
            })
        }
    }
}
