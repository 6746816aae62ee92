package com.amazon.aws.console.mobile.ui

import android.os.Looper
import androidx.work.impl.WorkManagerImpl
import com.amazon.aws.console.mobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testsupport.launchWithEmptyScreens

/** The side menu's Documentation entry opens the user guide in the in-app browser (the console's custom tab). */
@RunWith(RobolectricTestRunner::class)
class MainActivityDocumentationTest {
    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun theDocumentationEntryOpensTheUserGuide() {
        val controller = launchWithEmptyScreens()
        val activity = controller.get()
        activity.binding.drawerLayout.openDrawer(activity.binding.sideMenu)

        activity.findViewById<android.view.View>(R.id.textViewDocumentation)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("https://docs.aws.amazon.com/consolemobileapp/latest/userguide/what-is-consolemobileapp.html", opened?.dataString)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }
}
