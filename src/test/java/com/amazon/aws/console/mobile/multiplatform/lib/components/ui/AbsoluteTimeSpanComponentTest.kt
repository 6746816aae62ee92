package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Keyboard
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.AbsoluteTimeRange
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeSelectionState
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeType
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeZoneType
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The custom range's time dialog: its dial/keyboard toggle. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AbsoluteTimeSpanComponentTest {

    // The first commit's toggle (AbsoluteTimeSpanComponent.kt:359) reads gm.f0_2, which lies in the filled
    // icons' letter run (gm.k_2 ArrowDropDown ... gm.y5_2 MoreVert, gm.d6 Search), not the outlined one.
    @Test
    fun timeDialogTogglesToTheFilledKeyboardIcon() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AbsoluteTimeSpanComponent(AbsoluteTimeRange("2024-03-05T09:05:00", "2024-03-05T10:30:00"), mutableStateOf(TimeZoneType.UTC), onStartDateSelected = {})
        }
        ShadowLooper.idleMainLooper()
        val time = all(root(activity.findViewById<ViewGroup>(android.R.id.content)!!)).first { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "09:05" }
        time.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        val toggle = all(root(ShadowDialog.getLatestDialog().window!!.decorView))
            .first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(Strings.CUSTOM_TIME_PICKER_ICONS.localized()) }
        fun Any.field(name: String): Any = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
        val painter = toggle.layoutInfo.getModifierInfo().map { it.modifier }.first { it.javaClass.simpleName == "PainterElement" }.field("painter")
        assertEquals(Icons.Filled.Keyboard.name, painter.field("vector").field("name"))
    }

    // The first commit's menu selector field (ACMAMenuSelectorKt.java, OutlinedTextField mask 8388072) is read-only
    // with enabled left at its default, so its text is not drawn in the disabled colours.
    @Test
    fun timeZoneMenuFieldIsReadOnlyButNotDisabled() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { CustomTimeRangeSelectorView(state = CustomTimeRangeSelectionState(), onDismiss = {}, onApply = {}) }
        ShadowLooper.idleMainLooper()
        val field = all(root(ShadowDialog.getLatestDialog().window!!.decorView))
            .first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == TimeZoneType.UTC.displayText }
        assertFalse(field.config.contains(SemanticsProperties.Disabled))
    }

    // The first commit's segmented buttons (ACMASegmentedButtonKt.java:188) pass an empty icon, so the selected
    // segment's label stays centred, with no check mark before it.
    @Test
    fun selectedRangeTypeShowsNoCheckMark() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { CustomTimeRangeSelectorView(state = CustomTimeRangeSelectionState(), onDismiss = {}, onApply = {}) }
        ShadowLooper.idleMainLooper()
        val label = all(root(ShadowDialog.getLatestDialog().window!!.decorView))
            .first { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == CustomTimeRangeType.RELATIVE.displayText }
        var segment = label
        while (segment.config.getOrNull(SemanticsProperties.Selected) == null) segment = segment.parent!!
        assertEquals(segment.boundsInRoot.center.x, label.boundsInRoot.center.x, 1f)
    }

    private fun root(view: View): SemanticsNode =
        if (view is RootForTest) view.semanticsOwner.unmergedRootSemanticsNode
        else (0 until (view as ViewGroup).childCount).firstNotNullOf { i -> runCatching { root(view.getChildAt(i)) }.getOrNull() }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
