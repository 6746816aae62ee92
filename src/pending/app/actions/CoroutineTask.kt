/*
 * Packs many small suspend bodies into one SuspendLambda subclass: caseId picks which body
 * invokeSuspend runs, and label marks where a suspended body picks up again. The secondary
 * constructors place each body's inputs into the four generic slots arg1 to arg4. create rebuilds
 * a fresh task with the same slots for a new receiver and completion, and invoke then starts that
 * task. Before each call that may return COROUTINE_SUSPENDED, a body writes the locals it still
 * needs into spare arg slots and sets label, and the matching branch reads them back on resume.
 * The bodies show banners and messages, run blocks under a mutex or a lifecycle, classify text
 * selections, upload metrics, read stored secrets and ids, update a worker's foreground
 * notification, and write to a channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.actions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Rect
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.d_2
import androidx.fragment.app.c0
import androidx.lifecycle.a1_2
import androidx.lifecycle.i1_2
import androidx.lifecycle.o_2
import androidx.lifecycle.v_2
import androidx.lifecycle.w_2
import androidx.lifecycle.y0_2
import androidx.room.g1_2
import androidx.room.q0_2
import androidx.room.t0_2
import banner.BannerStyle
import cancellation.CancelFuture
import capture.ScrollCaptureHandler
import checks.Checks
import classifiers.ClassifierLambda
import classify.ClassifyLambda
import collect.CollectLambda
import collecting.CollectFlowLambda
import collections.LongKeyMap
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.MessageBannerType
import com.amazon.aws.console.mobile.miroza_aws.actions.CopyAction
import com.amazon.aws.console.mobile.miroza_aws.actions.TooltipAction
import com.amazon.aws.console.mobile.miroza_aws.components.CollapsibleSectionComponent
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.signin_native.ui.IdentitiesScreen
import com.amazon.aws.console.mobile.ui.MainActivity
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchMetricAlarmFragment
import com.amazon.aws.console.mobile.ui.resourceexplorer.ResourceExplorerTabFragment
import common.FutureAdapters
import common.MessageBanners
import components.ComponentScreen
import components.ErrorLambda
import conversions.RectConversions
import coroutines.CancellableCall
import coroutines.ChildJob
import coroutines.CoroutineCalls
import coroutines.Dispatcher
import coroutines.ExceptionHandlers
import coroutines.Scope
import dispatch.MainDispatchers
import dispatch.ThreadLocalElement
import events.MetricEvent
import events.SessionEvent
import feedback.FeedbackLoadLambda
import feedback.FeedbackViewModel
import flows.DataFlow
import flows.FlowOps
import foreground.ForegroundTags
import app.process.ForegroundUpdater
import futures.DirectExecutor
import futures.FutureState
import geometry.IntBounds
import gestures.GestureConfig
import gestures.GestureState
import identities.IdentitiesController
import input.ContextKeys
import input.PointerScope
import instructions.morph
import io.ktor.utils.io.m_2
import io.ktor.utils.io.u0_2
import launching.Continuations
import launching.Launchers
import layout.LayoutLambda
import layout.LayoutState
import listeners.ResumeListener
import loaders.DataLoader
import logging.Logger
import material.MessageDuration
import material.MessageHostState
import material.PromptState
import material.ShownMessageImpl
import material.ViewModelLambda
import metrics.MetricsUploader
import model.Component
import network.HttpClient
import ranges.ValueRange
import scheduling.Schedulers
import screens.MessageHostFragment
import selection.AnchorInfo
import selection.ClassifyRangeLambda
import selection.Selectable
import selection.Selection
import selection.SelectionController
import selection.SelectionUtils
import selection.TextClassifierHolder
import services.ServiceInfo
import services.ServiceViewModel
import sessionmodel.SessionKind
import sessionmodel.SessionOrigin
import sessionmodel.SessionRecord
import sessionwork.SaveSessionLambda
import shared.AnimatedValue
import shared.AnimationTarget
import shared.ForegroundUpdate
import shared.FrameStep
import shared.PointerLambda
import shared.TransitionSpec
import shared.ZeroCheck
import sharing.ActiveSession
import signin.SessionHolder
import snapshots.SnapshotLambda
import state.FrameClocks
import state.MutableValue
import storage.SecureStore
import support.Failures
import support.MetricsRecorder
import sync.AsyncMutex
import sync.AsyncMutexImpl
import text.TextState
import textrange.TextSpan
import work.WorkSpecData
import workers.NotificationInfo
import workers.WorkLogger
import workers.Worker
import workutil.WorkAwait
import java.util.Date
import java.util.UUID
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import javax.crypto.spec.GCMParameterSpec
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Thrown by a body whose label holds a value it has no branch for, so a resume in an unknown state
 * stops instead of rerunning earlier steps.
 */
private const val RESUME_ERROR = "call to 'resume' before 'invoke' with coroutine"

/**
 * Suspend block whose body is picked by [caseId]; [label] records where a suspended body resumes.
 */
