package com.amazon.aws.console.mobile.ui.metrics

import android.app.Application
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.FragmentActivity
import com.amazon.aws.console.mobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import testsupport.kmpOnStandIn

/** The metrics tab takes its metrics payload and subtitle from its navigation arguments. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MetricsComposeFragmentTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun navArgumentsGiveTheScreenItsMetricsAndAMissingPayloadIsReported() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val payload = """[{"namespace":"AWS/EC2"}]"""
        val shown = MetricsComposeFragment().apply {
            arguments = Bundle().apply { putString("metrics", payload); putString("subtitle", "i-0abc") }
        }
        activity.supportFragmentManager.beginTransaction().add(shown, "metrics").commitNow()
        assertEquals(payload, shown.metrics)
        assertEquals("i-0abc", shown.subtitle)
        assertNull(ShadowToast.getLatestToast())

        val missing = MetricsComposeFragment().apply { arguments = Bundle() }
        activity.supportFragmentManager.beginTransaction().add(missing, "missing").commitNow()
        assertEquals("", missing.metrics)
        assertEquals(activity.getString(R.string.failed_to_load), ShadowToast.getTextOfLatestToast())
        // The screens' compositions go with the activity, so no frame is left pending for the next test.
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    /** The screen's header shows the subtitle it was opened with (a health card's metrics: the resource). */
    @Test
    fun theSubtitleShowsInTheHeader() {
        startKoin { modules(kmpOnStandIn(com.amazon.aws.console.mobile.multiplatform.lib.region.model.KMPRegion("eu-west-1", "Europe", "Ireland", false))) }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val shown = MetricsComposeFragment().apply {
            arguments = Bundle().apply { putString("metrics", "{}"); putString("subtitle", "i-0abc") }
        }
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, shown).commitNow()
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        val root = (shown.requireView() as ComposeView).getChildAt(0) as ViewRootForTest
        root.measureAndLayoutForTest()
        assertTrue("i-0abc" in texts(root.semanticsOwner.unmergedRootSemanticsNode))
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }
}
