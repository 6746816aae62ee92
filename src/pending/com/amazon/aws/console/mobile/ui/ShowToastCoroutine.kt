/*
 * Suspend lambda that shows the R.string.sorry message as a long toast over the login activity;
 * run it on a Looper-backed dispatcher such as Main.
 */
package com.amazon.aws.console.mobile.ui

import android.widget.Toast
import com.amazon.aws.console.mobile.R
import kotlinx.coroutines.CoroutineScope

class ShowToastCoroutine(
    private val activity: LegacyLoginActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        Toast.makeText(activity, R.string.sorry, Toast.LENGTH_LONG).show()
}
