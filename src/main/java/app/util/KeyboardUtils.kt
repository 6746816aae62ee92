package app.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

object KeyboardUtils {
    /** Hides the soft keyboard from the window of the activity's focused view, if it shows. */
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        val view = activity.currentFocus ?: View(activity)
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Collects [flow] into [action] while the fragment's view is at least started; collection
     * stops with the view and starts again when it comes back. A value the restarted collection
     * hands first that is the one [action] last had (a state flow's kept value) is not handed again.
     */
    @JvmStatic
    fun <T> observe(fragment: Fragment, flow: Flow<T>, action: suspend (T) -> Unit) {
        val owner = fragment.viewLifecycleOwner
        owner.lifecycleScope.launch {
            var last: Any? = Any()
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                var first = true
                flow.collect {
                    if (!first || it !== last) { last = it; action(it) }
                    first = false
                }
            }
        }
    }
}
