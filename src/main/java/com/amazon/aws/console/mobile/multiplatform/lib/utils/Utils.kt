/*
 * Offers a per-key debounce timed by an injected AwsClock, plus a helper that launches a coroutine
 * on the IO scope from AWSObjectsKt and returns its Job so the caller can cancel it.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.utils

import com.amazon.aws.console.mobile.multiplatform.lib.q.objects.AWSObjectsKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class Utils : KoinComponent {
    private val awsClock: AwsClock by inject()
    val debounceLastCallTimeHashMap: MutableMap<Int, Long> = mutableMapOf()

    // Runs the action only if no call with the same key happened within timeoutMs.
    fun debounce(
        timeoutMs: Long = 1200,
        key: String,
        action: () -> Unit,
    ) {
        // An unseen key reads as 0; keys are stored by hashCode, so strings with equal hashes
        // share one timer.
        val lastCallTime = debounceLastCallTimeHashMap[key.hashCode()] ?: 0L
        // With the default 1200, a last call at 5000 and a current time of 6000, the gap of 1000
        // is under 1200, so the action is skipped.
        if (awsClock.elapsedRealtime() - lastCallTime < timeoutMs) {
            return
        }

        debounceLastCallTimeHashMap[key.hashCode()] = awsClock.elapsedRealtime()
        action()
    }

    fun launchInBackground(block: suspend CoroutineScope.() -> Unit): Job {
        return AWSObjectsKt.getScopeIO().launch(block = block)
    }
}
