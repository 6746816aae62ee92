/*
 * Runs one of four suspended continuations chosen by kind, casting data, first and second to types
 * that depend on that kind. Kind 0 runs a main-thread step, 1 scrolls an item source to a month
 * page, 2 forwards one flow into a shared channel, and any other kind runs a block under a task
 * gate.
 */
package app.navigation

import calendar.MonthSelection
import host.StepHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import app.lazy.layout.ItemSource
import runner.TaskRunner
import steps.MainThreadStep
import java.util.concurrent.atomic.AtomicInteger

internal class SignInContinuation(
    private val kind: Int,
    private val index: Int,
    private val data: Any?,
    private val first: Any?,
    private val second: Any?,
) {
    suspend fun run(scope: CoroutineScope): Any {
        return when (kind) {
            0 -> {
                withContext(
                    Dispatchers.Main,
                    MainThreadStep(data as StepHost, index, first as StepPayload, second as kotlin.jvm.internal.x_2, null)
                )
                Unit
            }
            1 -> {
                // Twelve pages per year, months are 1-based
                val startIndex = (index - (first as IntRange).first) * 12 + (second as MonthSelection).month - 1
                ItemSource.scrollTo(data as ItemSource, startIndex)
                Unit
            }
            2 -> {
                val counter = first as AtomicInteger
                val channel = second as Channel<Any?>
                // The finally block runs on completion, failure or cancellation, so the counter is
                // decremented even when collect throws.
                try {
                    val flows = data as Array<Flow<Any?>>
                    flows[index].collect(ut.l(channel, index, 0))
                } finally {
                    // The last finished flow closes the shared channel
                    if (counter.decrementAndGet() == 0) {
                        channel.close(null)
                    }
                }
                Unit
            }
            else -> {
                val gate = (first as TaskRunner).gate
                val job = scope.coroutineContext[Job]
                    ?: error("Internal error. coroutineScope should've created a job.")

                // When the gate refuses, the block is skipped and Unit is returned; release runs
                // only after a successful acquire.
                val acquired = gate.acquire(index, job)
                if (!acquired) {
                    return Unit
                }
                try {
                    (second as suspend () -> Any?).invoke()
                } finally {
                    gate.release(job)
                }
                Unit
            }

        }

    }
}
