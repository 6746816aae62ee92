package app.support

import android.app.Application
import android.widget.ImageView
import android.widget.TextView
import app.ui3.StatusType
import com.amazon.aws.console.mobile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The status dialog shows its title and message, and its close button dismisses it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatusDialogHelperTest {
    @Test
    fun errorDialogShowsTitleAndMessageAndClosesOnTheCloseButton() {
        StatusDialogHelper.showStatusDialog(RuntimeEnvironment.getApplication(), "Sign-in failed", "Try again later.", StatusType.Error)

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Sign-in failed", dialog.findViewById<TextView>(R.id.message_dialog_title)!!.text.toString())
        assertEquals("Try again later.", dialog.findViewById<TextView>(R.id.message_dialog_text)!!.text.toString())
        dialog.findViewById<ImageView>(R.id.message_dialog_close)!!.performClick()
        assertFalse(dialog.isShowing)
    }
}
