package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui

import android.app.Application
import android.provider.Settings
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsOwner
import androidx.compose.ui.semantics.SemanticsProperties
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.ResultField
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeZoneType
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** walk19: a Logs Insights result row shows a five-line preview while collapsed and the whole result once expanded. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogsInsightsRowTest {
    @Test
    fun aCollapsedRowShowsThePreviewAndTheExpandedRowAllItsFields() {
        val message = """{"level":"INFO","requestId":"9b2e","source":{"bucket":"my-bucket","key":"uploads/cat.jpg"},"durationMs":412}"""
        val fields = listOf(
            ResultField("@timestamp", "2026-12-14 00:30:00.000"), ResultField("@message", message),
            ResultField("@log", "111122223333:/aws/lambda/thumbnailer"),
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Settings.Global.putFloat(activity.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        activity.setContent { LogsInsightsRow(fields, TimeZoneType.UTC, expanded = false) }
        ShadowLooper.idleMainLooper()
        val owner = ((activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView)
            .getChildAt(0) as ViewRootForTest).semanticsOwner
        // the last field's label, past the preview's five lines, has room only in the expanded row
        val logShown = { node(owner) { it == "@log: " }!!.boundsInRoot.height > 0f }
        assertEquals(false, logShown())

        node(owner) { it.startsWith("2026-12-14") }!!.let { generateSequence(it) { n -> n.parent } }
            .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        repeat(20) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }

        assertEquals(true, logShown())
    }

    private fun node(owner: SemanticsOwner, match: (String) -> Boolean): SemanticsNode? {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return all(owner.unmergedRootSemanticsNode).lastOrNull { n ->
            n.config.getOrElseNullable(SemanticsProperties.Text) { null }?.any { match(it.text) } == true
        }
    }
}
