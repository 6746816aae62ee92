package extensions

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Work launched by [launchTask]: [onComplete] runs on the main thread after the work ended
 * normally, [onFinished] after it ended in any way. Both are read on the main thread when the work
 * ends, so a main-thread caller may set them after the task was made, in the same turn.
 */
class Task internal constructor() {
    internal lateinit var job: Job

    var onComplete: (() -> Unit)? = null

    var onFinished: (() -> Unit)? = null

    /** The work is already started by [launchTask]; this does nothing more. */
    fun start() {
        job.start()
    }
}

/**
 * Runs [block] on [dispatcher] in this scope (a fragment's scope ends its tasks with it).
 */
fun CoroutineScope.launchTask(dispatcher: CoroutineDispatcher, block: suspend CoroutineScope.() -> Unit): Task {
    val task = Task()
    task.job = launch(dispatcher) {
        try {
            block()
            withContext(Dispatchers.Main) { task.onComplete?.invoke() }
        } finally {
            withContext(NonCancellable + Dispatchers.Main) { task.onFinished?.invoke() }
        }
    }
    return task
}
