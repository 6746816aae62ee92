package com.amazon.aws.console.mobile.tab.notifications.screen.notifications

import alerts.NotificationsViewModel
import android.os.Looper
import android.provider.Settings
import app.ui2.ToolbarActivity
import androidx.work.impl.WorkManagerImpl
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.TextLayoutResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The notifications tab's opt-in screen sends the user to the app's notification settings with its one button. */
@RunWith(RobolectricTestRunner::class)
class NotificationsOptInScreenTest {
    class Host : ToolbarActivity()

    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun itsOnlyButtonOpensTheAppsNotificationSettings() {
        val controller = Robolectric.buildActivity(Host::class.java).setup()
        val activity = controller.get()
        loadKoinModules(module { viewModel { NotificationsViewModel(androidApplication()) } })
        val screen = NotificationsOptInScreen()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // The layout's button is the screen's one call to action: the Compose content above it has none.
        val content = screen.requireView().findViewById<android.view.ViewGroup>(com.amazon.aws.console.mobile.R.id.content)!!
        val root = (content.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        fun clickable(node: SemanticsNode): Boolean = SemanticsActions.OnClick in node.config || node.children.any(::clickable)
        assertFalse(clickable(root))

        screen.requireView().findViewById<android.view.View>(com.amazon.aws.console.mobile.R.id.opt_in_cta_button)!!.performClick()
        val started = shadowOf(activity.application).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started.action)
        assertEquals(activity.packageName, started.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    @Config(qualifiers = "night")
    fun inTheDarkThemeItsTextsAreLightOnTheDarkWindow() {
        val controller = Robolectric.buildActivity(Host::class.java).setup()
        loadKoinModules(module { viewModel { NotificationsViewModel(androidApplication()) } })
        val screen = NotificationsOptInScreen()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val content = screen.requireView().findViewById<android.view.ViewGroup>(com.amazon.aws.console.mobile.R.id.content)!!
        val root = (content.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        fun texts(node: SemanticsNode): List<SemanticsNode> =
            listOfNotNull(node.takeIf { SemanticsActions.GetTextLayoutResult in it.config }) + node.children.flatMap(::texts)
        // the title and the body, each as drawn
        assertEquals(2, texts(root).size)
        texts(root).forEach { node ->
            val layout = mutableListOf<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single()
            assertTrue(layout.layoutInput.style.color.luminance() > 0.5f)
        }
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
