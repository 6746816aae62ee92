package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels.BillingAndCostManagementViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostFilterDimension
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.network.CostExplorerApi
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel.CostExplorerViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.region.model.KMPRegion
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import java.io.File
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInTest
import testsupport.advanceUntil
import testsupport.kmpOnStandIn

/**
 * The Billing and Cost Management page shows its billing header and the cost summary loaded from
 * the stand-in, and a billing link (Payments) hands its console URL to onNavigate; a filter sheet's
 * "Select all" checks every value it shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingAndCostManagementPageTest : StandInTest() {
    private var controller: ActivityController<ComponentActivity>? = null

    @After
    fun stop() {
        controller?.pause()?.stop()?.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        stopKoin()
    }

    @Before
    fun costs() {
        File(folder, "GetCostAndUsage.json").writeText(
            """{"ResultsByTime":[{"TimePeriod":{"Start":"2024-05-01","End":"2024-05-02"},"Total":{"UnblendedCost":{"Amount":"42.5","Unit":"USD"}}}]}"""
        )
        File(folder, "GetCostForecast.json").writeText("""{"Total":{"Amount":"90","Unit":"USD"}}""")
    }

    @Test
    fun pageShowsBillingHeaderAndCostSummaryAndOpensBillingLinks() {
        System.setProperty("acma.stub.url", server.url)
        stopKoin()
        startKoin {
            modules(kmpOnStandIn(KMPRegion("us-east-1", "US East", "N. Virginia", false)) + module {
                single { CostExplorerApi() }
            })
        }
        val costViewModel = CostExplorerViewModel().apply { setDispatcher(Dispatchers.IO) }
        val opened = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { controller = it }.get()
        activity.setContent {
            BillingAndCostManagementPage(BillingAndCostManagementViewModel(), costViewModel, { opened += it })
        }
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        fun rootNode() = (root.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        advanceUntil { "$42.50" in texts(rootNode()) }
        val shown = texts(rootNode())
        assertTrue(shown.toString(), Strings.BILLING_AND_COST_MANAGEMENT_TITLE.localized() in shown && "$42.50" in shown && "$90.00" in shown)

        val payments = clickableWithText(rootNode(), Strings.BILLING_PAYMENTS.localized())!!
        payments.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("https://us-east-1.console.aws.amazon.com/billing/home?region=us-east-1#/paymentsoverview/payments-due"), opened)
    }

    @Test
    fun aFilterSheetsSelectAllPicksEveryValueShown() {
        File(folder, "GetDimensionValues.json").writeText("""{"DimensionValues":[{"Value":"Amazon S3"},{"Value":"AWS Lambda"}]}""")
        System.setProperty("acma.stub.url", server.url)
        stopKoin()
        startKoin { modules(kmpOnStandIn(KMPRegion("us-east-1", "US East", "N. Virginia", false)) + module { single { CostExplorerApi() } }) }
        val costViewModel = CostExplorerViewModel().apply { setDispatcher(Dispatchers.IO) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { controller = it }.get()
        activity.setContent { BillingAndCostManagementPage(BillingAndCostManagementViewModel(), costViewModel, {}) }
        // The Service pill's sheet: "Select all (2)" checks both values, Apply filters the chart by them
        costViewModel.onFilterPillTapped(CostFilterDimension.SERVICE)
        val selectAll = Strings.COST_EXPLORER_FILTER_SELECT_ALL_PREFIX.localized() + "2)"
        fun sheet() = ShadowDialog.getLatestDialog()?.window?.decorView?.let { composeRoot(it) }!!.also { it.measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode
        advanceUntil { runCatching { clickableWithText(sheet(), selectAll) }.getOrNull() != null }
        for (label in listOf(selectAll, Strings.RESOURCE_EXPLORER_REDESIGN_APPLY.localized())) {
            clickableWithText(sheet(), label)!!.config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(setOf("Amazon S3", "AWS Lambda"), costViewModel.filters.value[CostFilterDimension.SERVICE])
    }

    @Test
    fun resourceDialogsFilledButtonKeepsTheDefaultContentPadding() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { controller = it }.get()
        activity.setContent { CostResourceModalDialog(CostExplorerViewModel.ResourceModal.NotEnabled, {}, {}, {}, {}) }
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = composeRoot(ShadowDialog.getLatestDialog()!!.window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        // The filled button takes a PADDING_M_M corner shape; its content padding stays 24dp at each side
        val button = clickableWithText(dialog, Strings.COST_EXPLORER_RESOURCE_ENABLE_CTA.localized())!!
        val density = activity.resources.displayMetrics.density
        assertEquals(48 * density, (button.size.width - button.children.single().size.width).toFloat(), 1f)
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    fun pageBackgroundFillsTheScreenBelowShortContent() {
        System.setProperty("acma.stub.url", server.url)
        stopKoin()
        startKoin { modules(kmpOnStandIn(KMPRegion("us-east-1", "US East", "N. Virginia", false)) + module { single { CostExplorerApi() } }) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { controller = it }.get()
        // A full-screen ComposeView, as CostExplorerV2Fragment gives it
        activity.setContentView(ComposeView(activity).apply { setContent { BillingAndCostManagementPage(BillingAndCostManagementViewModel(), CostExplorerViewModel(), {}) } })
        shadowOf(Looper.getMainLooper()).idle()
        val page = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        // The scrolling column paints the page's background: it takes the page's height, not its content's
        fun column(n: SemanticsNode): SemanticsNode? = if (SemanticsProperties.VerticalScrollAxisRange in n.config) n else n.children.firstNotNullOfOrNull { column(it) }
        assertEquals(page.size.height, column(page)!!.size.height)
    }

    /** A month label keeps to one line cut with an ellipsis (the first commit's Text: overflow 2, maxLines SINGLE_LINE). */
    @Test
    fun aChartLabelKeepsToOneLineWithAnEllipsis() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { controller = it }.get()
        activity.setContent { CostStackedBarChart(listOf(StackedBarColumn("Apr 2024", emptyList(), "April 2024")), "USD") }
        shadowOf(Looper.getMainLooper()).idle()
        fun label(n: SemanticsNode): SemanticsNode? = if (SemanticsActions.GetTextLayoutResult in n.config && texts(n) == listOf("Apr 2024")) n else n.children.firstNotNullOfOrNull { label(it) }
        val layouts = mutableListOf<TextLayoutResult>()
        label(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)!!.config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        assertEquals(listOf(1, TextOverflow.Ellipsis), layouts.single().layoutInput.let { listOf(it.maxLines, it.overflow) })
    }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }

    private fun clickableWithText(node: SemanticsNode, text: String): SemanticsNode? =
        if (SemanticsActions.OnClick in node.config && text in texts(node)) {
            node.children.firstNotNullOfOrNull { clickableWithText(it, text) } ?: node
        } else {
            node.children.firstNotNullOfOrNull { clickableWithText(it, text) }
        }
}
