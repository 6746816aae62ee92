package com.amazon.aws.console.mobile.views

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.impl.WorkManagerImpl
import com.amazon.aws.console.mobile.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testsupport.launchWithEmptyScreens

/** The drawer's settings menu, from the manifest's Application: its row views take only their rows' room. */
@RunWith(RobolectricTestRunner::class)
class LegacyRowViewTest {
    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    fun theSettingsMenuShowsEveryRow() {
        val controller = launchWithEmptyScreens()
        val activity = controller.get()
        activity.binding.drawerLayout.openDrawer(activity.binding.sideMenu)
        activity.findViewById<View>(R.id.drawerViewSettings)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The rows below the first LegacyRowView (the "Dia" row) lie inside the drawer, not pushed out of it
        val drawerHeight = activity.binding.sideMenu.height
        for (id in listOf(R.id.rowViewNotification, R.id.rowViewTheme, R.id.switchBiometrics)) {
            val row = activity.findViewById<View>(id)!!
            val top = IntArray(2).also { row.getLocationInWindow(it) }[1]
            assertTrue("${activity.resources.getResourceEntryName(id)} at $top of $drawerHeight", row.height > 0 && top + row.height <= drawerHeight)
        }
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }
}
