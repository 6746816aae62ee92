package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import android.view.View
import android.view.ViewGroup
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.KMPChartPoint
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A metric chart card: title, then the chart box. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComposeChartMetricUITest {
    /** The chart box is padded above and below (ComposeChartMetricUIKt.java:524, padding mask 1: vertical PADDING_M_L for a primary metric). */
    @Test
    fun chartSitsAPaddingBelowTheTitle() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ComposeChartMetricUI("CPU", null, listOf(KMPChartPoint(0f, 1f), KMPChartPoint(60f, 2f)), onChartClick = {}) }
        shadowOf(Looper.getMainLooper()).idle()
        val root = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        fun find(n: SemanticsNode, p: (SemanticsNode) -> Boolean): SemanticsNode? = if (p(n)) n else n.children.firstNotNullOfOrNull { find(it, p) }
        val title = find(root) { it.config.getOrElseNullable(SemanticsProperties.Text) { null }?.firstOrNull()?.text == "CPU" }!!
        val chart = find(root) { SemanticsActions.OnClick in it.config }!!
        assertEquals(12 * activity.resources.displayMetrics.density, chart.boundsInRoot.top - title.boundsInRoot.bottom, 0.5f)
    }

    /**
     * The line's legend follows a new series label even when the points stay equal (an unkeyed list row
     * handed another metric with the same samples): the first commit's ComposeChartMetricUIKt.java:1502
     * rebuilds the line when the points, the info colour or seriesLabel change.
     */
    @Test
    fun legendFollowsANewSeriesLabelWithEqualPoints() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val points = listOf(KMPChartPoint(0f, 0f), KMPChartPoint(60f, 0f))
        val label = mutableStateOf("Errors")
        activity.setContent { ComposeChartMetricUI("Metric", null, points, seriesLabel = label.value, onChartClick = {}) }
        shadowOf(Looper.getMainLooper()).idle()
        label.value = "Throttles"
        shadowOf(Looper.getMainLooper()).idle()
        val root = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        fun texts(n: SemanticsNode): List<String> =
            n.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } + n.children.flatMap { texts(it) }
        val shown = texts(root)
        assertEquals(listOf(true, false), listOf("Throttles" in shown, "Errors" in shown))
    }

    /** A y-axis value below one keeps its three significant figures: 0.01234 reads 0.0123, not 0.012. */
    @Test
    fun smallFractionLabelKeepsThreeSignificantFigures() {
        assertEquals("0.0123", formatYAxisNumber(0.01234))
    }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
}
