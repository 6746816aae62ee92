package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import android.app.Application
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.amazon.aws.console.mobile.miroza_aws.components.MultiSelectValue
import com.amazon.aws.console.mobile.miroza_aws.components.MultiSelectableComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** A chart's series checkbox row: it reads out its state, title and value, and a tap asks to flip the check. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MultiSelectUITest {
    @Test
    fun tappingAnUncheckedRowAsksToCheckIt() {
        val row = MultiSelectableComponent(
            type = "multiSelectable", id = "series-cpu", title = "CPUUtilization", subtitle = null,
            accessoryTitle = null, isEnabled = true, isHidden = false, children = null, action = null,
            tooltip = null, target = null, multiSelectValue = MultiSelectValue("42 %"), group = "series",
            isSelected = false,
        )
        val changes = mutableListOf<Boolean>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { MultiSelectUI(row, onCheckedChange = { changes += it }) }
        ShadowLooper.idleMainLooper()

        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val root = (composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        val checkRow = find(root) { SemanticsActions.OnClick in it.config }!!
        assertEquals(listOf("unchecked CPUUtilization 42 %"), checkRow.config[SemanticsProperties.ContentDescription])
        checkRow.config[SemanticsActions.OnClick].action!!.invoke()

        assertEquals(listOf(true), changes)
    }

    private fun find(node: SemanticsNode, test: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (test(node)) node else node.children.firstNotNullOfOrNull { find(it, test) }
}
