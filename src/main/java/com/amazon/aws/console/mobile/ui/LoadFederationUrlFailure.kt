/*
 * Logs an UnexpectedBehaviorException through Timber, then shows a long toast from a string
 * resource over the login activity.
 */
package com.amazon.aws.console.mobile.ui

import android.widget.Toast
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.core.UnexpectedBehaviorException
import timber.log.Timber

internal  class LoadFederationUrlFailure
    (
    private val activity: LoginActivity
)  {
    suspend operator fun invoke()  {
        // The exception is only logged and never thrown.
        Timber.e(UnexpectedBehaviorException("Unable to restore identity"))
        Toast.makeText(activity,R.string.err_saving_Identity_preferences, Toast.LENGTH_LONG).show()
    }
}
