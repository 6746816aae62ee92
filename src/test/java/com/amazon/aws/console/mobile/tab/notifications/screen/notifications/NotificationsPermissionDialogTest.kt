package com.amazon.aws.console.mobile.tab.notifications.screen.notifications

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.work.impl.WorkManagerImpl
import com.amazon.aws.console.mobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The push-permission dialog explains the permission, links "learn more" at the end of its text, and "OK, got it" closes it. */
@RunWith(RobolectricTestRunner::class)
class NotificationsPermissionDialogTest {
    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun explainsThePermissionLinksLearnMoreAndClosesOnOk() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val dialog = NotificationsPermissionDialog()
        dialog.showNow(activity.supportFragmentManager, "permission")
        shadowOf(Looper.getMainLooper()).idle()

        val root = dialog.requireView()
        assertEquals(activity.getString(R.string.push_notifications_permission_title), root.findViewById<TextView>(R.id.title_view)!!.text.toString())
        assertEquals(View.GONE, root.findViewById<View>(R.id.subtitle_view)!!.visibility)
        val content = root.findViewById<TextView>(R.id.content)!!.text as Spanned
        val learnMore = activity.getString(R.string.learn_more)
        assertTrue(content.toString().endsWith("\n$learnMore"))
        val span = content.getSpans(0, content.length, ClickableSpan::class.java).single()
        assertEquals(content.length - learnMore.length, content.getSpanStart(span))

        root.findViewById<View>(R.id.secondary_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
