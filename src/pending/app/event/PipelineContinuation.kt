/*
 * Runs several small suspend bodies for an HTTP-style request pipeline and for state and flow
 * callbacks, choosing the body by caseId. Each instance works both as a factory and as a state
 * machine. invoke copies the captured payload or subject into a fresh instance with the same
 * caseId, binds the call arguments into subject and payload, and starts it through invokeSuspend.
 * invokeSuspend runs its case up to its suspending call, records the resume point in label, and
 * returns the suspension marker. When the call completes, invokeSuspend is entered again and
 * continues from that label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.event

import androidx.lifecycle.ErrorForwardingBlock
import app.auth3.SignInState
import app.call.ClientCall
import app.callbacks.StateCallback
import app.client.ClientHost
import app.content.OutgoingBody
import app.content.TextBody
import app.contenttype.DefaultContentTypes
import app.coroutines.CoroutineBuilders
import app.coroutines.JobKey
import app.events.EventBus
import app.eventtypes.EventTypes
import app.factory.MainDispatcherHolder
import app.flow.ValueCollector
import app.holders.StateHolder
import app.message.MessageHeaders
import app.signin4.Logger2
import app.outcomes.Outcomes
import app.pipeline.PipelineScope
import app.refs.StateRef
import app.request.RequestBuilder
import app.request.RequestKeys
import app.response.ResponseEnvelope
import app.state.StateSource
import app.status.Status
import app.status.StatusDefaults
import app.streams.StreamAdapter
import app.transform.ByteArrayBody
import app.transform.ChannelBody
import app.transform.TransformLog
import io.ktor.utils.io.ByteReadChannel
import java.io.InputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

/**
 * Several three-argument suspend lambdas merged into one class; [caseId] selects which body runs.
 */
class PipelineContinuation : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {

    /**
     * Fixed at construction and copied into every instance that invoke creates, so a started body
     * always runs the same case as its factory.
     */
    val caseId: Int

    /**
     * Three-argument form that stores the source in subject and the callback in payload before the
     * body starts; cases 2 and 4 build their running instance this way.
     */
    constructor(source: StateSource, callback: StateCallback, completion: Continuation<Any?>?, caseId: Int) : super(3, completion) {
        this.caseId = caseId;
        this.subject = source;
        this.payload = callback;
    }

    /**
     * Lets the caller give the arity; invoke uses it with 3 for cases 3, 7 and the fallback case,
     * then fills subject and payload itself.
     */
    constructor(arity: Int, completion: Continuation<Any?>?, caseId: Int) : super(arity, completion) {
        this.caseId = caseId;
    }

    /**
     * Stores only the captured value in payload, so subject stays null until invoke sets it.
     */
    constructor(param: Any?, completion: Continuation<Any?>?, caseId: Int) : super(3, completion) {
        this.caseId = caseId;
        this.payload = param;
    }

    /**
     * Per-case slot for the captured or passed value, such as a block, callback, request body or
     * response envelope; invokeSuspend casts it to the type its case expects.
     */
    var payload : Any? = null

    /**
     * Per-case slot for the pipeline scope, state source, collector or exception. Some cases set
     * it to null before suspending, and case 1 stores the scope here again so it is still
     * available after the resume.
     */
    var subject : Any? = null

    /**
     * Resume point: 0 means not started, and 1 means resumed after the first suspending call. In
     * case 1, 2 means resumed after proceedWith. Any other value makes invokeSuspend throw.
     */
    var label : Int = 0;

