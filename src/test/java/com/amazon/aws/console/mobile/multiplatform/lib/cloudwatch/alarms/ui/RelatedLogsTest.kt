package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui

import android.app.Application
import android.provider.Settings
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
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

/** An alarm's related-logs card asks once about auto-summarization; "Yes" turns it on and is reported as that tap. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RelatedLogsTest {
    @Test
    fun autoSummarizationPromptYesEnablesIt() {
        var enabled = 0
        var declined = 0
        val taps = mutableListOf<ACMATapName>()
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        // The card's border turns forever; with animations off (as a device can set them) it asks for no frames.
        Settings.Global.putFloat(controller.get().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        controller.get().setContent {
            RelatedLogs(
                summary = "", onRatingChange = {}, rating = null, generatedByAiIcon = null, onSummaryShare = {},
                onSummaryCopied = {}, queryText = "", onQueryTextChange = {}, onSendQueryClick = {},
                expanded = true, showAutoSummary = true,
                onAutoSummaryYes = { enabled++ }, onAutoSummaryNo = { declined++ },
                onTapEvent = { name, _ -> taps += name },
            )
        }
        ShadowLooper.idleMainLooper()
        val root = ((controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView)
            .getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode

        assertTrue(texts(root).any { it.startsWith("Do you want to enable auto-summarization of logs?") })
        clickable(root).first { "Yes" in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, enabled)
        assertEquals(0, declined)
        assertEquals(listOf(ACMATapName.CW_ALARM_RELATED_LOGS_AUTO_SUMMARIZATION_PROMPT_YES), taps)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }

    private fun clickable(node: SemanticsNode): List<SemanticsNode> =
        (if (SemanticsActions.OnClick in node.config) listOf(node) else emptyList()) +
            node.children.flatMap { clickable(it) }
}
