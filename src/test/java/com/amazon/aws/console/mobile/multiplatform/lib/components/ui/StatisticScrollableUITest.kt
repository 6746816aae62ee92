package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import android.app.Application
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticScrollableComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** A composite alarm's rule: its keywords ALARM and OR/AND are colored apart from the plain text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatisticScrollableUITest {
    @Test
    fun ruleKeywordsAreColored() {
        val rule = StatisticScrollableComponent(
            type = "statisticScrollable", id = "rule", title = "Rule", subtitle = "ALARM(cpu) OR ALARM(disk)",
            accessoryTitle = null, isEnabled = true, isHidden = false, children = null, action = null,
            tooltip = null, target = null, description = null,
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { StatisticScrollableUI(rule) }
        ShadowLooper.idleMainLooper()

        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val shown = texts((composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
        assertEquals(listOf("Rule", "ALARM(cpu) OR ALARM(disk)"), shown.map { it.text })
        val spans = shown[1].spanStyles
        assertEquals(listOf("ALARM", "OR", "ALARM"), spans.map { shown[1].text.substring(it.start, it.end) })
        assertEquals(spans[0].item.color, spans[2].item.color)
        assertNotEquals(spans[0].item.color, spans[1].item.color)
    }

    private fun texts(node: SemanticsNode): List<AnnotatedString> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty() + node.children.flatMap { texts(it) }
}
