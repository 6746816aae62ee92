package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import android.app.Application
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.amazon.aws.console.mobile.miroza_aws.components.LabelComponent
import com.amazon.aws.console.mobile.nahual_aws.components.TextAlignment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** A page's plain label shows its title; a label without a title shows nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LabelUITest {
    private fun label(title: String?) = LabelComponent(
        type = "labelNoDataFound", id = "no-alarms", title = title, subtitle = null, accessoryTitle = null,
        isEnabled = true, isHidden = false, children = null, action = null, tooltip = null, target = null,
        style = null, paddedEdges = listOf("top"), alignment = TextAlignment.Center, truncated = false, color = null,
    )

    @Test
    fun labelShowsItsTitleAndNothingWithoutOne() {
        assertEquals(listOf("No alarms found"), shown(label("No alarms found")))
        assertEquals(emptyList<String>(), shown(label(null)))
    }

    private fun shown(component: LabelComponent): List<String> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { LabelUI(component) }
        ShadowLooper.idleMainLooper()
        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        return texts((composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }
}
