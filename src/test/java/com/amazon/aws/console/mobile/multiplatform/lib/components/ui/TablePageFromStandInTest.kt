package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import android.app.Application
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.miroza.mirozaAwsJson
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction
import com.amazon.aws.console.mobile.miroza_aws.actions.RequestHttpAction
import com.amazon.aws.console.mobile.miroza_aws.components.MetricsPayload
import com.amazon.aws.console.mobile.miroza_aws.components.TableComponent
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.RecentResourceManager
import com.amazon.aws.console.mobile.multiplatform.lib.region.model.KMPRegion
import com.amazon.aws.console.mobile.multiplatform.lib.service.AWSInteractionPerformerDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.service.ServiceUiState
import com.amazon.aws.console.mobile.multiplatform.lib.service.ServiceViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.DataFetcher
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.DataFetcherInterface
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.LayoutFetcher
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.LayoutFetcherInterface
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.MessageBannerType
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.ServiceScreenUI
import com.amazon.aws.console.mobile.multiplatform.lib.tooltip.TooltipManager
import com.amazon.aws.miroza.MirozaRenderer
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInTest
import testsupport.kmpOnStandIn

/** A service page on the stand-in holding a table: the page dispatcher draws its headers, then its cells row by row. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TablePageFromStandInTest : StandInTest() {
    @After
    fun stop() {
        stopKoin()
    }

    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    @Test
    fun aTableShowsItsHeadersThenItsCells() = runBlocking {
        val cell = { field: String ->
            """{"type": "row", "properties": {"instructions": {"title": [{"type": "path", "values": [["$field"]]}]}}}"""
        }
        val layout = """{"header": {"type": "header", "properties": {"constants": {"id": "head"},
            "instructions": {"title": [{"type": "path", "values": [["name"]]}]}}},
            "body": [{"type": "table", "properties": {"constants": {"id": "functions", "headers": ["Function", "State"]}},
            "children": [${cell("name")}, ${cell("state")}, ${cell("runtime")}]}]}"""
        File(folder, "layout.json").writeText(JsonObject(mapOf("layout" to JsonPrimitive(layout))).toString())
        File(folder, "functions.json").writeText("""{"name": "my-function", "state": "Active", "runtime": "python3.12"}""")
        System.setProperty("acma.stub.url", server.url)
        stopKoin()
        startKoin {
            modules(kmpOnStandIn(KMPRegion("eu-west-1", "Europe", "Ireland", false)) + module {
                single<LayoutFetcherInterface> { LayoutFetcher(get(), get()) }
                single<DataFetcherInterface> { DataFetcher(get(), get()) }
                single { MirozaRenderer(json = mirozaAwsJson, debug = false) }
                single { RecentResourceManager() }
                single { TooltipManager() }
            })
        }
        // As miroza.ext.CustomInstructionRegistry does at start: the AWS components join the page builder's.
        @Suppress("UNCHECKED_CAST")
        (app.instructions2.ComponentRegistry.getCustomComponents() as MutableMap<String, Any>)
            .putAll(com.amazon.aws.console.mobile.miroza_aws.components.ComponentRegistry.components)
        val viewModel = ServiceViewModel()
        viewModel.initialize("functions", "lambda", "functions", 1, "functions", emptyMap(),
            pageRequestCustomData = null, paginationParameters = null, interactionPerformerDelegate = NoHost)
        viewModel.execute()
        val shown = withTimeout(10_000) { viewModel.uiState.first { it !is ServiceUiState.Loading } }
        assertEquals(listOf("Function", "State"), ((shown as ServiceUiState.Service).page.body.single() as TableComponent).headers)

        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent { ServiceScreenUI(viewModel) }
        ShadowLooper.idleMainLooper()
        val root = ((controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView)
            .getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode

        // Three cells under two headers: a second table row whose last cell stays empty.
        assertEquals(listOf("my-function", "Function", "State", "my-function", "Active", "python3.12"), texts(root))
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }

    private object NoHost : AWSInteractionPerformerDelegate {
        override fun showBanner(str: String, str2: String, messageBannerType: MessageBannerType) {}
        override fun dismissPageAfterAction(requestHttpAction: RequestHttpAction) {}
        override fun switchRegionIfNeeded(str: String) {}
        override fun onTargetSelected(componentTarget: app.list.Target) {}
        override fun openUrl(openUrlAction: OpenUrlAction) {}
        override fun copyToClipboard(str: String) {}
        override fun onMetricsSelected(list: List<MetricsPayload>, str: String) {}
        override fun onAlarmsSelected(str: String, str2: String, str3: String) {}
        override fun updateCurrentConsoleState(str: String?, str2: String?, str3: String?) {}
    }
}
