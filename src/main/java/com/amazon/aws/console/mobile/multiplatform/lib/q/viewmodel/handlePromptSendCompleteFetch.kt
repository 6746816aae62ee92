package com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel

/**
 * Clears the in-flight flag once the response has finished.
 */
internal fun ObnoDorViewModel.handlePromptSendCompleteFetch() {
    // Resets the flag before notifying, so listeners observe it already false.
    isFetchingResponse.value = false
    onFetchStateChanged(false)
}
