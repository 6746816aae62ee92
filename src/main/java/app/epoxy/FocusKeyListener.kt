package app.epoxy

import android.view.KeyEvent
import android.view.View

class FocusKeyListener(val view: SeparatorView) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Acts only for the view it was made for, and only while that view holds focus.
        if (v == view && view.hasFocus()) {
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> return view.focusSearch(View.FOCUS_UP)?.requestFocus() == true
                KeyEvent.KEYCODE_DPAD_DOWN -> return view.focusSearch(View.FOCUS_DOWN)?.requestFocus() == true
            }
        }
        // Returning false lets key events not handled here continue to default handling.
        return false
    }
}
