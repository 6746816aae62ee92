/*
 * Shows a long toast with the alternate sign-in flow text over the given login activity.
 */
package com.amazon.aws.console.mobile.ui

import android.widget.Toast
import com.amazon.aws.console.mobile.R

internal class HandleIntentAlternateToast(private val activity: LoginActivity) {
    suspend operator fun invoke()  {
        Toast.makeText(activity, R.string.alternate_sign_in_flow, Toast.LENGTH_LONG).show()
    }
}
