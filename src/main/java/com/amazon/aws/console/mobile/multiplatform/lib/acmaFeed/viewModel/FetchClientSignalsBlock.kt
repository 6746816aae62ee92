package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.ClientSignal
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Launches one coroutine per category retriever to concurrently fetch [ClientSignal]s.
 * Non-empty results are collected into the shared [collected] list (guarded by [collectedMutex]).
 */
internal fun FeedViewModel.fetchClientSignalsBlock(
    viewModelScope: CoroutineScope,
    credentials: ACMACredentials,
    region: String,
    collectedMutex: Mutex,
    collected: MutableList<ClientSignal>
) {
    // Each retriever gets its own coroutine, so this returns before any fetch finishes; callers
    // must wait on the scope's jobs before reading collected.
    categoryRetrievers.forEach { retriever ->
        viewModelScope.launch {
            // retrieveCategory is called here, not retrieveSignals, so whatever wraps the
            // retriever call applies to each category.
            val signals = retrieveCategory(retriever, credentials, region)
            if (signals.isNotEmpty()) {
                // Additions arrive in completion order, not retriever order, and the lock keeps
                // concurrent addAll calls from interleaving on the shared list.
                collectedMutex.withLock { collected.addAll(signals) }
            }
        }
    }
}
