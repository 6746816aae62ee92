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
import com.amazon.aws.console.mobile.miroza_aws.components.CollapsibleSectionComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowComponent
import com.amazon.aws.console.mobile.multiplatform.lib.tooltip.TooltipManager
import miroza.ext.ChartEventListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinIsolatedContext
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** A collapsed section shows only its title; a tap on its header shows its rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CollapsibleSectionUITest {
    @Test
    fun tappingTheHeaderExpandsTheSection() {
        val row = RowComponent(
            type = "row", id = "vpc", title = "VPC", subtitle = null, accessoryTitle = null,
            isEnabled = true, isHidden = false, children = null, action = null, tooltip = null, target = null,
            dataStatusCategories = null, showSeparatorOverride = false, group = "",
        )
        val section = CollapsibleSectionComponent(
            type = "collapsibleSection", id = "network", title = "Networking", subtitle = null, accessoryTitle = null,
            isEnabled = true, isHidden = false, children = listOf(row), action = null, tooltip = null, target = null,
            collapsed = true, showDivider = false, lazyChildrenLayout = null,
        )
        val listener = object : ChartEventListener {
            override fun onActionTriggered(action: ChainedAction?, id: String?, item: ListItem?) {}
            override fun onTargetSelected(target: Target) {}
        }
        val koin = koinApplication { modules(module { single { TooltipManager() } }) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { KoinIsolatedContext(koin) { ComponentUI(section, listener) } }
        ShadowLooper.idleMainLooper()
        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val owner = (composeView.getChildAt(0) as ViewRootForTest).semanticsOwner
        assertEquals(listOf("Networking"), texts(owner.unmergedRootSemanticsNode))

        clickable(owner.unmergedRootSemanticsNode, "Networking")!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("Networking", "VPC"), texts(owner.unmergedRootSemanticsNode))
    }

    private fun clickable(node: SemanticsNode, text: String): SemanticsNode? =
        if (node.config.contains(SemanticsActions.OnClick) && text in texts(node)) {
            node.children.firstNotNullOfOrNull { clickable(it, text) } ?: node
        } else {
            node.children.firstNotNullOfOrNull { clickable(it, text) }
        }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }
}
