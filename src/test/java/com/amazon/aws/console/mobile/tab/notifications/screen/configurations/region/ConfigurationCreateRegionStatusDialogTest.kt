package com.amazon.aws.console.mobile.tab.notifications.screen.configurations.region

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.work.impl.WorkManagerImpl
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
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

/** The configuration's region status dialog explains a disabled region (with a "learn more" link) and closes on its button. */
@RunWith(RobolectricTestRunner::class)
class ConfigurationCreateRegionStatusDialogTest {
    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun aDisabledRegionIsExplainedWithALearnMoreLinkAndTheButtonCloses() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val dialog = ConfigurationCreateRegionStatusDialog()
        dialog.arguments = bundleOf(
            "region" to Region("ap-east-1", "Hong Kong", "Asia Pacific", true, null, null),
            "regionStatus" to "disabled",
        )
        dialog.showNow(activity.supportFragmentManager, "status")
        shadowOf(Looper.getMainLooper()).idle()

        val root = dialog.requireView()
        assertEquals("Hong Kong (Asia Pacific) is not enabled", root.findViewById<TextView>(R.id.subtitle_view)!!.text.toString())
        val message = root.findViewById<TextView>(R.id.title_view)!!.text as Spanned
        val learnMore = activity.getString(R.string.learn_more)
        assertTrue(message.toString().endsWith(" $learnMore"))
        val span = message.getSpans(0, message.length, ClickableSpan::class.java).single()
        assertEquals(message.length - learnMore.length, message.getSpanStart(span))

        root.findViewById<View>(R.id.action_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The dialog's button says what it does. */
    @Test
    fun theButtonHasAWord() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ConfigurationCreateRegionStatusDialog()
        dialog.arguments = bundleOf("region" to Region("ap-east-1", "Hong Kong", "Asia Pacific", true, null, null), "regionStatus" to "disabled")
        dialog.showNow(activity.supportFragmentManager, "status")
        assertEquals(activity.getString(R.string.ok), dialog.requireView().findViewById<TextView>(R.id.action_button)!!.text.toString())
    }
}
