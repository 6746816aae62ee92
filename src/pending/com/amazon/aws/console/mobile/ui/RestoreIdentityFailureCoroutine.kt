/*
 * Handles a failed identity restore: it creates an UnexpectedBehaviorException, passes it to
 * wd.a_2.a.c, and then shows a long toast to the user.
 */
package com.amazon.aws.console.mobile.ui

import android.widget.Toast
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.core.UnexpectedBehaviorException
import kotlinx.coroutines.CoroutineScope

class RestoreIdentityFailureCoroutine(
    private val activity: LegacyLoginActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        wd.a_2.a.c(UnexpectedBehaviorException("Unable to restore identity"))
        // A Toast needs a Looper thread, so the scope that runs this should use a dispatcher such
        // as Main.
        Toast.makeText(activity, R.string.identity_restore_failure, Toast.LENGTH_LONG).show()
    }
}
