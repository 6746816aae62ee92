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
import com.amazon.aws.console.mobile.miroza_aws.actions.CopyAction
import com.amazon.aws.console.mobile.miroza_aws.components.ButtonContainerComponent
import com.amazon.aws.console.mobile.miroza_aws.components.LabelComponent
import com.amazon.aws.console.mobile.nahual_aws.components.TextAlignment
import miroza.ext.ChartEventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** A page's button row shows one button per child; tapping one triggers that child's action. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ButtonContainerUITest {
    private val copyArn = CopyAction(copyContent = "arn:aws:s3:::bucket", _instructions = null, _jsonData = null)

    private fun button(id: String, title: String, action: ChainedAction?) = LabelComponent(
        type = "button", id = id, title = title, subtitle = null, accessoryTitle = null,
        isEnabled = true, isHidden = false, children = null, action = action, tooltip = null, target = null,
        style = null, paddedEdges = emptyList(), alignment = TextAlignment.Center, truncated = false, color = null,
    )

    @Test
    fun tappingAButtonTriggersItsAction() {
        val triggered = mutableListOf<Pair<ChainedAction?, String?>>()
        val metrics = mutableListOf<String>()
        val listener = object : ChartEventListener {
            override fun onActionTriggered(action: ChainedAction?, id: String?, item: ListItem?) {
                triggered += action to id
            }
            override fun onTargetSelected(target: Target) {}
            override fun logMetric(item: ListItem, action: String, statistic: String?) {
                metrics += action
            }
        }
        val container = ButtonContainerComponent(
            type = "buttonsContainer", id = "actions", title = null, subtitle = null, accessoryTitle = null,
            isEnabled = true, isHidden = false,
            children = listOf(button("copy", "Copy ARN", copyArn), button("open", "Open", null)),
            action = null, tooltip = null, target = null, style = null,
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ButtonContainerUI(container, interactionPerformer = listener) }
        ShadowLooper.idleMainLooper()
        val root = ((activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView)
            .getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode

        assertEquals(listOf("Copy ARN", "Open"), texts(root))
        assertTrue("loaded_actions" in metrics)
        clickable(root).first().config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf<Pair<ChainedAction?, String?>>(copyArn to "copy"), triggered)
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }

    private fun clickable(node: SemanticsNode): List<SemanticsNode> =
        (if (SemanticsActions.OnClick in node.config) listOf(node) else emptyList()) +
            node.children.flatMap { clickable(it) }
}
