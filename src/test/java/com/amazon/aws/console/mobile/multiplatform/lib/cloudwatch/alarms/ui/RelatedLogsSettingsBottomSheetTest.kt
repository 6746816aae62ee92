package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui

import android.app.Application
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The related-logs settings sheet: its switch turns auto-summarization on, reported as that tap. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RelatedLogsSettingsBottomSheetTest {
    @Test
    fun switchTurnsAutoSummarizationOnAndReportsIt() {
        var toggled = 0
        val taps = mutableListOf<Pair<ACMATapName, String?>>()
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            RelatedLogsSettingsBottomSheet(onDismissRequest = {}, autoSummarize = false, onToggled = { toggled++ }, onTap = { name, value -> taps += name to value })
        }
        ShadowLooper.idleMainLooper()
        // The sheet draws in a window of its own: look through every window's compose root.
        val roots = windowRoots().mapNotNull { composeRoot(it) }.map { it.semanticsOwner.unmergedRootSemanticsNode }

        assertTrue(roots.flatMap { texts(it) }.contains("Auto-summarize logs"))
        roots.flatMap { toggleable(it) }.first().config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, toggled)
        assertEquals(listOf(ACMATapName.CW_ALARM_RELATED_LOGS_TOGGLE_AUTO_SUMMARIZATION to "enabled"), taps)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    /** The label column sits PADDING_S below the title's PADDING_M (RelatedLogsSettingsBottomSheetKt.java:168, padding mask 13: top). */
    @Test
    fun labelColumnIsPaddedAtItsTop() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent { RelatedLogsSettingsBottomSheet(onDismissRequest = {}, autoSummarize = false, onToggled = {}) }
        ShadowLooper.idleMainLooper()
        val roots = windowRoots().mapNotNull { composeRoot(it) }.map { it.semanticsOwner.unmergedRootSemanticsNode }
        fun node(n: SemanticsNode, t: String): SemanticsNode? = if (texts(n) == listOf(t)) n else n.children.firstNotNullOfOrNull { node(it, t) }
        val title = roots.firstNotNullOf { node(it, "Related Logs settings") }
        val label = roots.firstNotNullOf { node(it, "Auto-summarize logs") }
        assertEquals((8 + 4) * controller.get().resources.displayMetrics.density, label.boundsInRoot.top - title.boundsInRoot.bottom, 0.5f)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    @Suppress("UNCHECKED_CAST")
    private fun windowRoots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        return views.toList()
    }

    private fun composeRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) composeRoot(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }

    private fun toggleable(node: SemanticsNode): List<SemanticsNode> =
        (if (SemanticsProperties.ToggleableState in node.config && SemanticsActions.OnClick in node.config) listOf(node) else emptyList()) +
            node.children.flatMap { toggleable(it) }
}