class CoroutineTask private constructor(
    val caseId: Int,
    var arg1: Any?,
    var arg2: Any?,
    var arg3: Any?,
    val arg4: Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume point inside the chosen body. It is 0 on a fresh start and is set just before each
     * call that may suspend, so a resumed invokeSuspend jumps to the branch that reads that call's
     * result. Bodies reuse arg1 to arg4 to hold values that must survive the suspension.
     */
    var label = 0

    /**
     * Body 27: activity in arg1, state in arg2, flow in arg3 and block in arg4, all read back by
     * collectWhileActive.
     */
    constructor(
        activity: c0?,
        state: v_2?,
        flow: DataFlow?,
        block: ((Any?, Any?) -> Any?)?,
        completion: Continuation<Any?>?
    ) : this(27, activity, state, flow, block, completion)

    /**
     * Body 2: arg1 stays null here; create fills it with the receiver scope, which the body passes
     * on together with the lifecycle, state and block.
     */
    constructor(
        lifecycle: w_2?,
        state: v_2?,
        block: ((Any?, Any?) -> Any?)?,
        completion: Continuation<Any?>?
    ) : this(2, null, lifecycle, state, block, completion)

    /**
     * Body 1: the mutex goes to arg3 and the block to arg4, leaving arg1 and arg2 free to hold the
     * lock and the block across the acquire.
     */
    constructor(
        mutex: AsyncMutexImpl?,
        block: ((Any?, Any?) -> Any?)?,
        completion: Continuation<Any?>?
    ) : this(1, null, null, mutex, block, completion)

    /**
     * Body 28: the same slot layout as body 27, with a MainActivity in arg1.
     */
    constructor(
        activity: MainActivity?,
        state: v_2?,
        flow: DataFlow?,
        block: ((Any?, Any?) -> Any?)?,
        completion: Continuation<Any?>?
    ) : this(28, activity, state, flow, block, completion)

    /**
     * Body 8: the holder sits in arg3 and the classify block in arg4, while arg1 and arg2 later
     * carry the mutex and the holder across suspensions. Body 9 builds this form to classify on
     * the holder's work context.
     */
    constructor(
        holder: TextClassifierHolder?,
        block: ((Any?, Any?) -> Any?)?,
        completion: Continuation<Any?>?
    ) : this(8, null, null, holder, block, completion)

    /**
     * General form: the slots are filled in parameter order, with caseId last. A call whose fourth
     * argument is statically a String? resolves to the next overload instead, which puts that
     * string into arg2. The static types passed here therefore decide the slot layout.
     */
    constructor(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
        completion: Continuation<Any?>?,
        caseId: Int
    ) : this(caseId, arg1, arg2, arg3, arg4, completion)

    /**
     * Puts text into arg2 even though it is the fourth parameter. Bodies 17 and 18 pass their arg2
     * string last, so create returns it to arg2 unchanged.
     */
    constructor(
        arg1: Any?,
        arg3: Any?,
        arg4: Any?,
        text: String?,
        completion: Continuation<Any?>?,
        caseId: Int
    ) : this(caseId, arg1, text, arg3, arg4, completion)

    /**
     * Leaves arg1 null. Bodies 3 and 6 receive the receiver there from create, and the final body
     * uses arg1 to hold its ref across the load.
     */
    constructor(
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
        completion: Continuation<Any?>?,
        caseId: Int
    ) : this(caseId, null, arg2, arg3, arg4, completion)

    /**
     * Leaves arg2 and arg3 null as spare slots. Body 12 keeps the base URL, the payload and the
     * final URL there, and body 21 keeps the file name and the cipher text there.
     */
    constructor(
        arg1: Any?,
        arg4: Any?,
        completion: Continuation<Any?>?,
        caseId: Int
    ) : this(caseId, arg1, null, null, arg4, completion)

    /**
     * Body 16: componentId lands in arg2 and the action in arg3, an order that differs from the
     * parameters. create casts them back in parameter order.
     */
    constructor(
        screen: ComponentScreen?,
        action: CopyAction?,
        componentId: String?,
        component: Component?,
        completion: Continuation<Any?>?
    ) : this(16, screen, componentId, action, component, completion)

    /**
     * Body 22: only arg4 is filled here; arg1 and arg2 later carry the store and the new id across
     * the write in loadInstallationId.
     */
    constructor(
        store: SecureStore?,
        completion: Continuation<Any?>?
    ) : this(22, null, null, null, store, completion)

    /**
     * Body 5: the animated state goes to arg3 and the target to arg4. create adds the receiver
     * scope to arg2, and arg1 later holds the progress holder.
     */
    constructor(
        state: MutableValue?,
        target: AnimationTarget?,
        completion: Continuation<Any?>?
    ) : this(5, null, null, state, target, completion)

    /**
     * Body 15: componentId goes to arg2, the component to arg3 and the screen to arg4. arg1 later
     * holds the copied section across replaceComponent.
     */
    constructor(
        component: Component?,
        screen: ComponentScreen?,
        componentId: String?,
        completion: Continuation<Any?>?
    ) : this(15, null, componentId, component, screen, completion)

    /**
     * Body 11: the session factory sits in arg2, the shared reference in arg3 and the block in
     * arg4. create puts the receiver scope into arg1, which the body later reuses for the session.
     */
    constructor(
        factory: ((Any?) -> Any?)?,
        reference: AtomicReference<Any?>?,
        block: ((Any?, Any?) -> Any?)?,
        completion: Continuation<Any?>?
    ) : this(11, null, factory, reference, block, completion)

    /**
     * Body 13: the writer block goes to arg3 and the channel to arg4, and create puts the receiver
     * scope into arg2.
     */
    constructor(
        block: ((Any?, Any?) -> Any?)?,
        channel: m_2?,
        completion: Continuation<Any?>?
    ) : this(13, null, null, block, channel, completion)

    /**
     * Copies this task's slots into a new instance for the given completion, so the template can
     * be started many times without sharing label or spilled locals. Each branch casts the slots
     * back to the types of the overload it targets. A wrong cast can select another constructor
     * and shift values into other slots. Only bodies 2, 3, 5, 6, 11, 13 and 22 keep the receiver
     * value, each in the slot its body reads; every other body ignores it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val task: CoroutineTask = when (caseId) {
            0 -> CoroutineTask(
                arg1 as ResourceExplorerTabFragment?, arg2 as String?, arg3 as String?,
                arg4 as BannerStyle?, continuation, 0
            )
            // Only arg3 and arg4 are copied; arg1 and arg2 start null in the copy because they
            // only hold state during a run.
            1 -> CoroutineTask(arg3 as AsyncMutexImpl?, arg4 as ((Any?, Any?) -> Any?)?, continuation)
            2 -> CoroutineTask(arg2 as w_2?, arg3 as v_2?, arg4 as ((Any?, Any?) -> Any?)?, continuation)
                .also { it.arg1 = value }
            // Body 3 goes through the arg2-to-arg4 overload, then gets the receiver scope in arg1,
            // where the body reads the dispatcher from.
            3 -> CoroutineTask(arg2 as q0_2?, arg3 as CancellableCall?, arg4 as t0_2?, continuation, 3)
                .also { it.arg1 = value }
            4 -> CoroutineTask(
                arg1, arg2 as AnimatedValue?, arg3 as MutableValue?, arg4 as MutableValue?, continuation, 4
            )
            5 -> CoroutineTask(arg3 as MutableValue?, arg4 as AnimationTarget?, continuation)
                .also { it.arg2 = value }
            6 -> CoroutineTask(
                arg2 as ((Any?) -> Any?)?, arg3 as GestureState?, arg4 as GestureConfig?, continuation, 6
            ).also { it.arg1 = value }
            7 -> CoroutineTask(
                arg1 as MessageHostFragment?, arg2 as String?, arg3 as String?,
                arg4 as MessageBannerType?, continuation, 7
            )
            8 -> CoroutineTask(arg3 as TextClassifierHolder?, arg4 as ((Any?, Any?) -> Any?)?, continuation)
            9 -> CoroutineTask(
                arg1 as SelectionController?, arg2 as kotlin.jvm.internal.x_2?,
                arg3 as kotlin.jvm.internal.x_2?, arg4 as kotlin.jvm.internal.w_2?, continuation, 9
            )
            10 -> CoroutineTask(
                arg1 as MessageHostState?, arg2 as String?, arg3 as ServiceViewModel?,
                arg4 as ServiceInfo?, continuation, 10
            )
            11 -> CoroutineTask(
                arg2 as ((Any?) -> Any?)?, arg3 as AtomicReference<Any?>?,
                arg4 as ((Any?, Any?) -> Any?)?, continuation
            ).also { it.arg1 = value }
            // Body 12 keeps only the uploader and the event list; arg2 and arg3 start empty for
            // the URL parts.
            12 -> CoroutineTask(arg1 as MetricsUploader?, arg4 as List<*>?, continuation, 12)
            13 -> CoroutineTask(arg3 as ((Any?, Any?) -> Any?)?, arg4 as m_2?, continuation)
                .also { it.arg2 = value }
            14 -> CoroutineTask(
                arg1 as MainActivity?, arg2 as String?, arg3 as String?, arg4 as BannerStyle?, continuation, 14
            )
            // The arguments are reordered to the body-15 constructor's parameter order, which
            // writes them back to arg3, arg4 and arg2 unchanged.
            15 -> CoroutineTask(arg3 as Component?, arg4 as ComponentScreen?, arg2 as String?, continuation)
            16 -> CoroutineTask(
                arg1 as ComponentScreen?, arg3 as CopyAction?, arg2 as String?, arg4 as Component?, continuation
            )
            17 -> CoroutineTask(
                arg1 as Component?, arg3 as TooltipAction?, arg4 as ComponentScreen?,
                arg2 as String?, continuation, 17
            )
            // Because arg2 is passed last as a String?, this resolves to the text overload and the
            // string returns to arg2.
            18 -> CoroutineTask(
                arg1 as IdentitiesController?, arg3 as Identity?, arg4 as SessionHolder?,
                arg2 as String?, continuation, 18
            )
            19 -> CoroutineTask(
                arg1 as IdentitiesScreen?, arg2 as String?, arg3 as String?, arg4 as BannerStyle?, continuation, 19
            )
            20 -> CoroutineTask(
                arg1 as ScrollCaptureHandler?, arg2 as ScrollCaptureSession?, arg3 as Rect?,
                arg4 as Consumer<*>?, continuation, 20
            )
            21 -> CoroutineTask(arg1 as SecureStore?, arg4 as String?, continuation, 21)
            // Body 22 is rebuilt from the store alone, and the receiver is then placed in arg3.
            22 -> CoroutineTask(arg4 as SecureStore?, continuation).also { it.arg3 = value }
            23 -> CoroutineTask(
                arg1 as LayoutState?, arg2 as ((Any?) -> Any?)?, arg3 as TextState?,
                arg4 as ValueRange?, continuation, 23
            )
            24 -> CoroutineTask(
                arg1 as FeedbackViewModel?, arg2 as PromptState?, arg3 as (() -> Any?)?,
                arg4 as MutableValue?, continuation, 24
            )
            25 -> CoroutineTask(
                arg1 as Worker?, arg2 as WorkSpecData?, arg3 as ForegroundUpdater?, arg4 as Context?, continuation, 25
            )
            26 -> CoroutineTask(
                arg1 as CloudWatchMetricAlarmFragment?, arg2 as String?, arg3 as String?,
                arg4 as BannerStyle?, continuation, 26
            )
            27 -> CoroutineTask(
                arg1 as c0?, arg2 as v_2?, arg3 as DataFlow?, arg4 as ((Any?, Any?) -> Any?)?, continuation
            )
            28 -> CoroutineTask(
                arg1 as MainActivity?, arg2 as v_2?, arg3 as DataFlow?,
                arg4 as ((Any?, Any?) -> Any?)?, continuation
            )
            else -> CoroutineTask(
                arg2 as kotlin.jvm.internal.x_2?, arg3 as DataLoader?, arg4 as MutableValue?, continuation, 29
            )
        }
        return task as Continuation<Unit>
    }

    /**
     * p1 is the receiver and p2 the completion. A fresh task is built for every call and started
     * with a successful Unit result, so this instance only serves as a template. For bodies 5 and
     * 6 the caller receives COROUTINE_SUSPENDED whatever invokeSuspend returned.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val task = create(p1, p2 as Continuation<*>) as CoroutineTask
        return when (caseId) {
            // These bodies never complete normally.
            5, 6 -> {
                task.invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            else -> task.invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Dispatches on caseId. Inside each body, result carries the outcome of the call the previous
     * run suspended on, and result.getOrThrow() rethrows that call's failure into the body before
     * anything else runs.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            // The banner bodies 0, 7, 14, 19 and 26 set label 1 before MessageBanners.show but do
            // not check its return value. They return Unit in both branches, and label 1 only
            // rethrows a failure passed in.
            0 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The fragment's W() supplies the context the banner is shown in.
                        val context = (arg1 as ResourceExplorerTabFragment).W()
                        label = 1
                        MessageBanners.show(context, arg2 as String?, arg3 as String?, arg4 as BannerStyle?)
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return Unit
            }

            // Runs the block from arg4 under the mutex from arg3. Once the lock is held, every
            // path releases it once: after the block succeeds, after it fails, and after it
            // suspends and resumes at label 2.
            1 -> {
                val mutex: AsyncMutex
                val block: ((Any?, Any?) -> Any?)?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val lock = arg3 as AsyncMutexImpl
                        val action = arg4 as ((Any?, Any?) -> Any?)?
                        arg1 = lock
                        arg2 = action
                        label = 1
                        if (lock.acquire(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        mutex = lock
                        block = action
                    }
                    1 -> {
                        // Resuming after a suspended acquire: the lock and the block come back
                        // from arg1 and arg2. A failure thrown here is outside the try below, so
                        // no release happens for it.
                        block = arg2 as ((Any?, Any?) -> Any?)?
                        mutex = arg1 as AsyncMutex
                        result.getOrThrow()
                    }
                    2 -> {
                        val lock = arg1 as AsyncMutex
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            lock.release(null)
                            throw e
                        }
                        lock.release(null)
                        return Unit
                    }
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                try {
                    // The block is wrapped in y0_2 and run through coroutineScope, and the body
                    // waits for it.
                    val scoped = y0_2(block, null, 0)
                    arg1 = mutex
                    // arg2 is cleared because label 2 needs only the mutex.
                    arg2 = null
                    label = 2
                    if (CoroutineCalls.coroutineScope(scoped, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } catch (e: Throwable) {
                    mutex.release(null)
                    throw e
                }
                mutex.release(null)
                return Unit
            }

            // Builds a1_2 from the lifecycle in arg2, the state in arg3, the receiver scope in
            // arg1 and the block in arg4. It runs that on the immediate main dispatcher and waits
            // for it. The body's own result is Unit.
            2 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = arg1 as Scope?
                        val dispatcher = MainDispatchers.main.immediate
                        val block = a1_2(
                            arg2 as w_2?, arg3 as v_2?, scope, arg4 as ((Any?, Any?) -> Any?)?, null
                        )
                        label = 1
                        if (CoroutineCalls.withContext(dispatcher, block, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return Unit
            }

            // Runs the t0_2 block from arg4 in a context built from the receiver scope's
            // dispatcher, and then hands the block's value to the continuation stored in arg3.
            3 -> {
                val continuation: Continuation<Any?>
                val value: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val dispatcher = (arg1 as Scope).coroutineContext[ContinuationInterceptor] as Dispatcher
                        val database = arg2 as q0_2
                        // The context adds g1_2, built from the same dispatcher, plus a
                        // ThreadLocalElement that ties this combined context to the database's
                        // suspendingTransactionContext.
                        val transactionContext = dispatcher + g1_2(dispatcher)
                        val suspendingTransactionContext = database.suspendingTransactionContext
                        val context = transactionContext +
                            ThreadLocalElement(transactionContext, suspendingTransactionContext)
                        continuation = arg3 as Continuation<Any?>
                        // arg1 switches from holding the scope to holding the target continuation,
                        // because label 1 needs only that.
                        arg1 = continuation
                        label = 1
                        value = CoroutineCalls.withContext(context, arg4 as t0_2?, this)
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        continuation = arg1 as Continuation<Any?>
                        value = result.getOrThrow()
                    }
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                // The block's value goes to the stored continuation, and this task's caller sees
                // only Unit. If the block failed, getOrThrow above throws first and this call is
                // skipped.
                continuation.resumeWith(Result.success(value))
                return Unit
            }

            // Animates toward the target in arg1 with the spec currently held in arg3, then calls
            // the listener currently held in arg4 with the animated value. Example: with a target
            // of 1f and a targetState already at 1f, the body returns at once and the listener is
            // not called.
            4 -> {
                val value = arg1
                val animated = arg2 as AnimatedValue
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        if (value == animated.targetState.value) return Unit
                        val spec = (arg3 as MutableValue).value as TransitionSpec?
                        label = 1
                        if (AnimatedValue.animateTo(animated, value, spec, this, 12) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                // The listener is read after the animation ends, so a listener swapped in during
                // the animation is the one called.
                val listener = (arg4 as MutableValue).value as ((Any?) -> Any?)?
                listener?.invoke(animated.currentValue())
                return Unit
            }

            // Frame loop: step 0 awaits a frame, step 1 may wait on a snapshot flow, and step 2
            // wraps back to step 0. Resuming at label 1 or 2 re-enters the loop at step 1 or 2,
            // with progress and scope restored from arg1 and arg2.
            5 -> {
                var progress: kotlin.jvm.internal.u_2
                var scope: Scope
                var step: Int
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        scope = arg2 as Scope
                        // progress starts at 1.0f and is passed by reference into each FrameStep,
                        // so the step-1 check reads whatever value it holds after the frame.
                        progress = kotlin.jvm.internal.u_2()
                        progress.a = 1.0f
                        step = 0
                    }
                    1 -> {
                        progress = arg1 as kotlin.jvm.internal.u_2
                        scope = arg2 as Scope
                        result.getOrThrow()
                        step = 1
                    }
                    2 -> {
                        progress = arg1 as kotlin.jvm.internal.u_2
                        scope = arg2 as Scope
                        result.getOrThrow()
                        step = 2
                    }
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                // Runs frame after frame until the coroutine is cancelled.
                while (true) {
                    when (step) {
                        0 -> {
                            val frameStep = FrameStep(arg3 as MutableValue?, arg4 as AnimationTarget?, progress, scope, 0)
                            arg2 = scope
                            arg1 = progress
                            label = 1
                            // This check runs before every frame request. When the context holds
                            // an entry for ContextKeys.marker, Failures.raise() is called and the
                            // body returns null without waiting.
                            if (context[ContextKeys.marker] != null) {
                                Failures.raise()
                                return null
                            }
                            if (FrameClocks.of(context).awaitFrame(frameStep, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            step = 1
                        }
                        1 -> {
                            // Only a progress of exactly 0.0f triggers the wait through
                            // FlowOps.first over the d_2.l flow with a ZeroCheck. Any other value
                            // goes straight on to the next frame.
                            if (progress.a == 0.0f) {
                                val flow = d_2.l(SnapshotLambda(7, scope))
                                val idle = ZeroCheck(2, null)
                                arg2 = scope
                                arg1 = progress
                                label = 2
                                if (FlowOps.first(flow, idle, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            }
                            step = 2
                        }
                        else -> step = 0
                    }
                }
            }

            // Runs PointerLambda inside coroutineScope with the receiver pointer scope, the
            // callback in arg2, the gesture state in arg3 and the config in arg4. If that call
            // ever returns, Checks.unreachable() is called.
            6 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = arg1 as PointerScope?
                        val block = PointerLambda(
                            scope, arg2 as ((Any?) -> Any?)?, arg3 as GestureState?, arg4 as GestureConfig?, null, 1
                        )
                        label = 1
                        if (CoroutineCalls.coroutineScope(block, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                Checks.unreachable()
                return null
            }

            7 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The fragment's p() may be null, in which case nothing is shown and the
                        // body returns Unit with label still 0.
                        val context = (arg1 as MessageHostFragment).p()
                        if (context != null) {
                            val title = arg2 as String?
                            val message = arg3 as String?
                            val style = BannerStyle.fromName((arg4 as MessageBannerType).toString())
                            label = 1
                            MessageBanners.show(context, title, message, style)
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return Unit
            }

            // Gets a TextClassifier under the holder's mutex, then classifies without holding the
            // lock. The lock covers only reading holder.classifier and, when that is null or
            // destroyed, loading a new classifier through withTimeoutOrNull with a 300 ms limit.
            // Classification runs under a separate 200 ms limit, and its value is the body's
            // result.
            8 -> {
                val mutex: AsyncMutex
                var classifier: TextClassifier? = null
                when (label) {
                    0, 1 -> {
                        val holder: TextClassifierHolder
                        if (label == 0) {
                            result.getOrThrow()
                            holder = arg3 as TextClassifierHolder
                            val lock = holder.mutex
                            mutex = lock
                            arg1 = mutex
                            arg2 = holder
                            label = 1
                            // arg1 and arg2 keep the mutex and the holder so the label-1 branch
                            // can continue after a suspended acquire.
                            if (lock.acquire(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } else {
                            holder = arg2 as TextClassifierHolder
                            mutex = arg1 as AsyncMutex
                            result.getOrThrow()
                        }
                        // A failure in the lookup or the load releases the mutex before it is
                        // rethrown. A failure from the acquire itself, read above at label 1, is
                        // outside this try.
                        try {
                            classifier = holder.classifier
                            if (classifier == null || classifier.isDestroyed()) {
                                val loader = ClassifierLambda(holder, null, 2)
                                arg1 = mutex
                                arg2 = null
                                label = 2
                                val loaded = CoroutineCalls.withTimeoutOrNull(300L, loader, this)
                                if (loaded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                                // The loaded classifier is used for this call; this body does not
                                // write it into holder.classifier itself.
                                classifier = loaded as TextClassifier?
                            }
                        } catch (e: Throwable) {
                            mutex.release(null)
                            throw e
                        }
                    }
                    2 -> {
                        mutex = arg1 as AsyncMutex
                        try {
                            classifier = result.getOrThrow() as TextClassifier?
                        } catch (e: Throwable) {
                            mutex.release(null)
                            throw e
                        }
                    }
                    // After the classify call has suspended, its value is returned as is.
                    3 -> return result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                // The lock is released before classification starts, so other callers can get the
                // classifier while this one classifies.
                mutex.release(null)
                val classify = ClassifyLambda(classifier, arg4 as ((Any?, Any?) -> Any?)?, null)
                arg1 = null
                arg2 = null
                label = 3
                return CoroutineCalls.withTimeoutOrNull(200L, classify, this)
            }

            // Asks for a better span for the current selection and applies it. The inputs are
            // shared holders: text.a is the text, range.a the boxed TextSpan, and selectableId.a
            // the selectable's id.
            9 -> {
                val range = arg3 as kotlin.jvm.internal.x_2
                val text = arg2 as kotlin.jvm.internal.x_2
                val selectableId = arg4 as kotlin.jvm.internal.w_2
                val controller = arg1 as SelectionController
                val registry = controller.registry
                val span: TextSpan?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val holder = controller.holder
                        if (holder == null) {
                            span = null
                        } else {
                            val chars = text.a as CharSequence
                            val packed = (range.a as TextSpan).packedValue
                            label = 1
                            // Empty text or a collapsed range skips classification. label is
                            // already 1, but the null result is used directly.
                            val classified = if (chars.length == 0 || TextSpan.isCollapsed(packed)) {
                                null
                            } else {
                                val block = ClassifyRangeLambda(packed, holder, chars, null)
                                // Classification runs as a nested body 8 on the holder's work
                                // context, so it goes through the same mutex and time limits.
                                CoroutineCalls.withContext(holder.workContext, CoroutineTask(holder, block, null), this)
                            }
                            if (classified === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            span = classified as TextSpan?
                        }
                    }
                    1 -> span = result.getOrThrow() as TextSpan?
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                if (span != null) {
                    val packed = span.packedValue
                    // A span equal to the original range changes nothing. A null span, coming from
                    // a missing holder, skipped input or a null classify result, also leaves the
                    // selection alone.
                    if (!TextSpan.equalsBoxed(packed, range.a)) {
                        val selectable = registry.selectables.get(selectableId.a) as Selectable?
                        if (selectable != null && selectable.text() === text.a) {
                            val layout = selectable.layoutProvider.invoke()
                            if (layout != null) {
                                // The packed span holds the start in the high 32 bits and the end
                                // in the low 32 bits. Example: (5 shl 32) or 12 gives start 5 and
                                // end 12, and each anchor gets the layout's direction at its
                                // offset.
                                val startOffset = (packed shr 32).toInt()
                                val start = AnchorInfo(
                                    SelectionUtils.directionAt(layout, startOffset), startOffset, selectableId.a
                                )
                                val endOffset = (packed and 0xffffffffL).toInt()
                                val id = selectableId.a
                                val end = AnchorInfo(SelectionUtils.directionAt(layout, endOffset), endOffset, id)
                                val selection = Selection(start, end, false)
                                val subselections = LongKeyMap()
                                subselections.set(id, selection)
                                // The new map holds only this selectable's selection and replaces
                                // any previous subselections. It is published before the listener
                                // is told and the pending selection is cleared.
                                registry.subselections.value = subselections
                                controller.onSelectionChange.invoke(selection)
                                controller.pendingSelection = null
                            }
                        }
                    }
                }
                return Unit
            }

            // Replaces any message on screen with an indefinite one holding arg2, then records a
            // metric named with the service's id against the view model's screen name. The metric
            // is recorded only after show has returned or resumed without failure.
            10 -> {
                val viewModel = arg3 as ServiceViewModel
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // A message already showing is dismissed before the new one is shown.
                        val shown = (arg1 as MessageHostState).currentMessage()
                        if (shown != null) {
                            (shown as ShownMessageImpl).dismiss()
                        }
                        val host = arg1 as MessageHostState
                        val message = arg2 as String?
                        label = 1
                        if (MessageHostState.show(host, message, null, MessageDuration.Indefinite, this, 6) ===
                            COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                val event = MetricEvent("ui_srv_rt_t_unsupport_" + (arg4 as ServiceInfo).id, 1, viewModel.screenName())
                (viewModel.metrics() as MetricsRecorder).record(event)
                return Unit
            }

            // Swaps a new session into the AtomicReference, cancels and joins the previous
            // session's job, and only then runs the block with this session's value. The slot is
            // cleaned up on success and on failure of the block.
            11 -> {
                val reference = arg3 as AtomicReference<Any?>
                val session: ActiveSession
                var value: Any? = null
                if (label == 2) {
                    session = arg1 as ActiveSession
                    try {
                        value = result.getOrThrow()
                    } catch (e: Throwable) {
                        // Example: session A runs, and session B replaces it and cancels A's job.
                        // When A fails, it finds B in the slot, so the compare-and-set fails, the
                        // get check ends the loop, and B stays.
                        while (!reference.compareAndSet(session, null) && reference.get() === session) {
                        }
                        throw e
                    }
                } else {
                    when (label) {
                        0 -> {
                            result.getOrThrow()
                            val scope = arg1 as Scope
                            // The session pairs the scope's Job with the factory's value for that
                            // scope. The factory in arg2 is invoked once per run.
                            session = ActiveSession(
                                CoroutineCalls.jobOf(scope.coroutineContext),
                                (arg2 as (Any?) -> Any?).invoke(scope)
                            )
                            // Swapping before cancelling means a later run that arrives meanwhile
                            // finds this session, not the one being joined.
                            val previous = reference.getAndSet(session) as ActiveSession?
                            if (previous != null) {
                                val previousJob = previous.job
                                arg1 = session
                                label = 1
                                // The previous session's job is cancelled and joined before this
                                // block starts.
                                if (CoroutineCalls.cancelAndJoin(previousJob, this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                        }
                        1 -> {
                            session = arg1 as ActiveSession
                            result.getOrThrow()
                        }
                        else -> throw IllegalStateException(RESUME_ERROR)
                    }
                    try {
                        val block = arg4 as (Any?, Any?) -> Any?
                        val sessionValue = session.value
                        arg1 = session
                        label = 2
                        // The block's value becomes this body's result once the slot has been
                        // cleared.
                        value = block.invoke(sessionValue, this)
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } catch (e: Throwable) {
                        while (!reference.compareAndSet(session, null) && reference.get() === session) {
                        }
                        throw e
                    }
                }
                // Clears the slot unless another session has already replaced this one.
                while (!reference.compareAndSet(session, null) && reference.get() === session) {
                }
                return value
            }

            // Sends the listed metric events in a single request whose URL carries them. Disabled
            // settings stop the body before any work. Otherwise it builds the payload, resolves
            // the bffid, requests the URL, and reports when the URL is longer than 2048
            // characters.
            12 -> {
                val uploader = arg1 as MetricsUploader
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        if (!uploader.settings.isEnabled()) return Unit
                    }
                    1, 2 -> {
                    }
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                try {
                    val url: String
                    if (label == 2) {
                        url = arg2 as String
                        result.getOrThrow()
                    } else {
                        val baseUrl: String?
                        val payload: String?
                        var bffId: String?
                        if (label == 0) {
                            baseUrl = uploader.baseUrl
                            // Each event contributes its toQuery output for its index, joined with
                            // no separator. Example: two events give toQuery(0) followed by
                            // toQuery(1).
                            payload = (arg4 as List<*>)
                                .mapIndexed { index, event -> (event as MetricEvent).toQuery(index) }
                                .joinToString("")
                            bffId = uploader.config.bffId
                            // Without a configured bffId, the installation id from the device-id
                            // store is used. The base URL and the payload are kept in arg2 and
                            // arg3 across that call.
                            if (bffId == null) {
                                arg2 = baseUrl
                                arg3 = payload
                                label = 1
                                val resolved = (uploader.deviceIds as SecureStore).installationId(this)
                                if (resolved === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                                bffId = resolved as String?
                            }
                        } else {
                            payload = arg3 as String?
                            baseUrl = arg2 as String?
                            bffId = result.getOrThrow() as String?
                        }
                        // The final URL is kept in arg2 so the length check can run after a
                        // suspended request. Example: a 2100-character URL is still sent, then
                        // reported as over the limit.
                        url = baseUrl + "&" + payload + "&bffid=" + bffId + "&v=1912000350"
                        arg2 = url
                        arg3 = null
                        label = 2
                        if (HttpClient.request(uploader.httpClient, url, null, null, null, false, this, 254) ===
                            COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    if (url.length > 2048) {
                        // The reported event carries the URL length as text.
                        uploader.report(MetricEvent("nt_met_char_max_lim", 0, 2, url.length.toString()))
                    }
                    return Unit
                } catch (e: Exception) {
                    Logger.tree.warn()
                    return Unit
                }
            }

            // Runs the writer block in arg3 with a u0_2 scope over the channel in arg4 and a
            // ChildJob of the receiver scope's job. It then completes or cancels that job, joins
            // it, and finishes with channel.i.
            13 -> {
                val channel = arg4 as m_2
                lateinit var scope: Scope
                lateinit var job: ChildJob
                lateinit var failure: Throwable
                // Steps: 0 block finished, 1 block failed, 2 close after success,
                // 3 close after failure, 4 close and rethrow.
                var step: Int
                // Labels: 1 after the block, 2 joined after success, 4 joined after failure, 6
                // joined after a failing cancel, 3 and 5 after the final channel call, and 7 after
                // the final call with an error still to rethrow.
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        scope = arg2 as Scope
                        job = ChildJob(CoroutineCalls.jobOf(scope.coroutineContext))
                        step = 0
                        try {
                            // The writer scope combines the receiver's context with the ChildJob,
                            // which steps 0 and 1 later complete or cancel.
                            val writerScope = u0_2(channel, scope.coroutineContext + job)
                            arg2 = scope
                            arg1 = job
                            label = 1
                            if ((arg3 as (Any?, Any?) -> Any?).invoke(writerScope, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            failure = e
                            step = 1
                        }
                    }
                    1 -> {
                        job = arg1 as ChildJob
                        scope = arg2 as Scope
                        step = 0
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            failure = e
                            step = 1
                        }
                    }
                    2 -> {
                        result.getOrThrow()
                        step = 2
                    }
                    3, 5 -> {
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                        }
                        return Unit
                    }
                    4 -> {
                        result.getOrThrow()
                        step = 3
                    }
                    6 -> {
                        failure = arg1 as Throwable
                        result.getOrThrow()
                        step = 4
                    }
                    7 -> {
                        val error = arg2 as Throwable
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                        }
                        throw error
                    }
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                while (true) {
                    when (step) {
                        0 -> {
                            try {
                                job.complete()
                                // After a normal finish, the cancellation cause of a cancelled
                                // parent job is handed to channel.b before joining.
                                if (CoroutineCalls.jobOf(scope.coroutineContext).isCancelled) {
                                    channel.b(CoroutineCalls.jobOf(scope.coroutineContext).cancellationCause())
                                }
                            } catch (e: Throwable) {
                                failure = e
                                step = 1
                                continue
                            }
                            arg2 = scope
                            arg1 = null
                            label = 2
                            if (job.join(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            step = 2
                        }
                        1 -> {
                            try {
                                // A failing block is not rethrown. The job is cancelled with a
                                // cancellation that wraps the failure, the failure goes to
                                // channel.b, and the body ends through step 3 with Unit. Only an
                                // error from this cancel-and-notify step is rethrown, after the
                                // join and the final channel call.
                                job.cancelWith(
                                    CoroutineCalls.cancellation("Exception thrown while writing to channel", failure)
                                )
                                channel.b(failure)
                            } catch (e: Throwable) {
                                arg2 = scope
                                arg1 = e
                                label = 6
                                if (job.join(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                                failure = e
                                step = 4
                                continue
                            }
                            arg2 = scope
                            arg1 = null
                            label = 4
                            if (job.join(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            step = 3
                        }
                        2, 3 -> {
                            try {
                                arg2 = null
                                label = if (step == 2) 3 else 5
                                // On the success path and the block-failure path, errors from the
                                // final channel call and from its resumption are swallowed.
                                if (channel.i(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            } catch (e: Throwable) {
                            }
                            return Unit
                        }
                        else -> {
                            val error = failure
                            try {
                                arg2 = error
                                arg1 = null
                                label = 7
                                if (channel.i(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            } catch (e: Throwable) {
                            }
                            throw error
                        }
                    }
                }
            }

            14 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The activity itself serves as the banner's context.
                        val activity = arg1 as MainActivity
                        label = 1
                        MessageBanners.show(activity, arg2 as String?, arg3 as String?, arg4 as BannerStyle?)
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return Unit
            }

            // Toggles a collapsible section. A deep copy with collapsed flipped replaces the
            // component on the screen, then metrics are logged and the section's action is
            // triggered. Example: a section with collapsed true yields a copy with collapsed
            // false, which logs ui_colla_sect_tap and ui_colla_sect_expand.
            15 -> {
                val component = arg3 as Component?
                val screen = arg4 as ComponentScreen
                if (label != 0 && label != 1) {
                    // Label 2 is the return from the error lambda; only a failure from it is
                    // rethrown.
                    if (label == 2) {
                        result.getOrThrow()
                        return Unit
                    }
                    throw IllegalStateException(RESUME_ERROR)
                }
                // At label 1 the result is checked inside the try below, so a failed
                // replaceComponent leads to the error state and does not propagate.
                if (label == 0) result.getOrThrow()
                try {
                    val section: CollapsibleSectionComponent
                    if (label == 0) {
                        // Components of any other type end the body with no change and no metrics.
                        if (component !is CollapsibleSectionComponent) return Unit
                        val collapsed = component.collapsed
                        section = component.makeDeepCopy()
                        section.collapsed = !collapsed
                        val componentId = arg2 as String?
                        arg1 = section
                        label = 1
                        if (ComponentScreen.replaceComponent(screen, section, componentId, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        section = arg1 as CollapsibleSectionComponent
                        result.getOrThrow()
                    }
                    val action = section.action
                    // Metrics are logged against the original component, while the action uses the
                    // copy's id and the copy itself.
                    screen.logMetric(component, "ui_colla_sect_tap", null)
                    if (section.collapsed) {
                        screen.logMetric(component, "ui_colla_sect_collapse", null)
                    } else {
                        screen.logMetric(component, "ui_colla_sect_expand", null)
                    }
                    screen.onActionTriggered(action, section.id, section)
                    return Unit
                } catch (e: Exception) {
                    // Handled below by showing the screen's error state.
                }
                // The error lambda runs on the main dispatcher only while the screen is attached;
                // a detached screen just returns Unit.
                if (!screen.isAttached()) return Unit
                arg1 = null
                label = 2
                if (CoroutineCalls.withContext(MainDispatchers.main, ErrorLambda(screen, null, 0), this) ===
                    COROUTINE_SUSPENDED
                ) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }

            // Copies action.content to the clipboard under the label copyContent, then triggers
            // any chained instructions, morphed with the parsed jsonData and the screen's template
            // context. Any Exception here shows the screen's error state if the screen is
            // attached.
            16 -> {
                val action = arg3 as CopyAction
                val screen = arg1 as ComponentScreen
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            val context = screen.context()
                            // A null context leaves a null service, and casting that to
                            // ClipboardManager throws; the catch turns this into the error state.
                            val systemService = context?.getSystemService("clipboard")
                            val manager = systemService as ClipboardManager
                            val data = ClipData.newPlainText("copyContent", action.content)
                            manager.setPrimaryClip(data)
                            val chainedActionInstructions = action.chainedActionInstructions
                            if (chainedActionInstructions != null) {
                                val componentId = arg2 as String?
                                val component = arg4 as Component?
                                val json = screen.json()
                                // When jsonData is null, the text {} is parsed instead.
                                val jsonText = action.jsonData?.toString() ?: "{}"
                                screen.onActionTriggered(
                                    chainedActionInstructions.morph(json.parse(jsonText), screen.templateContext()),
                                    componentId,
                                    component
                                )
                            }
                        } catch (e: Exception) {
                            if (screen.isAttached()) {
                                label = 1
                                if (CoroutineCalls.withContext(MainDispatchers.main, ErrorLambda(screen, null, 1), this) ===
                                    COROUTINE_SUSPENDED
                                ) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return Unit
            }

            // Flips isPresentingTooltip on a deep copy of the component, reading null as false,
            // replaces the component, then triggers any chained instructions. Example: null
            // becomes true, and true becomes false.
            17 -> {
                val action = arg3 as TooltipAction
                val screen = arg4 as ComponentScreen
                if (label != 0 && label != 1) {
                    if (label == 2) {
                        result.getOrThrow()
                        return Unit
                    }
                    throw IllegalStateException(RESUME_ERROR)
                }
                if (label == 0) result.getOrThrow()
                try {
                    if (label == 0) {
                        val component = arg1 as Component?
                        if (component != null) {
                            val componentId = arg2 as String?
                            val presenting = component.isPresentingTooltip ?: false
                            val copy = component.makeDeepCopy()
                            copy.isPresentingTooltip = !presenting
                            label = 1
                            if (ComponentScreen.replaceComponent(screen, copy, componentId, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    } else {
                        // As in body 15, a failed replaceComponent shows up here inside the try
                        // and leads to the error state.
                        result.getOrThrow()
                    }
                    val chainedActionInstructions = action.chainedActionInstructions
                    if (chainedActionInstructions != null) {
                        val json = screen.json()
                        val jsonText = action.jsonData?.toString() ?: "{}"
                        // Unlike body 16, the morphed instructions are triggered without a
                        // component id or component.
                        screen.onActionTriggered(
                            chainedActionInstructions.morph(json.parse(jsonText), screen.templateContext())
                        )
                    }
                    return Unit
                } catch (e: Exception) {
                    // Handled below by showing the screen's error state.
                }
                if (!screen.isAttached()) return Unit
                label = 2
                if (CoroutineCalls.withContext(MainDispatchers.main, ErrorLambda(screen, null, 2), this) ===
                    COROUTINE_SUSPENDED
                ) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }

            // Activates the identity's arn in the session repository, then saves a new session
            // record and records a session metric. The session holder is read on every entry, so
            // the record uses the session present after activation has finished.
            18 -> {
                val identity = arg3 as Identity
                val controller = arg1 as IdentitiesController
                val session = (arg4 as SessionHolder).session
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val repository = controller.sessionRepository()
                        val arn = identity.arn
                        label = 1
                        if (repository.activate(arn, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                val repository = controller.sessionRepository()
                val primaryValue = session.m()
                // The record is stamped with the current wall-clock time in milliseconds.
                val time = Date().time
                val kindValue = session.h()
                val kindText = session.h()
                // The kind is parsed only when h() is non-empty. A null or empty value gives a
                // null kind, while the raw value is still stored.
                val kind = if (!kindText.isNullOrEmpty()) SessionKind.from(session.h()) else null
                val record = SessionRecord(
                    identity, arg2 as String?, primaryValue, time, SessionOrigin.NEW_SESSION, kindValue, kind
                )
                // The save is launched on Schedulers.io in the scope i1_2.h returns for the
                // repository, and it is not awaited here.
                Launchers.launch(i1_2.h(repository), null, Schedulers.io, SaveSessionLambda(repository, record, null, 2), 1)
                val metrics = controller.metrics()
                val event = SessionEvent(24, "inAppSessionCompletes", "inAppSessionCompletes", null)
                (metrics as MetricsRecorder).recordSession(event)
                return Unit
            }

            19 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The screen's W() supplies the banner context.
                        val context = (arg1 as IdentitiesScreen).W()
                        label = 1
                        MessageBanners.show(context, arg2 as String?, arg3 as String?, arg4 as BannerStyle?)
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return Unit
            }

            // Bodies 20 to 25 run in private methods that share this instance's label and arg
            // slots.
            20 -> return captureScrollArea(result)
            21 -> return readSecret(result)
            22 -> return loadInstallationId(result)
            23 -> return collectLayoutChanges(result)
            24 -> return showPrompt(result)
            25 -> return updateForegroundNotification(result)

            26 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The fragment's W() supplies the banner context.
                        val context = (arg1 as CloudWatchMetricAlarmFragment).W()
                        label = 1
                        MessageBanners.show(context, arg2 as String?, arg3 as String?, arg4 as BannerStyle?)
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return Unit
            }

            // Bodies 27 and 28 differ in the activity type and the CollectFlowLambda variant they
            // pass.
            27 -> return collectWhileActive(result)
            28 -> return collectWhileMainActivityActive(result)

            else -> {
                // Loads data from the DataLoader in arg3 on Schedulers.io, stores d_2.j of it into
                // the shared ref from arg2, then sets the flag in arg4 to true. The flag is
                // written only after ref.a, and neither is touched when the load fails.
                val ref: kotlin.jvm.internal.x_2
                val loaded: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        ref = arg2 as kotlin.jvm.internal.x_2
                        val loader = arg3 as DataLoader
                        // arg1 holds the ref across the suspended load.
                        arg1 = ref
                        label = 1
                        loaded = CoroutineCalls.withContext(Schedulers.io, o_2(loader, null, 25), this)
                        if (loaded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        ref = arg1 as kotlin.jvm.internal.x_2
                        loaded = result.getOrThrow()
                    }
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                ref.a = d_2.j(loaded)
                (arg4 as MutableValue).value = true
                return Unit
            }
        }
    }

    /**
     * Converts the platform Rect in arg3 to IntBounds and waits for the handler to capture that
     * area in the session. It then converts the resulting bounds back to a Rect and passes it to
     * the consumer in arg4. Example: Rect(0, 10, 100, 200) becomes IntBounds(0, 10, 100, 200).
     */
    private fun captureScrollArea(result: Result<Any?>): Any? {
        val bounds: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                val handler = arg1 as ScrollCaptureHandler
                val session = arg2 as ScrollCaptureSession
                val rect = arg3 as Rect
                val area = IntBounds(rect.left, rect.top, rect.right, rect.bottom)
                label = 1
                bounds = ScrollCaptureHandler.captureArea(handler, session, area, this)
                if (bounds === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> bounds = result.getOrThrow()
            else -> throw IllegalStateException(RESUME_ERROR)
        }
        (arg4 as Consumer<Any?>).accept(RectConversions.toRect(bounds as IntBounds))
        return Unit
    }

    /**
     * Returns the decrypted secret for the key in arg4, or null. A cached value is returned
     * straight away. Otherwise the key is ensured, the matching encrypted file is checked for and
     * read, its IV is loaded, and the cipher text is decrypted. Successful results are cached
     * under the key.
     */
    private fun readSecret(result: Result<Any?>): Any? {
        val key = arg4 as String
        val store = arg1 as SecureStore
        val cache = store.cache
        lateinit var fileName: String
        var value: Any? = null
        when (label) {
            0, 1, 2 -> {
                if (label == 2) {
                    fileName = arg2 as String
                    value = result.getOrThrow()
                } else {
                    if (label == 0) {
                        result.getOrThrow()
                        // When the key is cached, the files are not consulted at all.
                        if (cache.containsKey(key)) return cache[key]
                        label = 1
                        if (SecureStore.ensureKey(store, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } else {
                        result.getOrThrow()
                    }
                    // Example: the key token reads token.encrypted, and the IV is looked up under
                    // the same file name.
                    fileName = key + ".encrypted"
                    // Without encryptedFiles or an existing file the result is null and nothing is
                    // cached. Failures from ensureKey and exists happen before the try below, so
                    // they propagate to the caller.
                    val files = store.encryptedFiles ?: return null
                    arg2 = fileName
                    label = 2
                    value = files.exists(fileName, this)
                    if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                if (!(value as Boolean)) return null
            }
            3 -> fileName = arg2 as String
            4 -> {
            }
            else -> throw IllegalStateException(RESUME_ERROR)
        }
        try {
            val cipherText: String?
            if (label == 4) {
                cipherText = arg3 as String?
                value = result.getOrThrow()
            } else {
                if (label == 3) {
                    value = result.getOrThrow()
                    cipherText = value as String?
                } else {
                    val files = store.encryptedFiles
                    if (files == null) {
                        cipherText = null
                    } else {
                        arg2 = fileName
                        label = 3
                        value = files.read(fileName, this)
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        cipherText = value as String?
                    }
                }
                // The IV is read even when no cipher text came back; in that case the body still
                // returns null.
                arg2 = null
                arg3 = cipherText
                label = 4
                value = SecureStore.readIv(store, fileName, this)
                if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            val iv = value as ByteArray
            if (cipherText != null) {
                // The IV becomes a GCMParameterSpec with a 128-bit tag length.
                val plainText = SecureStore.decrypt(store, GCMParameterSpec(128, iv), cipherText)
                val cacheResult = java.lang.Boolean.TRUE
                if (cacheResult == cacheResult) {
                    cache[key] = plainText
                }
                return plainText
            }
            return null
        } catch (e: Exception) {
            // Failures while reading, loading the IV or decrypting go to the store's error
            // reporter and turn into null.
            store.errorReporter.report(e)
            return null
        }
    }

    /**
     * Returns the installation id stored in the plain file named UUID. If there is none, it
     * creates a random UUID, writes it there and records it in store.cachedInstallationId. An id
     * that was already stored is returned without touching cachedInstallationId.
     */
    private fun loadInstallationId(result: Result<Any?>): Any? {
        var store = arg4 as SecureStore
        when (label) {
            0 -> {
                result.getOrThrow()
                val files = store.plainFiles
                if (files != null) {
                    label = 1
                    val stored = files.read("UUID", this)
                    if (stored === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    val storedId = stored as String?
                    if (storedId != null) return storedId
                }
            }
            1 -> {
                val storedId = result.getOrThrow() as String?
                if (storedId != null) return storedId
            }
            2 -> {
                val id = arg2 as String
                store = arg1 as SecureStore
                result.getOrThrow()
                store.cachedInstallationId = id
                return id
            }
            else -> throw IllegalStateException(RESUME_ERROR)
        }
        val id = UUID.randomUUID().toString()
        // Without plainFiles the new id is not written, so each run creates a different id, though
        // cachedInstallationId still receives it.
        val files = store.plainFiles
        if (files != null) {
            // arg1 and arg2 hold the store and the id so the label-2 branch can record them after
            // a suspended write.
            arg1 = store
            arg2 = id
            label = 2
            if (files.write("UUID", id, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        store.cachedInstallationId = id
        return id
    }

    /**
     * Collects a d_2.l flow built from LayoutLambda over the layout state in arg1. Each value goes
     * to a CollectLambda with the callback, text state and range from arg2 to arg4, and the body
     * returns Unit once collection ends.
     */
    private fun collectLayoutChanges(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val state = arg1 as LayoutState
                val onChange = arg2 as ((Any?) -> Any?)?
                val textState = arg3 as TextState?
                val range = arg4 as ValueRange?
                label = 1
                val collected = d_2.l(LayoutLambda(state, 1))
                    .collect(CollectLambda(state, onChange, textState, range, 1), this)
                if (collected === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException(RESUME_ERROR)
        }
        return Unit
    }

    /**
     * Starts loading feedback on Schedulers.io and launches ViewModelLambda, with a
     * CoroutineErrorHandler, in the scope i1_2.h returns for the view model. It then shows the
     * prompt sheet, marks it visible and tracks ui_cs_show. Neither the load nor the launch is
     * awaited.
     */
    private fun showPrompt(result: Result<Any?>): Any? {
        val visible = arg4 as MutableValue
        val promptState = arg2 as PromptState
        val viewModel = arg1 as FeedbackViewModel
        when (label) {
            0 -> {
                result.getOrThrow()
                CoroutineCalls.runOn(Schedulers.io, FeedbackLoadLambda(viewModel, null))
                CoroutineCalls.launch(
                    i1_2.h(viewModel),
                    CoroutineErrorHandler(ExceptionHandlers.KEY, 21),
                    null,
                    ViewModelLambda(viewModel, null, 1),
                    2
                )
                val sheet = promptState.sheet
                label = 1
                if (sheet.show(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                // The visible flag and the event follow the sheet's show, both here and after a
                // suspended show at label 1.
                visible.value = true
                (arg1 as FeedbackViewModel).trackEvent("ui_cs_show")
            }
            1 -> {
                result.getOrThrow()
                visible.value = true
                (arg1 as FeedbackViewModel).trackEvent("ui_cs_show")
            }
            2 -> {
                result.getOrThrow()
                (arg3 as () -> Any?).invoke()
            }
            else -> throw IllegalStateException(RESUME_ERROR)
        }
        return Unit
    }

    /**
     * Awaits the worker's foreground info and fails with an IllegalStateException naming the
     * worker class when that info is null. It then submits a ForegroundUpdate on the updater's
     * task executor and waits for that future.
     */
    private fun updateForegroundNotification(result: Result<Any?>): Any? {
        val workerClassName = (arg2 as WorkSpecData).workerClassName
        val worker = arg1 as Worker
        val info: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                val future = worker.foregroundInfoFuture()
                label = 1
                info = WorkAwait.await(future, worker, this)
                if (info === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> info = result.getOrThrow()
            2 -> return result.getOrThrow()
            else -> throw IllegalStateException(RESUME_ERROR)
        }
        val foregroundInfo = info as NotificationInfo?
            ?: throw IllegalStateException(
                "Worker was marked important (" + workerClassName + ") but did not provide ForegroundInfo"
            )
        WorkLogger.get().debug(ForegroundTags.TAG, "Updating notification for " + workerClassName)
        val updater = arg3 as ForegroundUpdater
        val context = arg4 as Context
        val id = worker.params.id
        val executor = updater.taskExecutor.executor
        val update = ForegroundUpdate(updater, id, foregroundInfo, context, 14)
        val future = FutureAdapters.toFuture(com.google.firebase.messaging.f_2(8, executor, update))
        val state = future.delegate
        // label 2 is set before either path, so a later resume simply returns the future's value.
        label = 2
        try {
            if (state.isDone()) {
                // An already completed future is read at once without suspending.
                return FutureState.getUninterruptibly(future)
            }
        } catch (e: ExecutionException) {
            // An ExecutionException is unwrapped to its cause; a missing cause becomes a
            // KotlinNullPointerException.
            throw e.cause ?: KotlinNullPointerException()
        }
        // Suspends until the future completes; cancelling the coroutine cancels the future.
        val call = CancellableCall(1, Continuations.intercepted(this))
        state.addListener(ResumeListener(7, future, call), DirectExecutor.INSTANCE)
        call.onCancellation(CancelFuture(18, future))
        return call.getResult()
    }

    /**
     * Hands the activity in arg1, the state in arg2 and a CollectFlowLambda (variant 0) to i1_2.k
     * and waits for it to return. The lambda is built over the flow in arg3 and the block in arg4.
     */
    private fun collectWhileActive(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val activity = arg1 as c0
                val state = arg2 as v_2
                val block = CollectFlowLambda(arg3 as DataFlow?, arg4 as ((Any?, Any?) -> Any?)?, null, 0)
                label = 1
                if (i1_2.k(activity, state, block, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException(RESUME_ERROR)
        }
        return Unit
    }

    /**
     * Works like collectWhileActive, but for a MainActivity and with CollectFlowLambda variant 1.
     */
    private fun collectWhileMainActivityActive(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val activity = arg1 as MainActivity
                val state = arg2 as v_2
                val block = CollectFlowLambda(arg3 as DataFlow?, arg4 as ((Any?, Any?) -> Any?)?, null, 1)
                label = 1
                if (i1_2.k(activity, state, block, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException(RESUME_ERROR)
        }
        return Unit
    }
}
