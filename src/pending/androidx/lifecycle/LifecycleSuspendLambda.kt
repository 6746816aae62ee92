/*
 * Runs one of eight suspending jobs, chosen by the branch number that the secondary constructor
 * fixed, with its inputs kept in six untyped capture slots. Each constructor puts its arguments
 * into set slots, and invoke casts them back from those same slots. The caller's argument p1 means
 * something different in each branch: a coroutine scope, a network response or migration data. The
 * jobs cover lifecycle-bound work, channel-driven updates, exclusive mutation, gesture handling,
 * network caching, recomposition, encrypted storage and preference migration.
 */
package androidx.lifecycle

import android.content.SharedPreferences
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.view.View
import androidx.compose.animation.core.MutationInterruptedException
import app.biometrics.BiometricsManager
import cache.Snapshot
import cleanup.CleanUpLambda
import common.Controller
import common.Mutation
import common.MutexState
import common.Priority
import common.RunnerLambda
import app.imageload.DataSource
import fetch.SourceResult
import input.PointerScope
import io.BodyReads
import java.util.concurrent.CancellationException
import javax.crypto.spec.GCMParameterSpec
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import migration.PreferencesMigration
import migration.PreferencesView
import network.NetworkLoader
import network.NetworkRequest
import network.NetworkResponse
import platform.AnimationScale
import platform.DurationScale
import platform.RecomposerObserver
import random.IvSource
import runtime.ApplyChangesLambda
import runtime.Clocks
import runtime.RecomposeRunner
import runtime.StateValue
import source.Sources
import tasks.UpdateLambda
import text.Strings
import ui.CollectLambda
import ui.GestureLambda
import ui.GestureLoops
import ui.PressScope

/**
 * The primary constructor is private, so only the secondary constructors below set branch, to
 * values 0 through 7. A slot that holds the wrong type only fails when invoke casts it, with a
 * ClassCastException.
 */
