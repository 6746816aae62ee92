package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.action.ChainedAction
import app.list.ListItem
import app.list.Request
import app.list.Target
import com.amazon.aws.console.mobile.miroza_aws.actions.instructions.TooltipMellaVo
import com.amazon.aws.console.mobile.miroza_aws.components.ButtonComponent
import com.amazon.aws.console.mobile.miroza_aws.components.CardIconComponent
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowComponent
import com.amazon.aws.console.mobile.miroza_aws.components.SeparatorComponent
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.tooltip.TooltipManager
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import kotlinx.serialization.json.JsonPrimitive
import miroza.ext.ChartEventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinIsolatedContext
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/** The page dispatcher draws each component of a page with its own composable: a header and a row. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComponentUITest {
    // ComponentUI takes its TooltipManager from Koin.
    private val koin = koinApplication { modules(module { single { TooltipManager() } }) }

    @Test
    fun pageComponentsShowTheirTexts() {
        val header = HeaderComponent(
            type = "header", id = "ec2", title = "EC2", subtitle = null, accessoryTitle = null,
            isEnabled = true, isHidden = false, children = null, action = null, tooltip = null, target = null,
        )
        val row = RowComponent(
            type = "row", id = "instances", title = "Instances", subtitle = "us-east-1", accessoryTitle = "3",
            isEnabled = true, isHidden = false, children = null, action = null, tooltip = null, target = null,
            dataStatusCategories = null, showSeparatorOverride = false, group = "",
        )
        val listener = object : ChartEventListener {
            override fun onActionTriggered(action: ChainedAction?, id: String?, item: ListItem?) {}
            override fun onTargetSelected(target: Target) {}
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            KoinIsolatedContext(koin) {
                Column {
                    ComponentUI(header, listener)
                    ComponentUI(row, listener)
                }
            }
        }
        ShadowLooper.idleMainLooper()
        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val shown = texts((composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)

        assertEquals(listOf("EC2", "Instances", "3", "us-east-1"), shown)
    }

    @Test
    fun tappingACardReportsItsTarget() {
        val target = Target(viewRequest = Request("mobile/layout", "get", emptyMap()), customData = emptyMap())
        val card = CardIconComponent(
            type = "cardIcon", id = "cost", title = "Month-to-date cost", subtitle = null, accessoryTitle = "12%",
            isEnabled = true, isHidden = false, children = null, action = null, tooltip = null, target = target,
        )
        val selected = mutableListOf<Target>()
        val listener = object : ChartEventListener {
            override fun onActionTriggered(action: ChainedAction?, id: String?, item: ListItem?) {}
            override fun onTargetSelected(target: Target) { selected += target }
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { KoinIsolatedContext(koin) { ComponentUI(card, listener) } }
        ShadowLooper.idleMainLooper()
        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val root = (composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        clickable(root)!!.config[SemanticsActions.OnClick].action!!.invoke()

        assertEquals(listOf(target), selected)
    }

    /** A card's percentage that is not whole ("-0.4%") is shown as it came, its sign kept: only whole ones get an arrow. */
    @Test
    fun aCardsFractionalPercentageKeepsItsSign() {
        val card = CardIconComponent(
            type = "cardIcon", id = "cost", title = "Month-to-date cost", subtitle = null, accessoryTitle = "-0.4%",
            isEnabled = true, isHidden = false, children = null, action = null, tooltip = null, target = null,
        )
        val listener = object : ChartEventListener {
            override fun onActionTriggered(action: ChainedAction?, id: String?, item: ListItem?) {}
            override fun onTargetSelected(target: Target) {}
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { KoinIsolatedContext(koin) { ComponentUI(card, listener) } }
        ShadowLooper.idleMainLooper()
        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val root = (composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode

        assertEquals("-0.4%", texts(root).last())
    }

    /** A page's tooltip in the informational style (the instruction's "style") shows its close button. */
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    @Test
    fun anInformationalTooltipShowsItsCloseButton() {
        val tip = TooltipMellaVo("tooltip:autopresent").morph(
            mapOf("messageTitle" to JsonPrimitive("Instance state"), "style" to JsonPrimitive("informational")), null, null, emptyList(),
        )
        val button = ButtonComponent(
            type = "button", id = "state", title = "State", subtitle = null, accessoryTitle = null, isEnabled = true, isHidden = false,
            children = null, action = null, tooltip = tip, target = null, style = null, buttonType = null, buttonStatus = null, isButtonActive = false,
        )
        val listener = object : ChartEventListener {
            override fun onActionTriggered(action: ChainedAction?, id: String?, item: ListItem?) {}
            override fun onTargetSelected(target: Target) {}
        }
        // The tooltip's content as TooltipBox hands it over, without the popup
        val scope = Class.forName("androidx.compose.material3.TooltipScopeImpl").getConstructor(Function0::class.java)
            .newInstance({ null }) as androidx.compose.material3.TooltipScope
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { TooltipUI(button, listener, scope) }
        ShadowLooper.idleMainLooper()
        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val root = (composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode

        assertEquals(listOf(Strings.CLOSE.localized()), descriptions(root))
    }

    /** A header's icon whose name has no colour of its own (delete) is drawn in the default grey. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aHeaderIconWithoutItsOwnColourIsGrey() {
        val header = HeaderComponent(
            type = "header", id = "bin", title = "Bin", subtitle = null, accessoryTitle = null, isEnabled = true,
            isHidden = false, children = null, action = null, tooltip = null, target = null, image = "icon-delete",
        )
        val listener = object : ChartEventListener {
            override fun onActionTriggered(action: ChainedAction?, id: String?, item: ListItem?) {}
            override fun onTargetSelected(target: Target) {}
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { KoinIsolatedContext(koin) { ComponentUI(header, listener) } }
        ShadowLooper.idleMainLooper()
        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }

        assertTrue(pixels.contains(Color.Gray.toArgb()))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aSeparatorIsABlankGapNotALineColouredBar() {
        val separator = SeparatorComponent(
            type = "separator", id = "gap", title = null, subtitle = null, accessoryTitle = null, isEnabled = true,
            isHidden = false, children = null, action = null, tooltip = null, target = null,
        )
        val listener = object : ChartEventListener {
            override fun onActionTriggered(action: ChainedAction?, id: String?, item: ListItem?) {}
            override fun onTargetSelected(target: Target) {}
        }
        var lineColor = Color.Unspecified
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            lineColor = colorScheme().material.outlineVariant
            KoinIsolatedContext(koin) { ComponentUI(separator, listener) }
        }
        ShadowLooper.idleMainLooper()
        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }

        assertTrue(pixels.isNotEmpty())
        assertFalse(pixels.contains(lineColor.toArgb()))
    }

    private fun descriptions(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty() + node.children.flatMap { descriptions(it) }

    private fun clickable(node: SemanticsNode): SemanticsNode? =
        if (node.config.contains(SemanticsActions.OnClick)) node else node.children.firstNotNullOfOrNull { clickable(it) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }
}
