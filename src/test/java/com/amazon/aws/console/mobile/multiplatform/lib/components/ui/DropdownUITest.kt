package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import android.app.Application
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import app.action.ChainedAction
import app.list.ListItem
import app.list.Target
import com.amazon.aws.console.mobile.miroza_aws.actions.SelectAction
import com.amazon.aws.console.mobile.miroza_aws.components.DropdownComponent
import miroza.ext.ChartEventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Tapping a form's dropdown hands its action, with the dropdown's id, to the page's listener. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DropdownUITest {
    @Test
    fun tappingTheDropdownTriggersItsAction() {
        val action = SelectAction("t3.micro", null, null, 0)
        val dropdown = DropdownComponent(
            type = "dropdown", id = "instance-type", title = "Instance type", subtitle = null, accessoryTitle = null,
            isEnabled = true, isHidden = false, children = null, action = action, tooltip = null, target = null,
            style = null, input = "t3.micro", value = "t3.micro",
        )
        val triggered = mutableListOf<Pair<ChainedAction?, String?>>()
        val listener = object : ChartEventListener {
            override fun onActionTriggered(action: ChainedAction?, id: String?, item: ListItem?) {
                triggered += action to id
            }
            override fun onTargetSelected(target: Target) {}
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { DropdownUI(dropdown, interactionPerformer = listener) }
        ShadowLooper.idleMainLooper()

        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val root = (composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        find(root) { SemanticsActions.OnClick in it.config }!!.config[SemanticsActions.OnClick].action!!.invoke()

        assertEquals(1, triggered.size)
        assertSame(action, triggered[0].first)
        assertEquals("instance-type", triggered[0].second)
    }

    private fun find(node: SemanticsNode, test: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (test(node)) node else node.children.firstNotNullOfOrNull { find(it, test) }
}
