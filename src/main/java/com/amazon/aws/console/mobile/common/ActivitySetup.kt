package com.amazon.aws.console.mobile.common

import android.app.Activity
import android.view.WindowManager

/** Window settings the sign-in screens share. */
object ActivitySetup {
    /** Forms resize above the soft keyboard instead of being covered by it. */
    fun configure(activity: Activity) {
        activity.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
