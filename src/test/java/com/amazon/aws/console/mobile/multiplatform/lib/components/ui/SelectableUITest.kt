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
import app.action.ChainedAction
import app.list.ListItem
import app.list.Target
import com.amazon.aws.console.mobile.miroza_aws.actions.SelectAction
import com.amazon.aws.console.mobile.miroza_aws.components.SelectableComponent
import miroza.ext.ChartEventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Tapping an unselected radio row hands its action on with a copy of the row marked selected. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectableUITest {
    @Test
    fun tappingAnUnselectedRowTriggersItsActionWithTheRowSelected() {
        val action = SelectAction("us-east-1", null, null, 0)
        val row = SelectableComponent(
            type = "selectable", id = "region-us-east-1", title = "US East (N. Virginia)", subtitle = null,
            accessoryTitle = null, isEnabled = true, isHidden = false, children = null, action = action,
            tooltip = null, target = null, group = "region", isSelected = false,
        )
        val triggered = mutableListOf<Triple<ChainedAction?, String?, ListItem?>>()
        val listener = object : ChartEventListener {
            override fun onActionTriggered(action: ChainedAction?, id: String?, item: ListItem?) {
                triggered += Triple(action, id, item)
            }
            override fun onTargetSelected(target: Target) {}
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { SelectableUI(row, listener) }
        ShadowLooper.idleMainLooper()

        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val root = (composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        val radioRow = find(root) { it.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null } != null }!!
        assertEquals(listOf("unselected US East (N. Virginia)"), radioRow.config[SemanticsProperties.ContentDescription])
        radioRow.config[SemanticsActions.OnClick].action!!.invoke()

        val (sentAction, id, item) = triggered.single()
        assertSame(action, sentAction)
        assertEquals("region-us-east-1", id)
        assertTrue((item as SelectableComponent).isSelected)
    }

    private fun find(node: SemanticsNode, test: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (test(node)) node else node.children.firstNotNullOfOrNull { find(it, test) }
}
