package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import android.app.Application
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** A security group rule's port statistic names well-known ports and the full range. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatisticUITest {
    private fun port(value: String) = StatisticComponent(
        type = "statisticPort", id = "port", title = "Port range", subtitle = value, accessoryTitle = null,
        isEnabled = true, isHidden = false, children = null, action = null, tooltip = null, target = null,
        style = null, dataStatusCategories = null, truncated = false, ignoreTitle = false,
    )

    @Test
    fun portsAreNamed() {
        assertEquals(listOf("Port range", "443 (HTTPS)"), shown(port("443-443")))
        assertEquals(listOf("Port range", "All"), shown(port("0-65535")))
        assertEquals(listOf("Port range", "8000-8100"), shown(port("8000-8100")))
    }

    @Test
    fun aStyleThatIsNoSizeNameFallsBackInsteadOfCrashing() {
        assertEquals(listOf("Port range", "443 (HTTPS)"), shown(port("443-443").copy(style = "default")))
    }

    private fun shown(component: StatisticComponent): List<String> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { StatisticUI(component) }
        ShadowLooper.idleMainLooper()
        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        return texts((composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }
}