class LifecycleSuspendLambda private constructor(
    private val branch: Int,
    private val firstCapture: Any?,
    private val secondCapture: Any?,
    private val thirdCapture: Any?,
    private val fourthCapture: Any?,
    private val fifthCapture: Any?,
    private val sixthCapture: Any?
) : suspend (Any?) -> Any? {

    /**
     * Branch 0 keeps the lifecycle in the second slot, the state in the third, the scope in the
     * fourth and the block in the fifth.
     */
    constructor(
        lifecycle: Lifecycle,
        state: Lifecycle.State,
        scope: CoroutineScope,
        block: suspend CoroutineScope.() -> Unit
    ) : this(0, null, lifecycle, state, scope, block, null)

    constructor(
        channel: Channel<*>,
        controller: Controller,
        firstValue: StateValue,
        secondValue: StateValue
    ) : this(1, null, channel, controller, firstValue, secondValue, null)

    /**
     * Branch 2 needs p1 to be a CoroutineScope whose context holds a Job, or the non-null
     * assertion in invoke throws.
     */
    constructor(
        mutexState: MutexState,
        block: suspend () -> Any?
    ) : this(2, null, null, null, mutexState, block, null)

    /**
     * The press action goes into the second slot, ahead of the three single actions, because
     * invoke hands them to GestureLambda in slot order.
     */
    constructor(
        pointerScope: PointerScope,
        firstAction: Function1<*, *>?,
        secondAction: Function1<*, *>?,
        thirdAction: Function1<*, *>?,
        pressAction: Function3<*, *, *, *>
    ) : this(3, pointerScope, pressAction, firstAction, secondAction, thirdAction, null)

    /**
     * The Ref holders are shared with the caller, so the snapshot and cached response that invoke
     * writes stay visible to the caller afterwards.
     */
    constructor(
        snapshot: Ref.ObjectRef<Snapshot?>,
        loader: NetworkLoader,
        cachedResponse: Ref.ObjectRef<NetworkResponse?>,
        request: NetworkRequest
    ) : this(4, snapshot, null, loader, cachedResponse, request, null)

    /**
     * The duration scale holder is the only value kept in the sixth slot.
     */
    constructor(
        durationScale: Ref.ObjectRef<DurationScale?>,
        recomposer: RecomposeRunner,
        lifecycleOwner: LifecycleOwner,
        observer: RecomposerObserver,
        view: View
    ) : this(5, null, recomposer, lifecycleOwner, observer, view, durationScale)

    constructor(
        manager: BiometricsManager,
        key: String,
        value: String
    ) : this(6, null, null, manager, key, value, null)

    /**
     * Every branch value outside 0 to 6 goes to this migration case, and invoke appends to the
     * cleanUps list in place.
     */
    constructor(
        migrations: List<*>,
        cleanUps: ArrayList<Any?>
    ) : this(7, null, null, null, migrations, cleanUps, null)

    override suspend fun invoke(p1: Any?): Any? {
        return when (branch) {
            0 -> {
                val owner = secondCapture as Lifecycle
                // A destroyed lifecycle never moves again, so the branch returns at once without
                // adding an observer.
                if (owner.currentState == Lifecycle.State.DESTROYED) {
                    return Unit
                }
                // Refs and a var declared outside the suspension let the finally block reach the
                // job and observer created inside it.
                val launchedJob = Ref.ObjectRef<Job?>()
                var observer: LifecycleObserver? = null
                try {
                    val state = thirdCapture as Lifecycle.State
                    // The coroutine stays suspended until the continuation given to the observer
                    // is resumed or the coroutine is cancelled.
                    suspendCancellableCoroutine<Unit> { continuation ->
                        val startWorkEvent = Lifecycle.Event.upTo(state)
                        val cancelWorkEvent = Lifecycle.Event.downFrom(state)
                        val mutex = Mutex()
                        val lifecycleObserver = z0_2(
                            startWorkEvent,
                            launchedJob,
                            fourthCapture as CoroutineScope,
                            cancelWorkEvent,
                            continuation,
                            mutex,
                            fifthCapture as suspend CoroutineScope.() -> Unit
                        )
                        observer = lifecycleObserver
                        owner.addObserver(lifecycleObserver)
                    }
                } finally {
                    // The finally block runs on normal resume and on cancellation alike. If the
                    // suspension ended before the observer was assigned, observer stays null and
                    // nothing is removed.
                    launchedJob.element?.cancel(null)
                    observer?.let { owner.removeObserver(it) }
                }
                Unit
            }
            1 -> {
                val scope = p1 as CoroutineScope
                val channel = secondCapture as Channel<*>
                // Iteration suspends for each element and ends only when the channel is closed.
                for (item in channel) {
                    // Skips to the newest queued value, if any.
                    val latest = channel.tryReceive().getOrNull() ?: item
                    // Each value launches a separate coroutine that is not awaited, so several
                    // updates can run at once.
                    scope.launch(
                        block = UpdateLambda(
                            latest,
                            thirdCapture as Controller,
                            fourthCapture as StateValue,
                            fifthCapture as StateValue,
                            null,
                            4
                        )
                    )
                }
                Unit
            }
            2 -> {
                val mutexState = fourthCapture as MutexState
                val job = (p1 as CoroutineScope).coroutineContext[Job]!!
                val mutator = Mutation(job)
                // The outer loop reads the slot again whenever another mutator replaced it between
                // the read and the compare-and-set.
                val currentMutator = mutexState.currentMutator
                // Claims the mutator slot, cancelling any previous holder.
                claim@ while (true) {
                    val oldMutator = currentMutator.get()
                    if (oldMutator != null) {
                        val priority = Priority.Default
                        if (priority.compareTo(priority) < 0) {
                            throw CancellationException("Current mutation had a higher priority")
                        }
                    }
                    do {
                        // The inner loop retries the swap only while the slot still holds the
                        // value read. Once the swap succeeds, the displaced job is cancelled with
                        // MutationInterruptedException.
                        if (currentMutator.compareAndSet(oldMutator, mutator)) {
                            if (oldMutator != null) {
                                oldMutator.job.cancel(MutationInterruptedException("Mutation interrupted"))
                            }
                            break@claim
                        }
                    } while (currentMutator.get() === oldMutator)
                }
                // Blocks also take turns on the mutex, so a new caller waits until the cancelled
                // holder's block leaves withLock. The branch returns the block's result.
                mutexState.mutex.withLock {
                    try {
                        (fifthCapture as suspend () -> Any?).invoke()
                    } finally {
                        // Releases the slot only if it still holds this mutator.
                        while (!currentMutator.compareAndSet(mutator, null) && currentMutator.get() === mutator) {
                        }
                    }
                }
            }
            3 -> {
                val pointerScope = firstCapture as PointerScope
                val pressScope = PressScope(pointerScope)
                val gesture = GestureLambda(
                    p1 as CoroutineScope,
                    secondCapture as Function3<*, *, *, *>,
                    thirdCapture as Function1<*, *>?,
                    fourthCapture as Function1<*, *>?,
                    fifthCapture as Function1<*, *>?,
                    pressScope,
                    null
                )
                // The branch returns Unit only after awaitEach returns.
                GestureLoops.awaitEach(pointerScope, gesture)
                Unit
            }
            4 -> {
                val response = p1 as NetworkResponse
                val snapshot = firstCapture as Ref.ObjectRef<Snapshot?>
                val loader = thirdCapture as NetworkLoader
                val cachedResponse = fourthCapture as Ref.ObjectRef<NetworkResponse?>
                // The disk-cache write replaces the shared snapshot, which may become null.
                snapshot.element = NetworkLoader.writeToDiskCache(loader, snapshot.element, cachedResponse.element, response)
                NetworkLoader.checkResponse(response)
                val cachedSnapshot = snapshot.element
                // When a snapshot exists, the result is read from the cache and the shared cached
                // response is refreshed. Its Content-Type may be null before it is passed to
                // getMimeType.
                if (cachedSnapshot != null) {
                    cachedResponse.element = loader.readCachedResponse(cachedSnapshot)
                    val imageSource = loader.toImageSource(snapshot.element!!)
                    val mimeType = NetworkLoader.getMimeType(loader.url, cachedResponse.element?.headers?.contentType())
                    return SourceResult(imageSource, mimeType, DataSource.NETWORK)
                }
                // A null body throws an IllegalStateException with the message "body == null".
                val body = checkNotNull(response.body) { "body == null" }
                val buffer = BodyReads.readBuffer(body)
                // A zero-byte body falls through and the branch returns null.
                if (buffer.size > 0L) {
                    val bufferSource = Sources.fromBuffer(buffer, loader.fileSystem())
                    val mimeType = NetworkLoader.getMimeType(loader.url, response.headers.contentType())
                    return SourceResult(bufferSource, mimeType, DataSource.NETWORK)
                }
                null
            }
            5 -> {
                val scope = p1 as CoroutineScope
                val observer = fourthCapture as RecomposerObserver
                val lifecycleOwner = thirdCapture as LifecycleOwner
                var durationScaleJob: Job? = null
                try {
                    // The current scale is written before the collector is launched, so the state
                    // holds a value before the first collected emission.
                    val durationScale = (sixthCapture as Ref.ObjectRef<DurationScale?>).element
                    durationScaleJob = if (durationScale != null) {
                        val scaleFlow = AnimationScale.flowFor((fifthCapture as View).context.applicationContext)
                        val floatValue = (scaleFlow.value as Number).toFloat()
                        durationScale.scaleState.floatValue = floatValue
                        scope.launch(block = CollectLambda(scaleFlow, durationScale, null, 11))
                    } else {
                        null
                    }
                    val recomposer = secondCapture as RecomposeRunner
                    val applyChanges = ApplyChangesLambda(recomposer, null)
                    // The frame clock comes from the caller's own coroutine context, not from the
                    // recomposer's clock context.
                    val frameClock = Clocks.frameClockOf(coroutineContext)
                    // withContext suspends until the runner block finishes. The finally block then
                    // cancels the scale collector and removes the lifecycle observer, on
                    // cancellation as well.
                    withContext(recomposer.clockContext, RunnerLambda(recomposer, applyChanges, frameClock, null, 13))
                } finally {
                    durationScaleJob?.cancel(null)
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }
                Unit
            }
            6 -> {
                val holder = thirdCapture as BiometricsManager
                val errorReporter = holder.errorReporter
                holder.prepare()
                // A key of "token" is stored as "token.encrypted".
                val storageKey = Strings.concat(fourthCapture as String, ".encrypted")
                try {
                    // Each call draws a fresh 12-byte IV and uses a 128-bit GCM tag. Reusing an IV
                    // under the same GCM key would break confidentiality.
                    val iv = IvSource.instance.nextBytes(12) as ByteArray
                    val spec = GCMParameterSpec(128, iv)
                    val encrypted = BiometricsManager.encrypt(holder, spec, fifthCapture as String) as String?
                    if (encrypted != null) {
                        val storage = holder.storage
                        if (storage != null) {
                            // When storage is null, nothing is saved, yet the branch still returns
                            // true if encryption succeeded.
                            storage.save(storageKey, encrypted)
                        }
                    }
                    encrypted != null
                } catch (e: KeyPermanentlyInvalidatedException) {
                    holder.resetKey()
                    errorReporter.report(e)
                    false
                } catch (e: Exception) {
                    errorReporter.report(e)
                    false
                }
            }
            else -> {
                val cleanUps = fifthCapture as ArrayList<Any?>
                // Migrations run in list order, and each one that accepts the data receives the
                // previous migration's output.
                var data = p1
                // Applies each migration that accepts the data and queues its cleanup.
                for (migration in fourthCapture as List<PreferencesMigration>) {
                    if (migration.shouldMigrate(data)) {
                        // The cleanup is queued before migrate runs, so it stays recorded even if
                        // migrate throws.
                        cleanUps.add(CleanUpLambda(migration, null, 11))
                        val migrate = migration.migrate
                        val preferences = migration.preferences.value as SharedPreferences
                        val keys = migration.keys
                        data = migrate.invoke(PreferencesView(preferences, keys), data)
                    }
                }
                // If no migration accepts the data, p1 is returned unchanged.
                data
            }
        }
    }
}
