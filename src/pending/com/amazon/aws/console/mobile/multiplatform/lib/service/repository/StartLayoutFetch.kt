/*
 * Starts fetchLayout as an async coroutine in the caller's scope and returns the Deferred, so
 * callers can await the layout later.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * start the layout fetch async operation
 */
internal fun startLayoutFetch(
    scope: CoroutineScope,
    repository: ServicePageRepository,
    layoutDeferred: Deferred<String?>?
): Deferred<String?>? {
    return scope.async() {
        fetchLayout(repository)
    }
}
