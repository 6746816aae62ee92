package extensions

import android.app.Activity
import androidx.core.content.ContextCompat
import app.logging.LogFacade
import com.amazon.aws.console.mobile.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Runs [block] on the main thread as a [Task] of this scope; a failure of the block is logged,
 * not thrown.
 */
fun CoroutineScope.launchSafely(block: suspend CoroutineScope.() -> Unit): Task =
    launchTask(Dispatchers.Main) {
        try {
            block()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            LogFacade.log(e.message)
        }
    }

/** Runs once the task's work ended in any way ([Task.onFinished]). */
var Task.onCompletion: (() -> Unit)?
    get() = onFinished
    set(value) {
        onFinished = value
    }

/** Gives the activity's status bar the window background colour (full-screen dialogs). */
fun overrideStatusBarColor(activity: Activity) {
    activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.windowBackground)
}
