package app.epoxy

import android.view.KeyEvent
import android.view.View

class FocusKeyListener(val view: SeparatorView) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Acts only for the view it was made for, and only while that view holds focus.
        if (v == view && view.hasFocus()) {
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> view.focusSearch(View.FOCUS_UP)?.requestFocus()
                KeyEvent.KEYCODE_DPAD_DOWN -> view.focusSearch(View.FOCUS_DOWN)?.requestFocus()
            }
        }
        // Returning false lets the key event continue to default handling after focus moves.
        return false
    }
}