    /**
     * Never runs the body on this instance. It always builds a new one, so the captured values
     * stay unchanged and one factory can be invoked many times.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when(caseId) {
            0 -> { val p1_cast = p1 as PipelineScope;
                   val p3_cast = p3 as Continuation<Any?>;
                   // The captured two-argument block travels as payload, and the scope becomes
                   // subject.
                   val self = PipelineContinuation(payload as Function2<*, *, *>, p3_cast, 0); self.subject = p1_cast;
                   return self.invokeSuspend(Result.success(Unit)) }
            // The captured five-argument transformer travels as payload. p2 is ignored here
            // because case 1 reads the body from the scope itself.
            1 -> { val p1_cast = p1 as PipelineScope;
                   val p3_cast = p3 as Continuation<Any?>;
                   val self = PipelineContinuation(payload as Function5<*, *, *, *, *, *>, p3_cast, 1); self.subject = p1_cast;
                   return self.invokeSuspend(Result.success(Unit)) }
            2 -> { val p3_cast = p3 as Continuation<Any?>;
                   // p1 and p2 are ignored. The new instance reuses this factory's own subject and
                   // payload.
                   var self = PipelineContinuation(subject as StateHolder, payload as StateCallback, p3_cast, 2);
                   return self.invokeSuspend(Result.success(Unit)) }
            3 -> { val p1_cast = p1 as ValueCollector;
                   val p2_cast = p2 as Array<*>;
                   val p3_cast = p3 as Continuation<Any?>;
                   // A flow-combine style body: the collector goes to subject, and the array of
                   // latest values goes to payload.
                   var self = PipelineContinuation(3, p3_cast, 3); self.subject = p1_cast; self.payload = p2_cast;
                   return self.invokeSuspend(Result.success(Unit)) }
            4 -> { val p3_cast = p3 as Continuation<Any?>;
                   var self = PipelineContinuation(subject as StateRef, payload as StateCallback, p3_cast, 4);
                   return self.invokeSuspend(Result.success(Unit)) }
            // p1 is ignored. Only the thrown exception (p2) and the captured sign-in state reach
            // the body.
            5 -> { val p2_cast = p2 as Throwable;
                   val p3_cast = p3 as Continuation<Any?>;
                   var self = PipelineContinuation(payload as SignInState, p3_cast, 5);
                   self.subject = p2_cast;
                   return self.invokeSuspend(Result.success(Unit)) }
            6 -> { val p1_cast = p1 as PipelineScope;
                   val p3_cast = p3 as Continuation<Any?>;
                   // The captured client host is kept so the failure path can reach its monitor.
                   var self = PipelineContinuation(payload as ClientHost, p3_cast, 6);
                   self.subject = p1_cast; return self.invokeSuspend(Result.success(Unit)) }
            7 -> { val p1_cast = p1 as PipelineScope;
                   val p3_cast = p3 as Continuation<Any?>;
                   var self = PipelineContinuation(3, p3_cast, 7);
                   // p2 is the raw request body and is kept uncast, because case 7 checks its
                   // runtime type itself.
                   self.subject = p1_cast; self.payload = p2;
                   return self.invokeSuspend(Result.success(Unit)) }
            else -> { val p1_cast = p1 as PipelineScope;
                      // Any caseId not matched above ends here, and the new instance is given
                      // caseId 8 so that invokeSuspend takes its fallback branch too.
                      val p2_cast = p2 as ResponseEnvelope;
                      val p3_cast = p3 as Continuation<Any?>;
                      var self = PipelineContinuation(3, p3_cast, 8);
                      self.subject = p1_cast; self.payload = p2_cast;
                      return self.invokeSuspend(Result.success(Unit)) }
        }
    }

    /**
     * Each branch follows the same pattern. At label 0 it rethrows an incoming failure, runs to a
     * suspending call, sets label first, and returns the marker if that call suspended. A later
     * resume checks the result and finishes.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A suspending call returns this marker when it has paused. Returning it here tells the
        // caller to wait for a later resume.
        val boolean = CoroutineSingletons.COROUTINE_SUSPENDED;
        when(caseId) {
            // Hands the pipeline context to a two-argument suspend block.
            0 -> { if (label == 0) { result.throwOnFailure();
                                     val scope = subject as PipelineScope
                                     val block = payload as Function2<Any?, Any?, Any?>
                                     label = 1;
                                     // Whatever the block returns is dropped, and the case always
                                     // finishes with Unit.
                                     if (block.invoke(scope.context, this) === boolean) return boolean }
                   else if (label == 1) { result.throwOnFailure() }
                   else { Logger2.throwIllegalState("call to 'resume' before 'invoke' with coroutine"); return null };
                   return Unit }
            // Lets a body transformer replace the request body; proceeds with its result when there is one.
            1 -> { val scope: PipelineScope
                   // Read before the label check, so that on a resume at label 1 it holds the
                   // transformer's result instead of the value computed at label 0.
                   var value: Any? = result.getOrNull()
                   if (label == 0) { result.throwOnFailure(); scope = subject as PipelineScope
                                     val transform = payload as Function5<Any?, Any?, Any?, Any?, Any?, Any?>
                                     val context = BodyTransformContext()
                                     val request = scope.context
                                     val body = scope.subject()
                                     // The transformer receives the request context, the current
                                     // body and the body type stored in the request attributes.
                                     val bodyType = (scope.context as RequestBuilder).attributes.get(RequestKeys.bodyType)
                                     subject = scope
                                     label = 1;
                                     value = transform.invoke(context, request, body, bodyType, this)
                                     if (value === boolean) return boolean }
                   else if (label == 1) { scope = subject as PipelineScope; result.throwOnFailure() }
                   else if (label == 2) { result.throwOnFailure(); return Unit }
                   else { Logger2.throwIllegalState("call to 'resume' before 'invoke' with coroutine"); return null };
                   // Example: if the transformer returns null, nothing proceeds and the pipeline
                   // keeps its current subject. If it returns content, the pipeline proceeds with
                   // that content.
                   val content = value as OutgoingBody?
                   if (content != null) { subject = null
                                          // Label 2 marks the resume after proceedWith, which
                                          // returns Unit without running the transformer again.
                                          label = 2;
                                          if (scope.proceedWith(content, this) === boolean) return boolean }
                   return Unit }
            // Passes the holder's current value to the callback once and completes after the
            // callback does.
            2 -> { if (label == 0) { result.throwOnFailure();
                                     val value = (subject as StateHolder).value
                                     val callback = payload as StateCallback
                                     label = 1;
                                     if (callback.invoke(value, this) === boolean) return boolean }
                   else if (label == 1) { result.throwOnFailure() }
                   else { Logger2.throwIllegalState("call to 'resume' before 'invoke' with coroutine"); return null };
                   return Unit }
            // Emits the first status that differs from the default one, or the default when all match it.
            3 -> { if (label == 0) { result.throwOnFailure();
                                     val collector = subject as ValueCollector
                                     val statuses = payload as Array<Status>
                                     // Example: [none, A, B] emits A. Both [none, none] and an
                                     // empty array emit none.
                                     var selected: Status? = null
                                     for (status in statuses) {
                                         if (status != StatusDefaults.none) { selected = status; break }
                                     }
                                     label = 1;
                                     if (collector.emit(selected ?: StatusDefaults.none, this) === boolean) return boolean }
                   else if (label == 1) { result.throwOnFailure() }
                   else { Logger2.throwIllegalState("call to 'resume' before 'invoke' with coroutine"); return null };
                   return Unit }
            // Same flow as case 2, but it reads the value from a StateRef.
            4 -> { if (label == 0) { result.throwOnFailure();
                                     val value = (subject as StateRef).value
                                     val callback = payload as StateCallback
                                     label = 1;
                                     if (callback.invoke(value, this) === boolean) return boolean }
                   else if (label == 1) { result.throwOnFailure() }
                   else { Logger2.throwIllegalState("call to 'resume' before 'invoke' with coroutine"); return null };
                   return Unit }
            // Delivers the caught exception on the main dispatcher.
            5 -> { val exception: Throwable? = subject as Throwable?
                   if (label == 0) { result.throwOnFailure();
                                     val block = ErrorForwardingBlock(payload as SignInState, exception, null, 27)
                                     // Cleared before suspending, so this instance no longer holds
                                     // the exception while it waits on the main dispatcher.
                                     subject = null
                                     label = 1;
                                     // Suspends until the block has run on the main dispatcher,
                                     // then completes with Unit.
                                     if (CoroutineBuilders.switchContext(MainDispatcherHolder.dispatcher, block, this) === boolean) return boolean }
                   else if (label == 1) { result.throwOnFailure() }
                   else { Logger2.throwIllegalState("call to 'resume' before 'invoke' with coroutine"); return null };
                   return Unit }
            // Proceeds with the pipeline and raises a failure event on the client's monitor when that throws.
            6 -> { val scope: PipelineScope
                   if (label == 0) { result.throwOnFailure(); scope = subject as PipelineScope }
                   else if (label == 1) { scope = subject as PipelineScope }
                   else { Logger2.throwIllegalState("call to 'resume' before 'invoke' with coroutine"); return null };
                   // Both the first proceed and the rethrow on resume sit inside the try. A
                   // failure therefore reaches the catch whether it was thrown straight away or
                   // delivered later.
                   try {
                       if (label == 0) { subject = scope
                                         label = 1;
                                         if (scope.proceed(this) === boolean) return boolean }
                       else { result.throwOnFailure() }
                       return Unit
                   } catch (e: Throwable) {
                       val monitor = (payload as ClientHost).monitor
                       (scope.context as ClientCall).request()
                       // Raises the failed event on the host monitor's event bus before the
                       // original exception is rethrown unchanged.
                       Outcomes.consume((monitor.events as EventBus).raise(EventTypes.failed))
                       throw e
                   } }
            // Turns a raw request body into outgoing content and proceeds with it.
            7 -> { if (label == 0) { result.throwOnFailure();
                                     val scope = subject as PipelineScope
                                     val body = payload
                                     val request = scope.context as RequestBuilder
                                     if (request.headers.get("Accept") == null) {
                                         request.headers.append("Accept", "*/*")
                                     }
                                     val contentType = MessageHeaders.contentTypeOf(request)
                                     // Example: a String body with no content type becomes
                                     // text/plain TextBody. ByteArray and channel bodies keep
                                     // whatever type the request gives, and unrecognised types
                                     // give null.
                                     val content: OutgoingBody? = if (body is String) {
                                         TextBody(body, contentType ?: DefaultContentTypes.textPlain)
                                     } else if (body is ByteArray) {
                                         ByteArrayBody(contentType, body)
                                     } else if (body is ByteReadChannel) {
                                         ChannelBody(scope, contentType, body)
                                     } else if (body is OutgoingBody) {
                                         body
                                     } else if (body is InputStream) {
                                         ChannelBody(request, contentType, body)
                                     } else {
                                         null
                                     }
                                     // Proceeds only when the content reports a type. Null
                                     // content, or content without a type, ends the case with Unit
                                     // and leaves the pipeline subject unchanged.
                                     if (content?.contentType() != null) {
                                         (request.headers.values as MutableMap<String, Any?>).remove("Content-Type")
                                         // body is non-null here, because a non-null content only
                                         // comes from one of the typed branches above.
                                         TransformLog.logger.log("Transformed with default transformers request body for " + request.url
                                                 + " from " + body!!::class)
                                         subject = null
                                         label = 1;
                                         if (scope.proceedWith(content, this) === boolean) return boolean
                                     } }
                   else if (label == 1) { result.throwOnFailure() }
                   else { Logger2.throwIllegalState("call to 'resume' before 'invoke' with coroutine"); return null };
                   return Unit }
            // Wraps a channel response body into an input stream when an InputStream is expected.
            else -> { if (label == 0) { result.throwOnFailure();
                                        val scope = subject as PipelineScope
                                        val response = payload as ResponseEnvelope
                                        val typeInfo = response.typeInfo
                                        val body = response.body
                                        // Acts only on a channel body when the caller asked for an
                                        // InputStream. Every other response ends with Unit and is
                                        // not replaced.
                                        if (body is ByteReadChannel && typeInfo.type == InputStream::class) {
                                            (scope.context as ClientCall).coroutineContext.get(JobKey.instance)
                                            val stream = StreamAdapter(0, body)
                                            val wrapped = StreamAdapter(4, stream)
                                            // The new envelope keeps the original type info, so
                                            // later stages still see the InputStream request.
                                            val replacement = ResponseEnvelope(typeInfo, wrapped)
                                            subject = null
                                            label = 1;
                                            // The adapted body replaces the response for the rest
                                            // of the pipeline, and on resume the case simply
                                            // returns Unit.
                                            if (scope.proceedWith(replacement, this) === boolean) return boolean
                                        } }
                      else if (label == 1) { result.throwOnFailure() }
                      else { Logger2.throwIllegalState("call to 'resume' before 'invoke' with coroutine"); return null };
                      return Unit }
        }
    }
}
