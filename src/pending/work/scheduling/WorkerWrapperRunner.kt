package work.scheduling

import androidx.work.impl.WorkerStoppedException
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

// Runs the worker of a WorkerWrapper and stores the outcome in one database transaction
class WorkerWrapperRunner(
  private val wrapper: WorkerWrapper,
) {
  // Runs the worker and returns its resolution
  suspend fun runFirst(): Any? = WorkerWrapper.runWorker(wrapper)

  // Runs the worker on the wrapper's own context; a stop, a cancellation or an unexpected
  // error becomes a resolution instead of being thrown
  suspend fun runSecond(): Any {
    val res: Resolution =
      try {
        // A result that is not a Resolution fails the cast and falls into the Throwable branch.
        withContext(wrapper.workerContext) { runFirst() } as Resolution
      } catch (e: WorkerStoppedException) {
        // Caught first so the stop keeps e.a in its resolution.
        StoppedResolution(e.a)
      } catch (ce: CancellationException) {
        // Cancellation is turned into a fallback without logging.
        FallbackResolution()
      } catch (t: Throwable) {
        val tag = WorkerWrapperLog.TAG
        f9.w_2.d().c(tag, "Unexpected error in WorkerWrapper", t)
        FallbackResolution()
      }
    // The resolution is stored in a single transaction.
    return wrapper.workDatabase.runInTransaction(com.google.firebase.messaging.g_2(1, res, wrapper))
  }
}
