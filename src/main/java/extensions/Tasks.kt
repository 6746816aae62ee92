package extensions

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Work launched by [launchTask]: [onComplete] runs on the main thread after the work ended
 * normally, [onFinished] after it ended in any way. Both are read when the work ends, so they
 * may be set after the task was made, before [start].
 */
class Task internal constructor() {
    internal lateinit var job: Job

    var onComplete: (() -> Unit)? = null

    var onFinished: (() -> Unit)? = null

    /** Starts the work now; a task nobody starts starts once the caller's current main-thread work is done. */
    fun start() {
        job.start()
    }
}

/**
 * Runs [block] on [dispatcher] in this scope (a fragment's scope ends its tasks with it).
 */
fun CoroutineScope.launchTask(dispatcher: CoroutineDispatcher, block: suspend CoroutineScope.() -> Unit): Task {
    val task = Task()
    task.job = launch(dispatcher, CoroutineStart.LAZY) {
        try {
            block()
            withContext(Dispatchers.Main) { task.onComplete?.invoke() }
        } finally {
            withContext(NonCancellable + Dispatchers.Main) { task.onFinished?.invoke() }
        }
    }
    launch(Dispatchers.Main) { task.job.start() }
    return task
}
