package app.runtime

import android.content.Context
import android.content.res.XmlResourceParser
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.params.InputConfiguration
import android.hardware.camera2.params.OutputConfiguration
import android.os.Looper
import android.util.Log
import android.util.SparseArray
import android.util.Xml
import android.view.Choreographer
import android.view.Surface

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.core.CameraUnavailableException
import androidx.lifecycle.p1_2
import androidx.recyclerview.widget.g2

import com.google.android.material.datepicker.m_2
import com.google.android.material.textfield.o_2

import adapters.AdapterFactory

import app.tasks.FutureCallback
import app.util.ArgumentChecker
import app.util.ErrorReporter
import app.util.LogUtils
import app.util.RegistrationException

import builders.PropertyChecks

import callbacks.ResultCallback

import calls.RemoteCall

import camera.AeState
import camera.AfState
import camera.AwbState
import camera.CameraHandle
import camera.CaptureResultInfo
import camera.CaptureTags

import camera2compat.AvailabilityCallbackWrapper
import camera2compat.CameraManagerAccess
import camera2compat.CameraManagerParams
import camera2compat.DeviceHandlerParams
import camera2compat.SessionHandlerParams
import camera2compat.SessionStateCallbackAdapter

import cameraimpl.AvailabilityListener
import cameraimpl.CameraEventSource
import cameraimpl.DeviceStateCallbackWrapper
import cameraimpl.EnumSupport
import cameraimpl.StringBuilderFactory

import cameras.SharedCameraState

import capture.ExecutorCaptureCallback

import conditions.StateChecks

import constraints.ConstraintEntry
import constraints.ConstraintGroup
import constraints.CustomAttributes

import conversion.AdapterHints
import conversion.AdapterRegistry
import conversion.ValueAdapter

import editing.CommandFormatter

import executors.OrderedExecutor

import failures.Failures

import flows.FlowWrapper

import futures.ResultCompleter

import graphics.Paintable

import http.RequestData

import httpcallbacks.CallResponse
import httpcallbacks.ResponseCallback

import installations.InstallationRecord

import io.AppInstance
import io.ktor.client.engine.okhttp.StreamAdapterIOException

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.reflect.Type
import java.net.SocketTimeoutException
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.reflect.KClass

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer

import locals.LocalReader

import options.PaintOptions

import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

import painters.PainterNode
import painters.PainterState
import painters.PainterSupport

import painting.PaintInput
import painting.PaintLocals

import pipeline.ColumnLayout
import pipeline.PipelineObserver
import pipeline.PipelineSession

import pool.SlotPool

import preview.SurfaceCallbackHolder

import queue.QueueHandle

import requestqueue.QueueLog
import requestqueue.QueueOwner
import requestqueue.QueueState

import scheduling.ScheduledTask

import schema.RangePacking
import schema.StyledText
import schema.TimestampSettingsBuilder

import sessionconfig.OutputConfigHolder
import sessionconfig.SessionConfigHolder

import surface.StateValue
import surface.SurfaceResult
import surface.SurfaceValue

import tasks.SuspendTask

import timeouts.TimeoutErrors

import toolbar.RequesterState
import toolbar.ToolbarRequesterNode

import toolbarlocal.ToolbarController
import toolbarlocal.ToolbarLocals

import v4.EditCommand
import v4.EditorState

