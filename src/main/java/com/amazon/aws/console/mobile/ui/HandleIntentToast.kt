/*
 * Shows a long toast with the intent-handling error text over the given login activity.
 */
package com.amazon.aws.console.mobile.ui

import android.widget.Toast
import com.amazon.aws.console.mobile.R

internal class HandleIntentToast(private val activity: LoginActivity) {
    suspend operator fun invoke()  {
        Toast.makeText(activity, R.string.err_intent_handle, Toast.LENGTH_LONG).show()
    }
}
