/*
 * Logs a debug line, then fetches the layout text for the repository's layout identifier from its
 * layout fetcher.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.repository

import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger

/**
 * fetch the layout via network API requests
 */
internal suspend fun fetchLayout(repository: ServicePageRepository): String {
    AppLogger.d(
        "",
        "Fetching layout ${repository.layoutIdentifier} from network"
    )
    return repository.layoutFetcher.fetchLayout(repository.layoutIdentifier)
}