/** Holds up to two objects whose roles depend on [kind]. */
class MultiRoleHolder(
    @JvmField val kind: Int,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
) : FutureCallback, ResultCallback, CaptureResultInfo, ColumnLayout, AdapterFactory, ResponseCallback {

    companion object {

        /**
         * Takes the cross-process lock file used while generating an id.
         *
         * @return A holder of the channel and its lock, or `null` if the lock could not be taken.
         */
        @JvmStatic
        fun acquireFidLock(context: Context): MultiRoleHolder? {
            var fileChannel: FileChannel? = null
            var lock: FileLock? = null
            var failure: Throwable? = null

            try {
                val channel = RandomAccessFile(
                    File(context.filesDir, "generatefid.lock"),
                    "rw"
                ).channel

                try {
                    // FileChannel.lock blocks until no other process holds the lock. An
                    // OverlappingFileLockException here means this same process already holds a
                    // lock on the file.
                    lock = channel.lock()

                    // Kind 20 keeps the channel as the primary role and the lock as the secondary
                    // role. releaseLock expects exactly this layout.
                    return MultiRoleHolder(20, channel, lock)
                } catch (e: IOException) {
                    // The channel was opened before the failure, so it is remembered and closed
                    // below.
                    fileChannel = channel
                    failure = e
                } catch (e: Error) {
                    fileChannel = channel
                    failure = e
                } catch (e: OverlappingFileLockException) {
                    fileChannel = channel
                    failure = e
                }
            } catch (e: IOException) {
                // The file could not be opened, so there is no channel to close.
                failure = e
            } catch (e: Error) {
                failure = e
            } catch (e: OverlappingFileLockException) {
                failure = e
            }

            Log.e(
                "CrossProcessLock",
                "encountered error while creating and acquiring the lock, ignoring",
                failure
            )

            // Release whatever was taken before the failure, ignoring errors, so that a null
            // result never leaves the file locked or the channel open.
            if (lock != null) {
                try {
                    lock.release()
                } catch (ignored: IOException) {
                }
            }

            if (fileChannel != null) {
                try {
                    fileChannel.close()
                } catch (ignored: IOException) {
                }
            }

            // Callers must handle null, which means the id is generated without the cross-process
            // lock.
            return null
        }
    }

    /**
     * Creates a new multi-role holder of the given kind and fills in the roles that kind needs.
     *
     * @param kind The type of object.
     */
    constructor(kind: Int) : this(
        kind,
        null,
        null
    ) {

        when (kind) {
            26 -> {
                // Choreographer.getInstance and Looper.myLooper are bound to the calling thread.
                // myLooper returns null on a thread without a looper.
                primary = Choreographer.getInstance()
                secondary = Looper.myLooper()
            }

            // refreshToolbar treats this marker as "not yet initialized" until the secondary role
            // is replaced.
            24 -> secondary = RequesterState.Uninitialized

            17 -> {
                // The sequence starts at Int.MIN_VALUE, so the first emitNext stores Int.MIN_VALUE
                // + 1. The counter can run through about 2^32 emissions before it wraps around to
                // a value it has used before.
                val state = MutableStateFlow<Pair<Int, Any?>>(Pair(Int.MIN_VALUE, null))
                primary = state
                secondary = FlowWrapper(8, state)
            }

            // With replay 1 and DROP_OLDEST, tryEmit never suspends or fails, and a late collector
            // still receives the most recent session.
            18 -> secondary = MutableSharedFlow<Any?>(
                1,
                onBufferOverflow = BufferOverflow.DROP_OLDEST
            )

            else -> {
                // Kinds without a case of their own get these default roles.
                primary = SlotPool(0)
                secondary = g2(16)
            }
        }
    }

    /**
     * Creates a new multi-role holder with the second role set to the specified item
     * and the first one set to `null`, as well as a type identifier.
     *
     * @param type The type of object.
     * @param value The item representing the second role.
     */
    constructor(
        type: Int,
        value: Any?
    ) : this(
        type,
        null,
        value
    )

    /**
     * Creates a new multi-role holder of the given kind with both roles left empty.
     *
     * @param kind The type of object.
     */
    constructor(
        kind: Int,
        flag: Boolean
    ) : this(
        kind,
        null,
        null
    )

    /**
     * Creates a new multi-role holder from the second role, the first role and a type identifier.
     *
     * @param secondaryValue The item representing the second role.
     * @param primaryValue The item representing the first role.
     * @param kind The type of object.
     */
    constructor(
        secondaryValue: Any?,
        primaryValue: Any?,
        flag: Boolean,
        kind: Int
    ) : this(
        kind,
        primaryValue,
        secondaryValue
    )

    /**
     * Creates a new multi-role holder that collects serializers for the given base class.
     *
     * @param data The base class that the collected serializers are registered under.
     */
    constructor(
        data: kotlin.jvm.internal.e_2
    ) : this(
        7,
        data,
        ArrayList<Any?>()
    )

    /**
     * Creates a new multi-role holder that resumes a continuation once the call for the
     * given request has finished.
     *
     * @param call The data of the request being executed.
     * @param continuation The continuation to resume with the response or the failure.
     */
    constructor(
        call: RequestData,
        continuation: CancellableContinuation<Any?>
    ) : this(
        29,
        call,
        continuation
    )

    /**
     * Creates a new multi-role holder that holds on to both a [CameraHandle] and
     * a live data object that starts with an initial state value.
     *
     * @param key A reference to the camera's [CameraHandle].
     */
    constructor(key: CameraHandle) : this(
        15,
        key,
        androidx.lifecycle.q0_2().also { q0 ->
            q0.i(StateValue(
                5,
                null
            ))
        }
    )

    /**
     * Creates a new multi-role holder that holds on to both a [CameraCaptureSession] and a
     * [SessionHandlerParams] instance.
     *
     * @param session A reference to a [CameraCaptureSession].
     * @param executor A reference to its associated [SessionHandlerParams].
     */
    constructor(
        session: CameraCaptureSession,
        executor: SessionHandlerParams
    ) : this(
        21,
        session,
        executor
    )

    /**
     * Creates a new multi-role holder that holds on to both a [CameraDevice] and a
     * [DeviceHandlerParams] instance.
     *
     * @param obj A reference to a [CameraDevice].
     * @param executor A reference to its associated [DeviceHandlerParams].
     */
    constructor(
        obj: CameraDevice,
        executor: DeviceHandlerParams
    ) : this(
        22,
        obj,
        executor
    )

    /**
     * Creates a new multi-role holder that holds on to both a [CameraManager] and a
     * [CameraManagerParams] instance.
     *
     * @param context The context used to look up the camera service.
     * @param executor A reference to its associated [CameraManagerParams].
     */
    constructor(context: Context, executor: CameraManagerParams) : this(
        23,
        context.getSystemService("camera") as CameraManager?,
        executor
    )

    /**
     * Creates a new multi-role holder that maps each camera id to its own info object
     * (the primary role), all of them sharing one [SharedCameraState] (the secondary role).
     *
     * @param dataSource A [CameraManagerAccess] to reuse; any other value makes a new one.
     * @param keys The camera ids to create info objects for.
     */
    @Throws(CameraUnavailableException::class)
    constructor(context: Context?, dataSource: Any?, keys: LinkedHashSet<String?>) : this(
        14,
        HashMap<String?, StringBuilderFactory>(),
        SharedCameraState()
    ) {

        // Every id in keys gets its own entry, and all the entries share the one SharedCameraState
        // held as the secondary role. A duplicate id replaces the earlier entry.
        @Suppress("UNCHECKED_CAST") val prefs = primary as HashMap<String?, StringBuilderFactory>
        // A passed-in CameraManagerAccess is reused. Anything else, including null, creates a new
        // one bound to the main-thread handler.
        val pmEntry = if (dataSource is CameraManagerAccess)
            dataSource
        else
            CameraManagerAccess.create(
                context,
                threads.MainHandlers.get()
            )

        for (key in keys) {
            val entry = StringBuilderFactory(
                context,
                key,
                pmEntry,
                secondary as SharedCameraState
            )
            prefs[key] = entry
        }
    }

    /**
     * Creates a new multi-role holder that holds a [PipelineObserver] and another holder.
     *
     * @param observer The observer kept as the secondary role.
     * @param obj The holder kept as the primary role.
     */
    constructor(observer: PipelineObserver, obj: MultiRoleHolder) : this(
        19,
        obj,
        observer
    )

    /**
     * Creates a new multi-role holder that keeps a [CameraEventSource] as the secondary role
     * and leaves the primary role empty.
     *
     * @param continuation The object kept as the secondary role.
     */
    constructor(continuation: CameraEventSource?) : this(
        13,
        null,
        continuation
    )

    /**
     * Creates a new multi-role holder that keeps a JSON string as the primary role and
     * a [Date] as the secondary role.
     *
     * @param attributes The JSON string; must not be `null`.
     */
    constructor(attributes: String?, s: Date?) : this(
        11,
        attributes,
        s
    ) {

        // The check runs after the delegated constructor has already stored the values, so a null
        // JSON string is reported and then aborts construction with a NullPointerException.
        if (attributes == null) {
            ErrorReporter.fail("The JSON may not be null.")

            throw NullPointerException()
        }
    }

    /**
     * Signals the [PipelineObserver] held as the secondary role that it is ready, by
     * storing the [true][java.lang.Boolean.TRUE] value.
     */
    override fun signalReady() {
        (secondary as PipelineObserver).readyFlag.update(java.lang.Boolean.TRUE)
    }

    /**
     * Registers a wrapper of the given listener with the [CameraManager], reusing the wrapper
     * already created for that listener, if any.
     *
     * @param executor The executor that the wrapper calls the listener on.
     * @param listener The availability listener to register.
     */
    fun registerAvailability(executor: OrderedExecutor, listener: AvailabilityListener) {
        val params = secondary as CameraManagerParams
        var callback: AvailabilityCallbackWrapper
        synchronized(params.callbackWrappers) {
            // The wrapper is looked up and created inside the same lock, so concurrent calls for
            // one listener share a single wrapper. This lets a second registration reuse the
            // callback that the platform already knows.
            var wrapper = params.callbackWrappers[listener] as AvailabilityCallbackWrapper?
            if (wrapper == null) {
                wrapper =
                    AvailabilityCallbackWrapper(
                        executor,
                        listener
                    )
                params.callbackWrappers[listener] = wrapper
            }
            callback = wrapper
        }
        (primary as CameraManager)
            .registerAvailabilityCallback(callback, params.handler)
    }

    /**
     * Unregisters the wrapper created for the given callback, disabling it first so that it
     * stops forwarding events.
     *
     * @param callback The callback passed to [registerAvailability].
     */
    fun unregisterAvailability(callback: CameraManager.AvailabilityCallback?) {
        val wrapper: AvailabilityCallbackWrapper?
        if (callback != null) {
            val params = secondary as CameraManagerParams
            synchronized(params.callbackWrappers) {
                // The wrapper is removed under the map's lock so that a concurrent
                // registerAvailability for the same key creates a fresh wrapper instead of reusing
                // this one.
                wrapper = params.callbackWrappers.remove(callback) as AvailabilityCallbackWrapper?
            }
        } else {
            wrapper = null
        }
        if (wrapper != null) {
            // The wrapper is disabled before it is unregistered, so events already queued on its
            // executor are dropped instead of reaching the listener.
            synchronized(wrapper.lock) {
                wrapper.disabled = true
            }
        }
        (primary as CameraManager).unregisterAvailabilityCallback(wrapper)
    }

    /**
     * Notifies this object that the provided lock is
     * no longer needed for synchronization.
     */
    fun releaseLock() {
        // The lock is released before its channel is closed. Closing the channel first would also
        // drop the lock, after which release would fail.
        try {
            (secondary as FileLock).release()
            (primary as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    /**
     * Emits a new object to our state flow, which also increments
     * the current sequence number.
     *
     * @param data The data to release to subscribers.
     */
    fun emitNext(data: Any?) {
        @Suppress("UNCHECKED_CAST") val f = primary as MutableStateFlow<Pair<Int, Any?>>
        val o = f.value
        // Example: a current value of (5, "a") becomes (6, data). Because the pair always differs
        // from the current one, the state flow never suppresses the emission as equal.
        val n = Pair(o.first + 1, data)

        // The sequence number makes every emission a new value, even for equal data.
        f.value = n
    }

    /**
     * Handles a failed future: kind 1 passes the exception to the completer held as the
     * primary role, every other kind treats the failure as an illegal state.
     *
     * @param exc An exception to handle.
     */
    override fun onFailure(exc: Throwable) {
        when (kind) {
            // Kind 1 forwards the failure to its completer. Every other kind throws, because those
            // futures are not expected to fail.
            1 -> (primary as ResultCompleter).fail(exc)
            5 -> throw IllegalStateException(
                "SurfaceReleaseFuture did not complete nicely.",
                exc
            )

            else -> throw IllegalStateException(
                "Future should never fail. Did it get completed by GC?",
                exc
            )
        }
    }

    /**
     * Starts a repeating request for image-capture purposes.
     *
     * @param request The [CaptureRequest] to repeatedly forward.
     * @param callback The [OrderedExecutor] that the capture callbacks run on.
     * @param captureCallback A [CameraCaptureSession.CaptureCallback] to give us the necessary callbacks.
     * @return The ID of the request, for identification.
     */
    @Throws(CameraAccessException::class)
    fun startRepeatingRequest(
        request: CaptureRequest,
        callback: OrderedExecutor,
        captureCallback: CameraCaptureSession.CaptureCallback
    ): Int {
        val newG = ExecutorCaptureCallback(
            callback,
            captureCallback
        )

        /* Extract the callback handler. */
        val s = secondary as SessionHandlerParams
        val cameraCaptureSession = primary as CameraCaptureSession
        // The callback is wrapped so that capture events run on the given executor, while the
        // platform delivers them to the session's handler.
        return cameraCaptureSession.setRepeatingRequest(
            request,
            newG,
            s.handler
        )
    }

    /** Stores the session as the primary role and, if it is not `null`, emits it to the shared flow. */
    fun bindSession(session: PipelineSession?) {
        primary = session
        @Suppress("UNCHECKED_CAST")
        if (session != null) (secondary as MutableSharedFlow<PipelineSession>).tryEmit(session)
    }

    /**
     * Refresh the toolbar
     */
    fun refreshToolbar() {
        if (secondary == RequesterState.Uninitialized) Failures.illegalState("ToolbarRequester is not initialized.")
        // The secondary role must already be set past Uninitialized. A detached or missing node
        // does nothing.
        val activity = primary as ToolbarRequesterNode?
        if (activity?.isAttached == true) {
            val flag = activity.refreshJob
            // A new refresh starts only when none is running, so repeated calls do not stack jobs.
            if ((flag == null) || !flag.isActive) {
                val property = LocalReader.read(
                    activity,
                    ToolbarLocals.controller
                ) as ToolbarController?
                if (property != null) {
                    val scope = activity.nodeScope()
                    val task =
                        SuspendTask(
                            activity,
                            property,
                            null,
                            18
                        )

                    // Start the refresh undispatched and keep its job.
                    activity.refreshJob =
                        scope.launch(
                            start = CoroutineStart.UNDISPATCHED,
                            block = task
                        )
                }
            }
        }
    }

    /**
     * @return The tags held as the primary role.
     */
    override fun getSource(): CaptureTags? {
        return primary as CaptureTags?
    }

    /**
     * @return The timestamp of the target image frame, or -1 if it is unknown.
     */
    override fun getSensorTimestamp(): Long {
        // The result may lack SENSOR_TIMESTAMP, in which case -1 stands for an unknown time.
        return (secondary as CaptureResult).get(CaptureResult.SENSOR_TIMESTAMP) ?: -1L
    }

    /* -- Additional API to obtain state descriptor. -- */
    override fun getAwbState(): AwbState {
        return when (
            val state = (secondary as CaptureResult)
                .get(CaptureResult.CONTROL_AWB_STATE)
        ) {
            // The integers are the platform CONTROL_AWB_STATE constants. A missing key maps to
            // UNKNOWN, and an unlisted value is logged and also maps to UNKNOWN.
            null -> AwbState.UNKNOWN
            0 -> AwbState.INACTIVE
            1 -> AwbState.METERING
            2 -> AwbState.CONVERGED
            3 -> AwbState.LOCKED
            else -> {
                LogUtils.error("C2CameraCaptureResult", "Undefined awb state: $state")
                AwbState.UNKNOWN
            }
        }
    }

    /**
     * Resumes the continuation with the response unless the call was canceled.
     *
     * @param job The finished call.
     * @param job2 The response of the call.
     */
    override fun resumeWithResult(job: RemoteCall, job2: CallResponse?) {
        // A canceled call never resumes the continuation, so a late response cannot resume it a
        // second time.
        @Suppress("UNCHECKED_CAST")
        if (!job.canceled) (this.secondary as CancellableContinuation<Any?>).resumeWith(Result.success(job2))
    }

    /**
     * Resolves the painter state for the given input and applies it to the node held as the
     * secondary role, falling back to the node's own state when allowed.
     *
     * @param close The input to resolve the state for.
     */
    override fun onResult(close: PaintInput?) {
        val of = this.primary as PaintOptions
        val runner = this.secondary as PainterNode
        var env: Paintable? = if (close != null) PainterSupport.resolve(
            close,
            of.source,
            runner.scale
        ) else null
        // The fallback is used only when no state was resolved and the option is set. A
        // non-Boolean option value makes this cast throw.
        if (env == null && PaintLocals.read(of, PainterSupport.fallbackKey) as Boolean) {
            val fallback = runner.fallbackState()
            // A null fallback leaves the state null, and a PainterState holding null is still
            // applied.
            if (fallback != null) {
                env = fallback
            }
        }
        PainterNode.applyState(
            runner,
            PainterState(env)
        )
    }

    /**
     * Called when this operation is complete.
     *
     * @param result The result of this request.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            1 -> (primary as ResultCompleter).complete(secondary as SurfaceValue?)
            5 -> {
                // A result code of 3 means the surface was provided twice, and the check rejects
                // it before the texture is released.
                StateChecks.checkState(
                    "Unexpected result from SurfaceRequest. Surface was provided twice.",
                    (result as SurfaceResult).code != 3
                )
                LogUtils.debug("TextureViewImpl", "SurfaceTexture about to manually be destroyed")
                (this.primary as SurfaceTexture).release()
                val surfaceRequest = (this.secondary as SurfaceCallbackHolder).preview
                if (surfaceRequest.pendingCallback != null) {
                    // The pending callback is cleared only after the texture has been released.
                    surfaceRequest.pendingCallback = null
                }
            }

            else -> {
                (this.primary as Surface).release()
                (this.secondary as SurfaceTexture).release()
            }
        }
    }

    /**
     * @param type Make an adapter for the type.
     *
     * @return How to read in the type.
     */
    override fun createJsonAdapter(type: Type): ValueAdapter? {
        // The registry creates the adapter with the hints held as the secondary role.
        return (this.primary as AdapterRegistry).create(
            null,
            type,
            this.secondary as AdapterHints
        )
    }

    /**
     * Resume the continuation with a failure derived from an [IOException].
     *
     * @param job The initiating call.
     * @param chromeException The exception with which the call failed.
     */
    override fun failWithIoException(job: RemoteCall, chromeException: IOException) {
        @Suppress("UNCHECKED_CAST") val continuation = this.secondary as CancellableContinuation<Any?>
        // The continuation is already cancelled, so resuming it again is skipped.
        if (continuation.isCancelled) {
            return
        }

        val request = this.primary as RequestData

        // A socket timeout whose message contains "connect" is reported as a connect timeout.
        var exception: Throwable = chromeException
        if (chromeException is StreamAdapterIOException) {
            // A stream adapter wrapper is unwrapped to its cause when it has one; otherwise the
            // wrapper itself is reported.
            val cause = chromeException.cause
            if (cause != null) exception = cause
        } else if (chromeException is SocketTimeoutException) {
            val message = chromeException.message
            exception =
                if (message != null && message.contains("connect", true)) {
                    TimeoutErrors.connectTimeout(request, chromeException)
                } else {
                    TimeoutErrors.socketTimeout(request, chromeException)
                }
        }

        continuation.resumeWith(Result.failure(exception))
    }

    /** Maps the auto-focus state of the capture result. */
    override fun getAfState(): AfState {
        return when (
            val state = (secondary as CaptureResult)
                .get(CaptureResult.CONTROL_AF_STATE)
        ) {
            null -> AfState.UNKNOWN
            0 -> AfState.INACTIVE
            // Passive scan (1) and active scan (3) are both reported as SCANNING.
            1, 3 -> AfState.SCANNING
            2 -> AfState.PASSIVE_FOCUSED
            4 -> AfState.LOCKED_FOCUSED
            5 -> AfState.LOCKED_NOT_FOCUSED
            6 -> AfState.PASSIVE_NOT_FOCUSED
            else -> {
                LogUtils.error("C2CameraCaptureResult", "Undefined af state: $state")
                AfState.UNKNOWN
            }
        }
    }

    /** Maps the auto-exposure state of the capture result. */
    override fun getAeState(): AeState {
        return when (
            val state = (secondary as CaptureResult)
                .get(CaptureResult.CONTROL_AE_STATE)
        ) {
            null -> AeState.UNKNOWN
            0 -> AeState.INACTIVE
            // Searching (1) and precapture (5) are both reported as SEARCHING.
            1, 5 -> AeState.SEARCHING
            2 -> AeState.CONVERGED
            3 -> AeState.LOCKED
            4 -> AeState.FLASH_REQUIRED
            else -> {
                LogUtils.error("C2CameraCaptureResult", "Undefined ae state: $state")
                AeState.UNKNOWN
            }
        }
    }

    /**
     * Retrieve this instance's corresponding capture result.
     *
     * @return The device's [CaptureResult].
     */
    override fun getCaptureResult(): CaptureResult? {
        return this.secondary as CaptureResult?
    }

    /**
     * Applies all edit commands to the given buffer. If any error occurs during batch editing,
     * an exception will be thrown that also includes the current state of the given buffer.
     *
     * @param editCommands A set of edit [EditCommand]s to apply, in the specified order.
     *
     * @throws RuntimeException If any error occurs during batch editing. This exception will
     * also include the current state of the editing buffer.
     */
    fun applyEditCommands(editCommands: List<EditCommand>): EditorState {
        var pendingEditCommand: EditCommand? = null
        try {
            val size = editCommands.size
            for (i in 0 until size) {
                // The command being applied is remembered so that, on failure, the formatter can
                // mark the one that threw.
                pendingEditCommand = editCommands[i]
                pendingEditCommand.applyTo(secondary as m_2)
            }
        } catch (e: Exception) {
            val buffer = secondary as m_2
            val builder = StringBuilder()
            // The message includes the buffer's length, composition and selection at the moment of
            // failure, after any earlier commands have already changed it.
            builder.append(
                "Error while applying EditCommand batch to buffer (length=" +
                        (buffer.F as o_2).p() + ", composition=" + buffer.c() +
                        ", selection=" + TimestampSettingsBuilder.describe(RangePacking.pack(buffer.b, buffer.x)) + "):"
            )
            builder.append('\n')
            editCommands.joinTo(builder, "\n", transform = CommandFormatter(2, pendingEditCommand, this))
            throw RuntimeException(builder.toString(), e)
        }

        /* After the edit commands have been applied, the buffer is turned into
         * an EditorState, which is kept as the primary role.
         */
        val buffer = secondary as m_2
        val finalText = StyledText((buffer.F as o_2).toString())
        val selection = RangePacking.pack(buffer.b, buffer.x)
        val q10 =
            TimestampSettingsBuilder(selection)

        /* Keep the new selection unless the previous one was reversed; then swap its ends. */
        val kept = if (!TimestampSettingsBuilder.isReversed((primary as EditorState).selection)) q10 else null
        val l9 = kept?.packedValue ?: RangePacking.pack(
            TimestampSettingsBuilder.upperOf(selection),
            TimestampSettingsBuilder.lowerOf(selection)
        )
        val newComposition = buffer.c()
        val q11 = EditorState(finalText, l9, newComposition)
        // The new state replaces the previous one, so the next batch compares against this
        // selection.
        primary = q11
        return q11
    }

    /**
     * Invoked to issue a burst of capture requests.
     *
     * @param list The capture requests of the burst.
     * @param executor The [OrderedExecutor] that the capture callbacks run on.
     * @param cb The callback to invoke for the captures.
     * @return The sequence ID of the burst.
     */
    @Throws(CameraAccessException::class)
    fun captureBurst2(list: ArrayList<CaptureRequest>, executor: OrderedExecutor, cb: CameraCaptureSession.CaptureCallback): Int {
        val newG =
            ExecutorCaptureCallback(
                executor,
                cb
            )

        /* Extract the callback handler. */
        val s = secondary as SessionHandlerParams
        val cameraCaptureSession = primary as CameraCaptureSession
        // As with repeating requests, the burst's callbacks are wrapped to run on the executor,
        // and the platform's sequence id is returned.
        return cameraCaptureSession.captureBurst(
            list,
            newG,
            s.handler
        )
    }

    /** Remembers a serializer for a subclass until [registerSerializersIn] is called. */
    fun registerSerializer(key: kotlin.jvm.internal.e_2, serializer: KSerializer<*>) {
        // Pairs are only collected here. They reach a module when registerSerializersIn runs, and
        // duplicates are checked at that point.
        @Suppress("UNCHECKED_CAST")
        (secondary as ArrayList<Any?>).add(
            Pair(
                key,
                serializer
            )
        )
    }

    /**
     * Adds the remembered serializers to [module] in the scope of the base class held as the
     * primary role. A class or serial name that already has a different serializer is an error.
     */
    @Suppress("UNCHECKED_CAST")
    fun registerSerializersIn(module: p1_2) {
        for (pair in secondary as ArrayList<Pair<Any?, Any?>>) {
            val subclass = pair.first as KClass<*>
            val serializer = pair.second as KSerializer<*>
            val baseClass = primary as kotlin.jvm.internal.e_2
            val serialName = serializer.descriptor.serialName
            val byClass = (module.b as HashMap<Any?, Any?>).getOrPut(baseClass) { HashMap<Any?, Any?>() } as MutableMap<Any?, Any?>
            val byName = (module.y as HashMap<Any?, Any?>).getOrPut(baseClass) { HashMap<Any?, Any?>() } as MutableMap<Any?, Any?>
            // Class and name clashes are both checked before either map is written. An equal
            // serializer registered again is accepted without error.
            val existing = byClass[subclass] as KSerializer<*>?
            if (existing != null && existing != serializer) {
                throw RegistrationException("Serializer for $subclass already registered in the scope of $baseClass")
            }
            val existingByName = byName[serialName] as KSerializer<*>?
            if (existingByName != null && existingByName != serializer) {
                // Find the class that the clashing serializer is registered for.
                val entry = byClass.entries.firstOrNull { it.value === existingByName }
                if (entry != null) {
                    val otherClass = entry.key as KClass<*>?
                    if (otherClass != null) {
                        throw IllegalArgumentException(
                            "Multiple polymorphic serializers in a scope of '$baseClass" +
                                    "' have the same serial name '$serialName': $serializer for '$subclass' and " +
                                    "$existingByName for '$otherClass'"
                        )
                    }
                }
                // When no class owns the clashing name, the clash is reported and this pair is
                // skipped. Pairs already processed stay registered.
                ErrorReporter.failJoined(serialName, " is registered in the module but no Kotlin class is associated with it.", "Name ")
                continue
            }
            // Both maps are updated together, so a subclass and its serial name always point to
            // the same serializer.
            byClass[subclass] = serializer
            byName[serialName] = serializer
        }
    }

    /** Cancels the scheduled task held as the primary role, if any, and forgets it. */
    fun cancelScheduled() {
        // The cancelled flag is set before the future is cancelled, so a run that has already
        // started can see the flag. cancel(true) also interrupts it.
        val task = primary as ScheduledTask?
        if (task != null) {
            (task.cancelled as AtomicBoolean).set(true)
            (task.future as ScheduledFuture<*>).cancel(true)
        }
        // The primary role is cleared even when no task was held, so calling this twice is
        // harmless.
        primary = null
    }

    /* -- Physical camera data API. -- */
    val physicalCameraIds: Set<Any?>
        @Throws(CameraAccessExceptionCompat::class)
        get() = Collections.emptySet()

    /**
     * Creates a new capture session with the given output configurations.
     *
     * @param q A [SessionConfigHolder] describing the session.
     * @throws CameraAccessExceptionCompat If the camera cannot be accessed.
     * @see CameraDevice.createCaptureSessionByOutputConfigurations
     */
    @Throws(CameraAccessExceptionCompat::class)
    fun createSession(q: SessionConfigHolder) {
        val cameraDevice = primary as CameraDevice
        val sessionConfig = q.impl
        // A session must have a state callback. The requireNonNull call throws before any
        // configuration is inspected.
        Objects.requireNonNull(sessionConfig.stateCallback())
        @Suppress("UNCHECKED_CAST")
        val nonNullConfigs = sessionConfig.outputConfigurations() as List<OutputConfigHolder>?
        if (nonNullConfigs == null) {
            ArgumentChecker.fail("Invalid output configurations")
            return
        }
        if (sessionConfig.executor() == null) {
            ArgumentChecker.fail("Invalid executor")
            return
        }

        /* Physical camera ids are not supported and only logged. */
        val cameraId = cameraDevice.id
        for (config in nonNullConfigs) {
            val physicalCameraId = config.impl.physicalCameraId()
            // An empty physical camera id counts as unset and is not logged.
            if (physicalCameraId != null && !physicalCameraId.isEmpty()) {
                LogUtils.warn(
                    "CameraDeviceCompat",
                    "Camera " + cameraId + ": Camera doesn't support physicalCameraId " + physicalCameraId + ". Ignoring."
                )
            }
        }
        val coreCompatCallback =
            SessionStateCallbackAdapter(
                sessionConfig.executor(),
                sessionConfig.stateCallback()
            )
        @Suppress("UNCHECKED_CAST")
        val outputs = sessionConfig.outputConfigurations() as List<OutputConfigHolder>
        val handler = (secondary as DeviceHandlerParams).handler
        val sessionConfigVal = sessionConfig.inputConfiguration()
        try {
            // An input configuration takes priority. A reprocessable session is created regardless
            // of the session type.
            if (sessionConfigVal != null) {
                val inputConfigurationCompat = sessionConfigVal.impl.configuration as InputConfiguration
                cameraDevice.createReprocessableCaptureSessionByConfigurations(
                    inputConfigurationCompat,
                    SessionConfigHolder.toPlatformOutputs(outputs),
                    coreCompatCallback,
                    handler
                )
                return
            }
            // Session type 1 is a constrained high-speed session, which takes plain surfaces, so
            // only each OutputConfiguration's surface is passed on.
            if (sessionConfig.sessionType() == 1) {
                val surfaces = ArrayList<Surface>(outputs.size)
                for (output in outputs) {
                    val surface =
                        (output.impl.platformOutput() as OutputConfiguration).surface
                    surfaces.add(surface)
                }
                cameraDevice.createConstrainedHighSpeedCaptureSession(
                    surfaces, coreCompatCallback,
                    handler
                )
                return
            }
            val configs = SessionConfigHolder.toPlatformOutputs(outputs)
            cameraDevice.createCaptureSessionByOutputConfigurations(
                configs, coreCompatCallback,
                handler
            )
        } catch (e: CameraAccessException) {
            // The platform exception is rethrown as its compat form, so callers only catch
            // CameraAccessExceptionCompat.
            throw CameraAccessExceptionCompat(e)
        }
    }

    /**
     * See [CameraManager.getCameraCharacteristics].
     *
     * @param s The ID of the target camera.
     * @return The characteristics of the target camera.
     * @throws CameraAccessExceptionCompat If access to the camera fails.
     */
    @Throws(CameraAccessExceptionCompat::class)
    fun getCameraCharacteristics2(s: String): CameraCharacteristics {
        // The platform exception is converted to its compat form.
        return try {
            (primary as CameraManager).getCameraCharacteristics(s)
        } catch (e: CameraAccessException) {
            throw CameraAccessExceptionCompat(e)
        }
    }

    /**
     * Returns the file in which the installation data is persisted as JSON. The file
     * object is created lazily; the file itself may not exist on disk until
     * [writePersistedInstallation] has been called.
     *
     * @return The file where this store is saved on the user's disk.
     */
    val installationFile: File
        get() {
            // Double-checked creation: the lock is taken only while the file is still unset, and
            // the check is repeated inside the lock so two threads build it only once.
            if ((this.primary as File?) == null) {
                synchronized(this) {
                    if ((this.primary as File?) == null) {
                        (secondary as AppInstance).checkActive()
                        val parent = (this.secondary as AppInstance).context.filesDir
                        // The persistence key is part of the file name, so instances with
                        // different keys never share a file.
                        val name =
                            "PersistedInstallation." + (this.secondary as AppInstance).persistenceKey() + ".json"
                        val file = File(parent, name)
                        this.primary = file
                    }
                }
            }
            return this.primary as File
        }

    /**
     * Saves the [InstallationRecord] to disk by writing a temporary file and renaming it.
     * Failures are ignored.
     *
     * @param installation The values that need to be persisted to the disk.
     */
    fun writePersistedInstallation(installation: InstallationRecord) {
        try {
            val out = JSONObject()
            out.put(
                "Fid",
                installation.fid
            )
            out.put(
                "Status",
                EnumSupport.ordinalOf(installation.status)
            )
            out.put(
                "AuthToken",
                installation.authToken
            )
            out.put(
                "RefreshToken",
                installation.refreshToken
            )
            out.put(
                "TokenCreationEpochInSecs",
                installation.tokenCreationEpochInSecs
            )
            out.put(
                "ExpiresInSecs",
                installation.expiresInSecs
            )
            out.put(
                "FisError",
                installation.fisError
            )
            (secondary as AppInstance).checkActive()
            // The temporary file is created in filesDir, the same directory as the target, because
            // renameTo generally cannot move a file across file systems.
            val tmpFile: File = File.createTempFile(
                "PersistedInstallation",
                "tmp",
                (secondary as AppInstance).context.filesDir
            )
            val fos = FileOutputStream(
                tmpFile
            )
            try {
                fos.use { it.write(out.toString().toByteArray(charset("UTF-8"))) }
            } catch (e: IOException) {
                tmpFile.delete()
                throw e
            }
            // The record is written to a temporary file in the same directory and then renamed
            // over the target, so a reader never sees a half-written JSON file. Any JSON or IO
            // failure is swallowed, so the previous file, if any, stays in place.
            if (!tmpFile.renameTo(installationFile)) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (e: JSONException) {
        } catch (e: IOException) {
        }
    }

    /**
     * Reports whether HTTP requests are forced to use POST; always `false`.
     */
    fun isHttpPostForced(): Boolean {
        val g: QueueHandle = (secondary as QueueOwner).handle()
        // All reads of the queue state happen under its lock. The result is false on every path.
        synchronized((g.state as QueueState).lock) {
            Objects.requireNonNull((g.state as QueueState).config)
            QueueLog.debug("[RequestQueue] Calling 'isHttpPostForced'")
            Objects.requireNonNull((g.state as QueueState).lock)
            return false
        }
    }

    /** Opens the camera, delivering its state callbacks on the given executor. */
    @Throws(CameraAccessExceptionCompat::class)
    fun openCamera2(cameraId: String, executor: Executor, stateCallback: CameraDevice.StateCallback) {
        // The wrapper forwards the device state callbacks to the given executor.
        val wrapper =
            DeviceStateCallbackWrapper(
                executor,
                stateCallback
            )
        val params = secondary as CameraManagerParams
        try {
            (primary as CameraManager)
                .openCamera(cameraId, wrapper, params.handler)
        } catch (e: CameraAccessException) {
            throw CameraAccessExceptionCompat(e)
        }
    }

    /**
     * Parse the data in a ConstraintSet and store it under its id.
     *
     * @param context The context used to resolve ids and attributes.
     * @param parser The parser positioned on the ConstraintSet element.
     */
    fun parseConstraintSet(context: Context, parser: XmlResourceParser) {
        val constraintSetName = ConstraintGroup()
        val count = parser.attributeCount
        var i = 0
        while (i < count) {
            val key = parser.getAttributeName(i)
            val value = parser.getAttributeValue(i)
            if (key != null && value != null) {
                // Only the first "id" attribute is handled. The whole set is parsed and stored
                // under it, and the method then returns.
                if ("id" == key) {
                    var id = -1
                    // A value such as "@+id/name" is resolved as an id resource of this package.
                    // getIdentifier returns 0, not -1, when no such resource exists.
                    if (value.contains("/")) {
                        val str = value.substring(value.indexOf('/') + 1)
                        id = context.resources.getIdentifier(str, "id", context.packageName)
                    }
                    if (id == -1) {
                        if (value.length > 1) {
                            // Otherwise the characters after the first are parsed as the numeric
                            // id. A non-numeric rest throws NumberFormatException.
                            id = value.substring(1).toInt()
                        } else {
                            Log.e("ConstraintLayoutStates", "error in parsing id")
                        }
                    }
                    try {
                        var eventType = parser.eventType
                        var constraint: ConstraintEntry? = null
                        // The loop continues from the parser's current position until the end of
                        // the document or the closing ConstraintSet tag.
                        loop@ while (eventType != XmlPullParser.END_DOCUMENT) {
                            var dstName: String?
                            when (eventType) {
                                XmlPullParser.START_DOCUMENT -> parser.name
                                XmlPullParser.START_TAG -> {
                                    dstName = parser.name
                                    when (dstName) {
                                        "Barrier" -> {
                                            constraint =
                                                ConstraintGroup.fromAttributes(context, Xml.asAttributeSet(parser), false)
                                            constraint.layout.helperType = 1
                                        }
                                        "Guideline" -> {
                                            constraint =
                                                ConstraintGroup.fromAttributes(context, Xml.asAttributeSet(parser), false)
                                            constraint.layout.isGuideline = true
                                        }
                                        "Constraint" -> {
                                            constraint =
                                                ConstraintGroup.fromAttributes(context, Xml.asAttributeSet(parser), false)
                                        }
                                        "CustomAttribute", "CustomMethod" -> {
                                            // Child tags must appear inside an open Constraint,
                                            // Guideline, Barrier or ConstraintOverride. Otherwise
                                            // parsing stops with the line number.
                                            if (constraint == null) {
                                                throw RuntimeException(
                                                    "XML parser error must be within a Constraint " +
                                                    parser.lineNumber
                                                )
                                            }
                                            CustomAttributes.parse(
                                                context,
                                                parser,
                                                constraint.customAttributes
                                            )
                                        }
                                        "Layout" -> {
                                            if (constraint == null) {
                                                throw RuntimeException(
                                                    "XML parser error must be within a Constraint " +
                                                    parser.lineNumber
                                                )
                                            }
                                            constraint.layout.load(
                                                context,
                                                Xml.asAttributeSet(parser)
                                            )
                                        }
                                        "Motion" -> {
                                            if (constraint == null) {
                                                throw RuntimeException(
                                                    "XML parser error must be within a Constraint " +
                                                    parser.lineNumber
                                                )
                                            }
                                            constraint.motion.load(
                                                context,
                                                Xml.asAttributeSet(parser)
                                            )
                                        }
                                        "PropertySet" -> {
                                            if (constraint == null) {
                                                throw RuntimeException(
                                                    "XML parser error must be within a Constraint " +
                                                    parser.lineNumber
                                                )
                                            }
                                            constraint.propertySet.load(
                                                context,
                                                Xml.asAttributeSet(parser)
                                            )
                                        }
                                        "Transform" -> {
                                            if (constraint == null) {
                                                throw RuntimeException(
                                                    "XML parser error must be within a Constraint " +
                                                    parser.lineNumber
                                                )
                                            }
                                            constraint.transform.load(
                                                context,
                                                Xml.asAttributeSet(parser)
                                            )
                                        }
                                        "ConstraintOverride" ->
                                            constraint =
                                                ConstraintGroup.fromAttributes(context, Xml.asAttributeSet(parser), true)
                                    }
                                }
                                XmlPullParser.END_TAG -> {
                                    // End tags are compared in lower case using the root locale,
                                    // so the comparison is independent of both tag case and device
                                    // language.
                                    dstName = parser.name.lowercase(Locale.ROOT)
                                    when (dstName) {
                                        "constraintset" -> break@loop
                                        "guideline", "constraint", "constraintoverride" -> {
                                            // Closing an entry stores it by its view id, and a
                                            // later entry with the same id replaces it. Closing an
                                            // entry that was never opened throws.
                                            constraintSetName.constraints[constraint!!.viewId] = constraint
                                            constraint = null
                                        }
                                    }
                                }
                            }
                            eventType = parser.next()
                        }
                    } catch (e: XmlPullParserException) {
                        // After a parse error the constraints read so far are still stored below.
                        Log.e("ConstraintSet", "Error parsing XML resource", e)
                    } catch (e: IOException) {
                        Log.e("ConstraintSet", "Error parsing XML resource", e)
                    }
                    @Suppress("UNCHECKED_CAST")
                    (secondary as SparseArray<ConstraintGroup>).put(
                        id,
                        constraintSetName
                    )
                    return
                }
            }
            i++
        }
    }

    /**
     * Reads the [InstallationRecord] from disk. Every time the function is
     * called it will read from disk, so please make sure to call it only when needed.
     * A missing or unreadable file is treated as an empty record.
     *
     * @return The stored record, or `null` if the stored status is not usable.
     */
    fun readPersistedInstallation(): InstallationRecord? {
        val out = ByteArrayOutputStream()
        val buffer = ByteArray(16384)
        var o: JSONObject
        try {
            val file = installationFile
            val inputStream = FileInputStream(file)
            inputStream.use { fis ->
                var read: Int
                // This copies in 16384-byte chunks until read returns -1. A zero-length file gives
                // an empty string, which JSONObject rejects, so it lands in the JSONException
                // branch.
                while (fis.read(buffer, 0, 16384).also { read = it } >= 0) {
                    out.write(
                        buffer,
                        0,
                        read
                    )
                }
                o = JSONObject(
                    out.toString()
                )
            }
        } catch (e: IOException) {
            // A missing file (FileNotFoundException is an IOException) and malformed JSON are
            // treated the same way: as an empty object whose fields all take the defaults below.
            o = JSONObject()
        } catch (e: JSONException) {
            o = JSONObject()
        }
        val fid = o.optString("Fid", null as String?)
        val status = o.optInt("Status", 0)
        val authToken = o.optString("AuthToken", null as String?)
        val refreshToken = o.optString("RefreshToken", null as String?)
        val tokenCreationEpochInSecs =
            o.optLong("TokenCreationEpochInSecs", 0)
        val expiresInSecs = o.optLong("ExpiresInSecs", 0)
        val fisError = o.optString("FisError", null as String?)
        // The stored ordinal indexes the status values directly. A missing file or bad JSON gives
        // status 0, and an ordinal past the end of the array throws instead of returning null.
        val registrationStatus = EnumSupport.valuesOf(5)[status]
        // Only a non-zero status produces a record, so a missing or unreadable file ends in the
        // "Null registrationStatus" report and a null result.
        if (registrationStatus != 0) {
            val missing = if (registrationStatus == 0) " registrationStatus" else ""
            if (missing.isEmpty()) {
                return InstallationRecord(
                    fid,
                    registrationStatus,
                    authToken,
                    refreshToken,
                    expiresInSecs,
                    tokenCreationEpochInSecs,
                    fisError
                )
            }
            PropertyChecks.fail("Missing required properties:".plus(missing))
        } else {
            ErrorReporter.fail("Null registrationStatus")
        }
        return null
    }
}
