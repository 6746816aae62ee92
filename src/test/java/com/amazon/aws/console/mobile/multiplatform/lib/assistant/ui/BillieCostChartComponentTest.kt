package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui

import android.app.Application
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact.BillieChartSpec
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact.BillieDataPoint
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact.BillieSeries
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact.QArtifactCaseIntent
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * A cost chart in a chat answer: the answer's title heads its first chart, and a pie chart lists
 * each service with its share of the total and its cost; a bar's cost is shown to the cent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillieCostChartComponentTest {
    @Test
    fun pieChartShowsItsTitleAndEachServicesShareAndCost() {
        val spec = BillieChartSpec(
            title = "Cost by service",
            series = listOf(
                BillieSeries(
                    title = "Cost",
                    type = "pie",
                    data = listOf(BillieDataPoint(JsonPrimitive("EC2"), 75.0), BillieDataPoint(JsonPrimitive("S3"), 25.0)),
                )
            ),
        )
        val shown = shown(spec)
        assertTrue(shown.toString(), shown.containsAll(listOf("Your costs this month", "EC2", "75.0%", "$75", "S3", "25.0%", "$25")))
    }

    @Test
    fun aBarShowsItsCostToTheCent() {
        val bars = BillieSeries(title = "Cost", data = listOf(BillieDataPoint(JsonPrimitive("EC2"), 19.99)))
        val shown = shown(BillieChartSpec(title = "Cost by service", horizontalBars = true, series = listOf(bars)))
        assertTrue(shown.toString(), shown.contains("$19.99"))
    }

    private fun shown(spec: BillieChartSpec): List<String> {
        val intent = QArtifactCaseIntent("Your costs this month", "", "", "", listOf(spec))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { billieCostChartComponent(intent = intent) }
        ShadowLooper.idleMainLooper()
        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        return texts((composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }
}
