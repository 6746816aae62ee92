package com.amazon.aws.console.mobile.ui.cost

import android.app.Application
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.bootstrap.ConsoleActionViewModel
import app.obnodor.ui.KmpConsoleStateHolder
import app.ui2.ToolbarActivity
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.network.AccountApi
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.network.BillingApi
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.network.CashApplicationApi
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.network.InvoicingApi
import com.amazon.aws.console.mobile.multiplatform.lib.region.model.KMPRegion
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsClock
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsSystemClock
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

/** The bills screen (nav_graph_root's billsFragment) shows the payer's bill total from the stand-in's GetBills and tells the console it is on the bills page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillsFragmentTest : StandInTest() {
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
    fun screenShowsTheBillsTotal() {
        File(folder, "GetBills.json").writeText(
            """{"payerMap":{"111122223333":{"amount":{"currencyCode":"USD","amount":4321.98}}}}"""
        )
        System.setProperty("acma.stub.url", server.url)
        startStandInKoin()

        val controller = Robolectric.buildActivity(Host::class.java).setup()
        val activity = controller.get()
        val screen = BillsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        idleUntil { viewRoot(screen).measureAndLayoutForTest(); texts(root(screen)).any { "4,321.98" in it } }

        assertTrue(texts(root(screen)).toString(), texts(root(screen)).any { "4,321.98" in it })
        assertEquals("cost-management", consoleState.getCurrentConsoleStateForKMP().serviceId)
        assertEquals("bills", consoleState.getCurrentConsoleStateForKMP().serviceSubconsolePage)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    private fun viewRoot(screen: BillsFragment) = (screen.requireView() as ComposeView).getChildAt(0) as ViewRootForTest

    private fun root(screen: BillsFragment): SemanticsNode = viewRoot(screen).semanticsOwner.unmergedRootSemanticsNode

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
                single { BillingApi() }
                single { InvoicingApi() }
                single { CashApplicationApi() }
                single { AccountApi() }
                single { consoleState }
                viewModel { ConsoleActionViewModel() }
            })
        }
    }
}
