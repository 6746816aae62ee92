package com.amazon.aws.console.mobile.tab.notifications.screen.notifications

import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.work.impl.WorkManagerImpl
import com.amazon.aws.console.mobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The enable-notifications dialog sends the user to this app's notification settings and closes. */
@RunWith(RobolectricTestRunner::class)
class NotificationsEnableDialogTest {
    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun openSettingsStartsTheAppNotificationSettingsAndCloses() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val dialog = NotificationsEnableDialog()
        dialog.showNow(activity.supportFragmentManager, "enable")
        shadowOf(Looper.getMainLooper()).idle()

        dialog.requireView().findViewById<View>(R.id.action_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started.action)
        assertEquals(activity.packageName, started.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        assertFalse(dialog.isAdded)
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
