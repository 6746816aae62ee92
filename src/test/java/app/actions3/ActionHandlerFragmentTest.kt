package app.actions3

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import app.ui2.ToolbarActivity
import app.list.Request
import com.amazon.aws.console.mobile.miroza_aws.actions.Confirmation
import com.amazon.aws.console.mobile.miroza_aws.actions.RequestHttpAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The plain toolbar host the app's fragments attach to. */
class Host : ToolbarActivity()

/** A page's HTTP action that asks for confirmation waits in a dialog; dismissing it drops the action unsent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActionHandlerFragmentTest {
    @Test
    fun anActionNeedingConfirmationWaitsForTheDialog() {
        val controller = Robolectric.buildActivity(Host::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val fragment = ActionHandlerFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val action = RequestHttpAction(
            Request("https://console.example/stop", "POST", emptyMap()),
            Confirmation("Stop instance?", "The instance stops.", "Stop"),
            null, false, false, null, null,
        )
        fragment.onActionTriggered(action, null, null)
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = fragment.confirmationDialog!!
        assertTrue(dialog.isShowing)
        assertSame(action, fragment.pendingAction)
        assertEquals("The instance stops.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("Stop", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(fragment.pendingAction)
        assertNull(fragment.confirmationDialog)

        controller.pause().stop().destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }
}
