package com.amazon.aws.console.mobile.multiplatform.lib.service

import android.app.Application
import com.amazon.aws.console.mobile.multiplatform.lib.region.model.KMPRegion
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.DataFetcher
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.DataFetcherInterface
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.LayoutFetcher
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.LayoutFetcherInterface
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.ServicePageRepository
import com.amazon.aws.miroza.MirozaRenderer
import app.miroza.mirozaAwsJson
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.ServiceScreenUI
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.ConfirmationDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Robolectric
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponent
import org.robolectric.shadows.ShadowLooper
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.core.module.Module
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.delay
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction
import com.amazon.aws.console.mobile.miroza_aws.actions.RequestHttpAction
import com.amazon.aws.console.mobile.miroza_aws.components.MetricsPayload
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.RecentResourceManager
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.MessageBannerType
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer
import testsupport.StandInTest
import testsupport.kmpOnStandIn

/** A service page: its layout and its data come from the stand-in web services and render into components. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServicePageFromStandInTest : StandInTest() {
    @After
    fun stop() {
        stopKoin()
    }

    /** The service screen loads the page through its view model, shows it, and tells the host which page shows. */
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    @Test
    fun theServiceScreenShowsThePage() = runBlocking {
        startServices(module {
            single { MirozaRenderer(json = mirozaAwsJson, debug = false) }
            single { RecentResourceManager() }
            single { com.amazon.aws.console.mobile.multiplatform.lib.tooltip.TooltipManager() }
        })
        val consoleStates = java.util.concurrent.CopyOnWriteArrayList<List<String?>>()
        val host = host { consoleStates += it }
        registerAwsComponents()
        val viewModel = ServiceViewModel()
        viewModel.initialize("instances", "ec2", "instances", 1, "instances", emptyMap(),
            pageRequestCustomData = null, paginationParameters = null, interactionPerformerDelegate = host)

        viewModel.execute()
        val shown = withTimeout(10_000) { viewModel.uiState.first { it !is ServiceUiState.Loading } }

        assertEquals("web-1", ((shown as ServiceUiState.Service).page.header as HeaderComponent).title)
        withTimeout(10_000) { while (consoleStates.isEmpty()) delay(10) }
        assertEquals(listOf(listOf(null, "instances", "ec2")), consoleStates.toList())

        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent { ServiceScreenUI(viewModel) }
        ShadowLooper.idleMainLooper()
        val root = ((controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView)
            .getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        assertTrue(texts(root).toString(), "web-1" in texts(root))
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    /** A page asked for without data (the home CloudWatch card's header: no data request) shows its layout. */
    @Test
    fun aPageWithoutDataShowsItsLayout() = runBlocking {
        startServices(module { single { MirozaRenderer(json = mirozaAwsJson, debug = false) }; single { RecentResourceManager() } })
        val layout = """{"header": {"type": "header", "properties": {"constants": {"id": "head", "title": "CloudWatch"}}}, "body": []}"""
        File(folder, "layout.json").writeText(JsonObject(mapOf("layout" to JsonPrimitive(layout))).toString())
        registerAwsComponents()
        val host = host {}
        val viewModel = ServiceViewModel()
        // As DashboardHomeActions case 6 asks: no data identifier, no parameters
        viewModel.initialize("mobile/layout", "cloudWatch", "list", 17, "", emptyMap(),
            pageRequestCustomData = null, paginationParameters = null, interactionPerformerDelegate = host)

        viewModel.execute()
        val shown = withTimeout(10_000) { viewModel.uiState.first { it !is ServiceUiState.Loading } }

        assertTrue("shown: $shown", shown is ServiceUiState.Service)
        assertEquals("CloudWatch", ((shown as ServiceUiState.Service).page.header as HeaderComponent).title)
    }

    /** A section whose rows load when it opens: a tap on its header asks for them and shows them in it. */
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    @Test
    fun anOpenedSectionShowsTheRowsItLoads() = runBlocking {
        startServices(module { single { MirozaRenderer(json = mirozaAwsJson, debug = false) }; single { RecentResourceManager() }
            single { com.amazon.aws.console.mobile.multiplatform.lib.tooltip.TooltipManager() } })
        val rows = JsonPrimitive("""{"body": [{"type": "row", "properties": {"instructions": {"title": [{"type": "path", "values": [["name"]]}]}}}]}""")
        val layout = """{"body": [{"type": "collapsibleSection", "properties": {"constants": {"id": "network", "title": "Networking",
            "collapsed": true, "lazyChildrenLayout": $rows}}, "actions": [{"type": "request:http", "request": {"endpoint":
            [{"type": "path", "values": [["endpoint"]]}, {"type": "fallbackValue", "values": ["subnets"]}], "method": "GET", "parameters": {}}}]}]}"""
        File(folder, "layout.json").writeText(JsonObject(mapOf("layout" to JsonPrimitive(layout))).toString())
        File(folder, "subnets.json").writeText("""{"name": "subnet-1"}""")
        miroza.ext.CustomInstructionRegistry.registerInstructions()
        registerAwsComponents()
        val viewModel = ServiceViewModel()
        viewModel.initialize("instances", "ec2", "instances", 1, "instances", emptyMap(),
            pageRequestCustomData = null, paginationParameters = null, interactionPerformerDelegate = host {})
        viewModel.execute()
        withTimeout(10_000) { viewModel.uiState.first { it !is ServiceUiState.Loading } }
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent { ServiceScreenUI(viewModel) }
        ShadowLooper.idleMainLooper()
        val owner = ((controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView)
            .getChildAt(0) as ViewRootForTest).semanticsOwner

        fun header(n: SemanticsNode): SemanticsNode? = n.children.firstNotNullOfOrNull { header(it) }
            ?: n.takeIf { androidx.compose.ui.semantics.SemanticsActions.OnClick in it.config && "Networking" in texts(it) }
        header(owner.unmergedRootSemanticsNode)!!.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        withTimeout(10_000) { while ("subnet-1" !in texts(owner.unmergedRootSemanticsNode)) { ShadowLooper.idleMainLooper(); delay(10) } }
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    /** A page sheet's title is bold (the first commit's ServiceBottomSheetKt: a0_2.V; its a0_2.T is SemiBold). */
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    @Test
    fun aPageSheetsTitleIsBold() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val sheet = com.amazon.aws.console.mobile.multiplatform.lib.service.model.ServiceBottomSheetType.PageContent("Edit tags", app.list.FormState(), "Save") {}
        controller.get().setContent {
            com.amazon.aws.console.mobile.multiplatform.lib.service.ui.ServiceBottomSheet(sheet, androidx.compose.material3.rememberModalBottomSheetState(true), {},
                object : miroza.ext.ChartEventListener {
                    override fun onActionTriggered(action: app.action.ChainedAction?, id: String?, item: app.list.ListItem?) {}
                    override fun onTargetSelected(target: app.list.Target) {}
                })
        }
        ShadowLooper.idleMainLooper()
        fun views(v: android.view.View): List<android.view.View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        val title = org.robolectric.shadows.ShadowDialog.getShownDialogs().flatMap { views(it.window!!.decorView) }.filterIsInstance<ViewRootForTest>()
            .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.first { it.config.getOrElseNullable(SemanticsProperties.Text) { null }?.map { t -> t.text } == listOf("Edit tags") }
        val layouts = mutableListOf<androidx.compose.ui.text.TextLayoutResult>()
        title.config[androidx.compose.ui.semantics.SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        assertEquals(androidx.compose.ui.text.font.FontWeight.Bold, layouts.single().layoutInput.style.fontWeight)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    /** A page the server pages by token asks for its next page with the token as the server gave it. */
    @Test
    fun theNextPageIsAskedWithTheServersToken() = runBlocking {
        val asked = startAnswering("""{"name": "web-1", "extendedProperties": {"nextToken": "t2"}}""")
        registerAwsComponents()
        val sdk = mapOf("parameters" to JsonObject(mapOf("sdk" to JsonObject(mapOf("args" to JsonPrimitive("{}"))))))
        val repository = ServicePageRepository("mobilesdk", "ec2", "instances", 17, "instances", sdk, pageRequestCustomData = null, pagination = null)
        val miroza = org.koin.core.context.GlobalContext.get().get<MirozaRenderer>()
        repository.paginate(repository.execute(miroza).getOrThrow(), miroza)

        val args = (((asked.last()["parameters"] as JsonObject)["sdk"] as JsonObject)["args"] as JsonPrimitive).content
        assertEquals("t2", (kotlinx.serialization.json.Json.parseToJsonElement(args) as JsonObject)["nextToken"]?.let { (it as JsonPrimitive).content })
    }

    /** A page paged by start and max whose page came back without rows asks for no next page. */
    @Test
    fun aPageWithoutRowsAsksForNoNextPage() = runBlocking {
        val asked = startAnswering("""{"name": "web-1"}""")
        registerAwsComponents()
        val repository = ServicePageRepository("instances", "ec2", "instances", 17, "instances", emptyMap(), pageRequestCustomData = null,
            pagination = app.instructions.PaginationParameters(0, 20))
        val miroza = org.koin.core.context.GlobalContext.get().get<MirozaRenderer>()

        val next = repository.paginate(repository.execute(miroza).getOrThrow(), miroza)

        assertEquals(null, next.getOrThrow())
        assertEquals(listOf("0"), asked.map { it["start"] })
    }

    /** EC2's instance page: "Stop instance", confirmed, stops the instance; its page and the instances page show it stopped. */
    @Test
    fun anInstanceStoppedFromItsPageShowsStopped() = runBlocking<Unit> {
        val standIn = StubServer(File("stubs/server/data")).start()
        try {
            startServices(module { single { MirozaRenderer(json = mirozaAwsJson, debug = false) }; single { RecentResourceManager() } })
            System.setProperty("acma.stub.url", standIn.url)
            miroza.ext.CustomInstructionRegistry.registerInstructions()
            registerAwsComponents()
            val list = ServiceViewModel()
            list.initialize("mobile/layout", "ec2", "instances", 17, "instances", mapOf("s" to JsonPrimitive("ec2"), "p" to JsonPrimitive("instances")),
                pageRequestCustomData = null, paginationParameters = null, interactionPerformerDelegate = host {})
            list.execute()
            val rows = (withTimeout(10_000) { list.uiState.first { it !is ServiceUiState.Loading } } as ServiceUiState.Service).page.body
            val request = app.bootstrap.RequestMapper.toServicePageRequest(rows.first { it.title == "web-1" }.target!!)
            val instance = ServiceViewModel()
            instance.initialize(request.viewEndpoint, request.service, request.resource, 17, request.dataIdentifier, request.dataParameters, request.httpMethod,
                request.pageRequestCustomData, request.pagination, null, host {})
            instance.execute()
            val page = (withTimeout(10_000) { instance.uiState.first { it !is ServiceUiState.Loading } } as ServiceUiState.Service).page
            val menu = page.body.first { it.id == "instanceState" }.action as com.amazon.aws.console.mobile.miroza_aws.actions.ModalAction
            instance.interactionPerformer.onActionTriggered(menu.options.first { it.title == "Stop instance" }.action, "instanceState")
            instance.confirmationDialogState.value.onConfirm()

            withTimeout(10_000) { instance.uiState.first { (it as? ServiceUiState.Service)?.page?.header?.subtitle == "stopped" } }
            list.execute(true)
            withTimeout(10_000) { list.uiState.first { s -> (s as? ServiceUiState.Service)?.page?.body?.any { it.title == "web-1" && it.subtitle == "stopped" } == true } }
        } finally {
            standIn.stop()
        }
    }

    /** The confirmation dialog draws its title and its confirm label bold (the first commit's a0_2.V; its a0_2.T is SemiBold). */
    @Test
    fun theConfirmationDialogTitleAndConfirmLabelAreBold() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent { ConfirmationDialog("Stop instance?", "web-1 stops.", "Stop", onCancel = {}, onConfirm = {}) }
        ShadowLooper.idleMainLooper()
        fun views(v: android.view.View): List<android.view.View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        val all = nodes(views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<ViewRootForTest>().single().semanticsOwner.unmergedRootSemanticsNode)
        fun weightOf(text: String) = all.first { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf(text) }
            .let { n -> mutableListOf<TextLayoutResult>().also { n.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) } }.single().layoutInput.style.fontWeight
        assertEquals(listOf(FontWeight.Bold, FontWeight.Bold), listOf(weightOf("Stop instance?"), weightOf("Stop")))
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    /** The page's host: it keeps the console states the page reports. */
    private fun host(onConsoleState: (List<String?>) -> Unit) = object : AWSInteractionPerformerDelegate {
        override fun showBanner(str: String, str2: String, messageBannerType: MessageBannerType) {}
        override fun dismissPageAfterAction(requestHttpAction: RequestHttpAction) {}
        override fun switchRegionIfNeeded(str: String) {}
        override fun onTargetSelected(componentTarget: app.list.Target) {}
        override fun openUrl(openUrlAction: OpenUrlAction) {}
        override fun copyToClipboard(str: String) {}
        override fun onMetricsSelected(list: List<MetricsPayload>, str: String) {}
        override fun onAlarmsSelected(str: String, str2: String, str3: String) {}
        override fun updateCurrentConsoleState(str: String?, str2: String?, str3: String?) { onConsoleState(listOf(str, str2, str3)) }
    }

    /** As miroza.ext.CustomInstructionRegistry does at start: the AWS components join the page builder's. */
    @Suppress("UNCHECKED_CAST")
    /** Starts the services with a data fetcher that answers every request with [answer]; returns the requests' parameters. */
    private fun startAnswering(answer: String): List<Map<String, Any>> {
        val asked = java.util.concurrent.CopyOnWriteArrayList<Map<String, Any>>()
        startServices(module {
            single { MirozaRenderer(json = mirozaAwsJson, debug = false) }
            single<DataFetcherInterface> { object : DataFetcherInterface {
                override suspend fun getData(path: String, method: com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod, params: Map<String, Any>,
                    body: Map<String, kotlinx.serialization.json.JsonElement>, cursor: String?, filters: com.amazon.aws.console.mobile.nahual_aws.components.search.SearchFilter?,
                    sortKey: String?, region: String?): Pair<Int, String?> {
                    asked += params
                    return 200 to answer
                }
            } }
        })
        return asked
    }

    private fun registerAwsComponents() {
        (app.instructions2.ComponentRegistry.getCustomComponents() as MutableMap<String, Any>)
            .putAll(com.amazon.aws.console.mobile.miroza_aws.components.ComponentRegistry.components)
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }

    private fun startServices(vararg more: Module) {
        val layout = """{"header": {"type": "header", "properties": {"constants": {"id": "head"},
            "instructions": {"title": [{"type": "path", "values": [["name"]]}]}}}, "body": []}"""
        File(folder, "layout.json").writeText(JsonObject(mapOf("layout" to JsonPrimitive(layout))).toString())
        File(folder, "instances.json").writeText("""{"name": "web-1"}""")
        System.setProperty("acma.stub.url", server.url)
        val region = KMPRegion("eu-west-1", "Europe", "Ireland", false)
        stopKoin()
        startKoin {
            modules(kmpOnStandIn(region) + module {
                single<LayoutFetcherInterface> { LayoutFetcher(get(), get()) }
                single<DataFetcherInterface> { DataFetcher(get(), get()) }
            })
            modules(*more)
        }
    }
}
