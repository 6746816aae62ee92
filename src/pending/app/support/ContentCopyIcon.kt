/*
 * Runs a request on the engine's context under a child task of the request's executionJob, and
 * suspends until its result arrives. If the calling coroutine has its own task, completion
 * handlers are first registered in both directions, tying that task to the call task.
 */
package app.support

import app.async.MultiVariantHandler
import gr.RequestData
import app.bootstrap.MultiVariantSuspendLambda
import qt.ChildTask
import qt.CoroutineStarters
import app.codec2.Task
import qt.TaskKey
import qt.TaskSupport
import app.ui.style.ImageVector
import wq.CallContextElement
import wq.ClientEngine
import wq.EngineContexts
import kotlin.coroutines.coroutineContext

object ContentCopyIcon {

    private var cachedVector: ImageVector? = null

    @JvmStatic
    suspend fun launchInContext(engine: ClientEngine, requestData: RequestData): Any? {
        val callJob: TaskSupport = ChildTask(requestData.executionJob)
        // The same combined context is also wrapped in a CallContextElement and added to the
        // context the async body starts with.
        val callContext = engine.coroutineContext.plus(callJob).plus(EngineContexts.callCoroutine)
        // Link completion of the caller's job and the call job
        val userJob: Task? = coroutineContext[TaskKey.instance]
        if (userJob != null) {
            val handle = userJob.invokeOnCompletion(true, true, MultiVariantHandler(7, callJob))
            callJob.invokeOnCompletion(MultiVariantHandler(6, handle))
        }
        val deferred = CoroutineStarters.startAsync(
            engine,
            callContext.plus(CallContextElement(callContext)),
            MultiVariantSuspendLambda(engine, requestData, null, 27),
            2
        )
        return deferred.await()
    }
}
