package com.amazon.aws.console.mobile.ui.cloudwatch.log

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelProvider
import app.bootstrap.ConsoleActionViewModel
import app.obnodor.ui.KmpConsoleStateHolder
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.network.CloudWatchLogsApi
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.DescribeQueryDefinitionsApi
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels.LogsInsightsViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.region.model.KMPRegion
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsClock
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsSystemClock
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInTest
import testsupport.advanceUntil
import testsupport.kmpOnStandIn

/** Picking a saved query on the Logs Insights screen puts its query text in the editor and selects the log groups it was saved with; Save keeps the edited text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogsInsightsSavedQueryTest : StandInTest() {
    private var controller: ActivityController<LogsInsightsFragmentTest.Host>? = null

    @After
    fun stop() {
        controller?.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        stopKoin()
    }

    @Test
    fun aSavedQueryFillsTheEditorAndSelectsItsLogGroups() {
        val (screen, viewModel) = open()

        assertEquals(listOf(saved), editor(screen))
        assertEquals(listOf("web"), viewModel.dataState.value.selectedLogGroups.map { it.logGroupName })
    }

    /** Save on a picked query keeps the editor's text under the query's id: the reloaded list has it. */
    @Test
    fun savingAPickedQueryKeepsTheEditedText() {
        val (screen, viewModel) = open()
        val edited = "fields @message | limit 5"
        setText(find(root(screen), "logs_insights_query_text_field")!!, edited)
        viewModel.saveQuery()
        waitFor { viewModel.dataState.value.savedQueries.firstOrNull()?.queryString == edited }

        assertEquals(listOf("qd-1" to edited), viewModel.dataState.value.savedQueries.map { it.queryDefinitionId to it.queryString })
    }

    private val saved = "fields @message | filter @message like /timeout/"

    private fun open(): Pair<LogsInsightsFragment, LogsInsightsViewModel> {
        File(folder, "DescribeLogGroups.json").writeText(
            """{"logGroups":[{"arn":"arn:aws:logs:eu-west-1:1:log-group:app:*","creationTime":1,"logGroupArn":"arn:aws:logs:eu-west-1:1:log-group:app",
            "logGroupClass":"STANDARD","logGroupName":"app","storedBytes":0},{"arn":"arn:aws:logs:eu-west-1:1:log-group:web:*","creationTime":1,
            "logGroupArn":"arn:aws:logs:eu-west-1:1:log-group:web","logGroupClass":"STANDARD","logGroupName":"web","storedBytes":0}]}"""
        )
        File(folder, "DescribeQueryDefinitions.json").writeText(
            """{"queryDefinitions":[{"name":"timeouts","queryDefinitionId":"qd-1","queryLanguage":"CWLI","queryString":"$saved","logGroupNames":["web"]}]}"""
        )
        System.setProperty("acma.stub.url", server.url)
        startStandInKoin()

        controller = Robolectric.buildActivity(LogsInsightsFragmentTest.Host::class.java).setup()
        val activity = controller!!.get()
        Settings.Global.putFloat(activity.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val screen = LogsInsightsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val viewModel = ViewModelProvider(screen)[LogsInsightsViewModel::class.java]
        waitFor { viewModel.dataState.value.logGroups.size == 2 && viewModel.dataState.value.savedQueries.isNotEmpty() }

        // The saved query picked from the queries list
        click(screen, "logs_insights_queries_button")
        click(screen, "logs_insights_query_item_timeouts")
        waitFor { editor(screen) == listOf(saved) }
        return screen to viewModel
    }

    private fun setText(node: SemanticsNode, text: String) {
        node.config.getOrElseNullable(SemanticsActions.SetText) { null }?.action?.invoke(androidx.compose.ui.text.AnnotatedString(text))
            ?: node.children.forEach { setText(it, text) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun click(screen: LogsInsightsFragment, tag: String) {
        waitFor { find(root(screen), tag) != null }
        find(root(screen), tag)!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun find(node: SemanticsNode, tag: String): SemanticsNode? =
        node.takeIf { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == tag }
            ?: node.children.firstNotNullOfOrNull { find(it, tag) }

    /** The tree after a layout pass: Robolectric lays out a screen composed later (the queries list) only when asked. */
    private fun root(screen: LogsInsightsFragment): SemanticsNode =
        ((screen.requireView() as ComposeView).getChildAt(0) as ViewRootForTest)
            .apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode

    private fun editor(screen: LogsInsightsFragment): List<String>? =
        find(root(screen), "logs_insights_query_text_field")?.let { editorTexts(it) }

    private fun editorTexts(node: SemanticsNode): List<String> =
        listOfNotNull(node.config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.text) + node.children.flatMap { editorTexts(it) }

    // Screen changes animate on the frame clock: let time pass.
    private fun waitFor(condition: () -> Boolean) = advanceUntil(step = Duration.ofMillis(20), condition = condition)

    private fun startStandInKoin() {
        val region = KMPRegion("eu-west-1", "Europe", "Ireland", false)
        stopKoin()
        startKoin {
            modules(kmpOnStandIn(region) + module {
                single<AwsClock> { AwsSystemClock() }
                single { CloudWatchLogsApi() }
                single { DescribeQueryDefinitionsApi() }
                single { KmpConsoleStateHolder() }
                viewModel { ConsoleActionViewModel() }
            })
        }
    }
}
