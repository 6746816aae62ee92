package com.amazon.aws.console.mobile.multiplatform.lib.service.ui

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.ComponentDialog
import androidx.activity.compose.setContent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import android.view.View
import android.view.ViewGroup
import app.action.ChainedAction
import app.list.FormState
import app.list.ListItem
import com.amazon.aws.console.mobile.multiplatform.lib.service.model.ServiceBottomSheetType
import app.list.Target
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ELEVATION
import miroza.ext.ChartEventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** A full modal sheet's action button (an EC2 instance's "Instance details") shows its whole label. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ServiceBottomSheetTest {

    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun theSheetsButtonLabelIsNotCut() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val commands = object : ChartEventListener {
            override fun onActionTriggered(action: ChainedAction?, id: String?, item: ListItem?) {}
            override fun onTargetSelected(target: Target) {}
        }
        controller.get().setContent {
            ServiceBottomSheet(
                ServiceBottomSheetType.PageContent("Instance details", FormState(), "Instance details", onButtonClick = {}),
                rememberModalBottomSheetState(skipPartiallyExpanded = true), {}, commands,
            )
        }
        repeat(5) { shadowOf(Looper.getMainLooper()).idle() }
        val root = views(ShadowDialog.getLatestDialog()!!.window!!.decorView).filterIsInstance<ViewRootForTest>().first()
        root.measureAndLayoutForTest()
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // the button's label: the second "Instance details" (the first is the sheet's title)
        val label = all(root.semanticsOwner.unmergedRootSemanticsNode)
            .filter { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Instance details" } == true }.last()
        val layouts = mutableListOf<TextLayoutResult>()
        label.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        assertFalse("the label is cut: ${label.boundsInRoot}", layouts.single().didOverflowHeight)
        controller.pause().stop().destroy()
    }

    /** The page's option picker, called as ServiceScreenUI calls it, stays open on back and on a tap beside it. */
    @Test
    fun theOptionPickerStaysOpenOnBackAndOutsideTaps() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        var dismissed = 0
        controller.get().setContent { ModalActionAlertDialog(listOf("SSH", "HTTPS"), { _, _ -> }, { dismissed++ }) }
        repeat(5) { shadowOf(Looper.getMainLooper()).idle() }
        val dialog = ShadowDialog.getLatestDialog() as ComponentDialog
        dialog.onBackPressedDispatcher.onBackPressed()
        val root = views(dialog.window!!.decorView).filterIsInstance<ViewRootForTest>().first()
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // the backdrop: the outermost clickable, filling the window
        all(root.semanticsOwner.unmergedRootSemanticsNode).first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!()
        assertEquals(0, dismissed)
        controller.pause().stop().destroy()
    }

    /** The option picker's surface, in the page's AcmaTheme, is the surface tinted by its tonal elevation, with large corners. */
    @Test
    fun theOptionPickersSurfaceIsTintedByItsElevation() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        var tinted = Color.Unspecified
        controller.get().setContent {
            AcmaTheme {
                tinted = MaterialTheme.colorScheme.surfaceColorAtElevation(ELEVATION)
                ModalActionAlertDialog(listOf("SSH"), { _, _ -> }, {})
            }
        }
        repeat(5) { shadowOf(Looper.getMainLooper()).idle() }
        val decor = ShadowDialog.getLatestDialog()!!.window!!.decorView
        val root = views(decor).filterIsInstance<ViewRootForTest>().first()
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // the surface: the second clickable (the first is the backdrop); its top edge is bare padding
        val surface = all(root.semanticsOwner.unmergedRootSemanticsNode).filter { SemanticsActions.OnClick in it.config }[1].boundsInWindow
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888).also { decor.draw(Canvas(it)) }
        // and its corners are the theme's large shape (16dp): a point 6dp in from the corner lies on the surface
        val inset = (6 * controller.get().resources.displayMetrics.density).toInt()
        assertEquals(listOf(tinted.toArgb(), tinted.toArgb()),
            listOf(bitmap.getPixel(surface.center.x.toInt(), surface.top.toInt() + 4), bitmap.getPixel(surface.left.toInt() + inset, surface.top.toInt() + inset)))
        controller.pause().stop().destroy()
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
