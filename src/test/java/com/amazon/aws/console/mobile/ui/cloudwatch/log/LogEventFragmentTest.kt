package com.amazon.aws.console.mobile.ui.cloudwatch.log

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import app.bootstrap.ConsoleActionViewModel
import app.obnodor.ui.KmpConsoleStateHolder
import app.ui2.ToolbarActivity
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.network.CloudWatchLogsApi
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.PredefinedConsoleStates
import com.amazon.aws.console.mobile.multiplatform.lib.region.model.KMPRegion
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsClock
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsSystemClock
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInTest
import testsupport.idleUntil
import testsupport.kmpOnStandIn

/**
 * The log events screen of a log group (no stream named) shows the group's events from the stand-in and tells the console
 * where the user is; the keyboard's search key searches the typed text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogEventFragmentTest : StandInTest() {
    /** The app's screens live in a toolbar activity (MainActivity is one). */
    class Host : ToolbarActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private val consoleState = KmpConsoleStateHolder()

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun screenShowsTheGroupsEventsAndItsKeyboardSearchFiltersThem() {
        val now = System.currentTimeMillis()
        // Each event carries the filter pattern that finds it, so the stand-in answers a search with its own events.
        File(folder, "FilterLogEvents.json").writeText(
            """{"events":[{"eventId":"e1","ingestionTime":${now - 60_000},"logStreamName":"s1","message":"payment failed: timeout","timestamp":${now - 60_000},"filterPattern":"timeout"},""" +
                """{"eventId":"e2","ingestionTime":${now - 30_000},"logStreamName":"s1","message":"payment done","timestamp":${now - 30_000},"filterPattern":"done"}]}"""
        )
        System.setProperty("acma.stub.url", server.url)
        startStandInKoin()
        val controller = Robolectric.buildActivity(Host::class.java).setup()
        val activity = controller.get()
        // Expandable rows animate forever; with animations off (as a device can set them) no frame is left pending.
        Settings.Global.putFloat(activity.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val screen = LogEventFragment().apply { arguments = Bundle().apply { putString("logGroupName", "app") } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // The list lays its rows out only when measured, which Robolectric does not do by itself.
        idleUntil { viewRoot(screen).measureAndLayoutForTest(); texts(root(screen)).any { "payment done" in it } }
        assertTrue(texts(root(screen)).any { "payment failed: timeout" in it })
        assertEquals(PredefinedConsoleStates.CLOUDWATCH_LOG_EVENTS.consoleUrl, consoleState.consoleUrl)

        // The keyboard's search key searches the typed text
        val field = all(root(screen)).first { it.config.contains(SemanticsActions.SetText) }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("timeout"))
        shadowOf(Looper.getMainLooper()).idle()
        all(root(screen)).first { it.config.contains(SemanticsActions.OnImeAction) }.config[SemanticsActions.OnImeAction].action!!.invoke()
        idleUntil { viewRoot(screen).measureAndLayoutForTest(); texts(root(screen)).let { t -> t.none { "payment done" in it } && t.any { "payment failed: timeout" in it } } }

        assertTrue(texts(root(screen)).any { "payment failed: timeout" in it })
        assertTrue(texts(root(screen)).none { "payment done" in it })
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    @Test
    fun aFailedLoadShowsTheErrorAsTheBannersTitle() {
        // No data file: the stand-in answers the group's search with an error.
        System.setProperty("acma.stub.url", server.url)
        startStandInKoin()
        val controller = Robolectric.buildActivity(Host::class.java).setup()
        val activity = controller.get()
        val screen = LogEventFragment().apply { arguments = Bundle().apply { putString("logGroupName", "app") } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val banner = { views(activity.window.decorView).firstOrNull { it.id == com.google.android.material.R.id.snackbar_text } }
        idleUntil { banner() != null }

        // The screen hands the error as the title and "could not be performed" as the message; the banner shows the title first.
        assertTrue(banner()!!.text.toString().startsWith("API error"))
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    @Test
    fun anEventRowShowsTheExpandIcon() {
        val now = System.currentTimeMillis()
        File(folder, "FilterLogEvents.json").writeText("""{"events":[{"eventId":"e1","ingestionTime":$now,"logStreamName":"s1","message":"payment done","timestamp":$now}]}""")
        System.setProperty("acma.stub.url", server.url)
        startStandInKoin()
        val controller = Robolectric.buildActivity(Host::class.java).setup()
        Settings.Global.putFloat(controller.get().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val screen = LogEventFragment().apply { arguments = Bundle().apply { putString("logGroupName", "app") } }
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        idleUntil { viewRoot(screen).measureAndLayoutForTest(); texts(root(screen)).any { "payment done" in it } }

        // The row keeps the expandable row's default expand icon (the first commit's mask 1952 leaves showExpandIcon out)
        val expand = Strings.EXPANDABLE_ROW_EXPAND_ICON_CONTENT_DESC.localized()
        assertTrue(all(root(screen)).any { expand in it.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty() })
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    private fun views(view: android.view.View): List<android.widget.TextView> =
        listOfNotNull(view as? android.widget.TextView) + ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun viewRoot(screen: LogEventFragment) = (screen.requireView() as ComposeView).getChildAt(0) as ViewRootForTest

    private fun root(screen: LogEventFragment): SemanticsNode = viewRoot(screen).semanticsOwner.unmergedRootSemanticsNode

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.text)) +
            node.children.flatMap { texts(it) }

    private fun startStandInKoin() {
        val region = KMPRegion("eu-west-1", "Europe", "Ireland", false)
        stopKoin()
        startKoin {
            modules(kmpOnStandIn(region) + module {
                single<AwsClock> { AwsSystemClock() }
                single { CloudWatchLogsApi() }
                single { consoleState }
                viewModel { ConsoleActionViewModel() }
            })
        }
    }
}
