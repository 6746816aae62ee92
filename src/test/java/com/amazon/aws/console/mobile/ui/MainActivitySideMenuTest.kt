package com.amazon.aws.console.mobile.ui

import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.work.impl.WorkManagerImpl
import com.amazon.aws.console.mobile.R
import feedback.FeedbackFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** MainActivity's side menu, from the manifest's Application: its entries open their dialogs. */
@RunWith(RobolectricTestRunner::class)
class MainActivitySideMenuTest {
    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    /** Built with empty screens in place of the tab screens that are not in the build yet. */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).also {
        // The home tab's alarm shimmer animates until counts load; with animations off (as a device can set them) no frame is left pending.
        Settings.Global.putFloat(it.get().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        it.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                runCatching { super.instantiate(classLoader, className) }.getOrElse { Fragment() }
        }
    }.setup()

    @Test
    fun theFeedbackEntryOpensTheFeedbackForm() {
        val controller = launch()
        val activity = controller.get()
        activity.binding.drawerLayout.openDrawer(activity.binding.sideMenu)

        activity.findViewById<android.view.View>(R.id.textViewFeedback)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.findFragmentByTag("FeedbackFragment") is FeedbackFragment)
        assertTrue(!activity.binding.drawerLayout.isDrawerOpen(activity.binding.sideMenu))
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    @Test
    fun theLegalEntryShowsTheLegalNotices() {
        val controller = launch()
        val activity = controller.get()

        activity.findViewById<android.view.View>(R.id.textViewLegal)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag("HTML_DIALOG") as HTMLDialogFragment
        assertEquals(activity.getString(R.string.legal_notices_title), dialog.title)
        assertEquals("file:///android_res/raw/legal.html", dialog.titleState.value)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }
}
