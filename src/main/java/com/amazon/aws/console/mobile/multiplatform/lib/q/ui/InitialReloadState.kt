package com.amazon.aws.console.mobile.multiplatform.lib.q.ui

import androidx.compose.runtime.MutableState

/**
 * Whether the chat page's first load of the stored conversation has finished (the state the chat
 * page keeps for it).
 */
internal fun isInitialReloadComplete(initialReloadComplete: MutableState<Boolean>): Boolean =
    initialReloadComplete.value

internal fun setInitialReloadComplete(initialReloadComplete: MutableState<Boolean>, complete: Boolean) {
    initialReloadComplete.value = complete
}
