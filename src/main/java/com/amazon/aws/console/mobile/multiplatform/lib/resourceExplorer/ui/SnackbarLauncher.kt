/*
 * Launches a new coroutine on each call so the suspending snackbar display never blocks the
 * caller, filling the localized cross-account message with the given account id and offering a
 * localized OK action.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Shows the cross-account message for the given account id until dismissed. */
class SnackbarLauncher(
    private val coroutineScope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) : Function1<String, Unit> {
    override fun invoke(accountId: String) {
        coroutineScope.launch {
            // replace swaps every occurrence of %s, not just the first, for accountId; this
            // coroutine stays suspended while the snackbar is shown.
            snackbarHostState.showSnackbar(
                message = Strings.RESOURCE_EXPLORER_CROSS_ACCOUNT_MESSAGE.localized().replace("%s", accountId),
                actionLabel = Strings.ALARM_FILTERS_OK.localized(),
                duration = SnackbarDuration.Indefinite
            )
        }
    }
}
