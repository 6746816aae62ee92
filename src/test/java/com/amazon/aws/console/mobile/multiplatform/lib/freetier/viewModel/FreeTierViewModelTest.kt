package com.amazon.aws.console.mobile.multiplatform.lib.freetier.viewModel

import android.app.Application
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.amazon.aws.console.mobile.multiplatform.lib.freetier.model.WidgetColumnState
import com.amazon.aws.console.mobile.multiplatform.lib.freetier.network.FreeTierApi
import com.amazon.aws.console.mobile.multiplatform.lib.freetier.ui.FreeTierWidget
import com.amazon.aws.console.mobile.multiplatform.lib.region.model.KMPRegion
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/**
 * The free tier widget of the home screen from the stand-in web services: a FREE plan shows its
 * remaining credits and days, with the credit state taken from the thresholds; a PAID plan is
 * reported as not a free tier account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FreeTierViewModelTest : StandInTest() {
    @After
    fun stop() {
        stopKoin()
    }

    private fun load(plan: String): FreeTierViewModel.ViewState = loaded(plan).viewState.value

    private fun loaded(plan: String): FreeTierViewModel = runBlocking {
        File(folder, "GetAccountPlanState.json").writeText(plan)
        System.setProperty("acma.stub.url", server.url)
        val region = KMPRegion("us-east-1", "US East", "N. Virginia", false)
        stopKoin()
        startKoin {
            modules(kmpOnStandIn(region) + module {
                single { FreeTierApi() }
            })
        }

        val viewModel = FreeTierViewModel()
        viewModel.dispatcher = Dispatchers.IO
        viewModel.loadFreeTierData()
        withTimeout(20_000) { viewModel.viewState.first { it !is FreeTierViewModel.ViewState.Loading } }
        viewModel
    }

    @Test
    fun freePlanShowsCreditsAndDays() {
        val state = load(
            """{"accountId":"111122223333","accountPlanType":"FREE","accountPlanStatus":"ACTIVE",
            "accountPlanRemainingCredits":{"amount":42.5,"unit":"USD"},"accountPlanExpirationDate":"2999-06-15T12:00:00Z"}"""
        )

        assertTrue(state.toString(), state is FreeTierViewModel.ViewState.Success)
        val widget = (state as FreeTierViewModel.ViewState.Success).data
        assertTrue(widget.credits, widget.credits.contains("42.50"))
        assertEquals(WidgetColumnState.WARNING, widget.creditsState)
        assertEquals(WidgetColumnState.NORMAL, widget.daysState)
        assertEquals("Jun 15, 2999", widget.expirationDate)
    }

    @Test
    fun aPlanEndingWithinTenDaysShowsItsWholeDaysLeftAsCritical() {
        // Five and a half days left: 5 whole days, within the critical 10.
        val expiry = java.time.Instant.now().plusSeconds((5 * 24 + 12) * 3600L)
        val state = load(
            """{"accountId":"111122223333","accountPlanType":"FREE","accountPlanStatus":"ACTIVE",
            "accountPlanRemainingCredits":{"amount":87.5,"unit":"USD"},"accountPlanExpirationDate":"$expiry"}"""
        )

        val widget = (state as FreeTierViewModel.ViewState.Success).data
        assertEquals(5, widget.daysRemaining)
        assertEquals(WidgetColumnState.CRITICAL, widget.daysState)
    }

    @Test
    fun paidPlanIsNotAFreeTierAccount() {
        val state = load("""{"accountId":"111122223333","accountPlanType":"PAID","accountPlanStatus":"ACTIVE"}""")

        assertTrue(state.toString(), (state as FreeTierViewModel.ViewState.Error).isNotFreeTierAccount)
    }

    @Test
    fun widgetShowsTheRemainingCredits() {
        val viewModel = loaded(
            """{"accountId":"111122223333","accountPlanType":"FREE","accountPlanStatus":"ACTIVE",
            "accountPlanRemainingCredits":{"amount":87.5,"unit":"USD"},"accountPlanExpirationDate":"2999-01-01T00:00:00Z"}"""
        )
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent { FreeTierWidget(model = viewModel) }
        ShadowLooper.idleMainLooper()
        val root = controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val shown = texts((root.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
        controller.pause().stop().destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()

        assertTrue(shown.toString(), shown.any { "87.50" in it })
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }
}
