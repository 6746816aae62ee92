package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels

import kotlinx.coroutines.delay

// Shows the slow-load snackbar once loading has taken longer than five seconds.
internal suspend fun ResourcesViewModel.awaitSlowLoad() {
    // Cancelling the calling coroutine before five seconds pass means the snackbar never shows.
    delay(5000L)
    _showSlowLoadSnackbar.value = true
}
