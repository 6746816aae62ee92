package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import android.app.Application
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.amazon.aws.console.mobile.miroza_aws.components.SectionHeaderComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** A page's section header shows its title and, at the trailing edge, its accessory title. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SectionHeaderUITest {
    @Test
    fun headerShowsTitleThenAccessoryTitle() {
        val header = SectionHeaderComponent(
            type = "sectionHeader", id = "alarms-header", title = "Alarms", subtitle = null,
            accessoryTitle = "3 in alarm", isEnabled = true, isHidden = false, children = null,
            action = null, tooltip = null, target = null, style = null, showSeparatorOverride = true,
            accessoryTitleColor = "InAlarm",
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { SectionHeaderUI(header) }
        ShadowLooper.idleMainLooper()

        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val shown = texts((composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
        assertEquals(listOf("Alarms", "3 in alarm"), shown)
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }
}
