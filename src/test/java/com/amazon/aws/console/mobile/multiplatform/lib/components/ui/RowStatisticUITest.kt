package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import android.app.Application
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.action.ChainedAction
import app.list.ListItem
import app.list.Target
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticComponent
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticComponent
import miroza.ext.ChartEventListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** A statistics row shows its title, its accessory and its visible statistics side by side. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RowStatisticUITest {
    private fun statistic(id: String, title: String, value: String, hidden: Boolean = false) = StatisticComponent(
        type = "statistic", id = id, title = title, subtitle = value, accessoryTitle = null,
        isEnabled = true, isHidden = hidden, children = null, action = null, tooltip = null, target = null,
        style = null, dataStatusCategories = null, truncated = false, ignoreTitle = false,
    )

    @Test
    fun rowShowsItsVisibleStatistics() {
        val row = RowStatisticComponent(
            type = "rowStatistic", id = "instances", title = "Instances", subtitle = null, accessoryTitle = "us-east-1",
            isEnabled = true, isHidden = false,
            children = listOf(statistic("running", "Running", "3"), statistic("stopped", "Stopped", "1", hidden = true),
                statistic("total", "Total", "4")),
            action = null, tooltip = null, target = null, truncated = false,
        )
        val listener = object : ChartEventListener {
            override fun onActionTriggered(action: ChainedAction?, id: String?, item: ListItem?) {}
            override fun onTargetSelected(target: Target) {}
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { RowStatisticUI(row, listener) }
        ShadowLooper.idleMainLooper()
        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val shown = texts((composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)

        assertEquals(listOf("Instances", "us-east-1", "Running", "3", "Total", "4"), shown)
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }
}
