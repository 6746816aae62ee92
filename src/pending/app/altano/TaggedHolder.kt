/*
 * Lets one class fill many unrelated roles, picked by the constructor that sets tag and decides
 * what field1 and field2 hold. Roles include a state-listener registry, a camera repository, a
 * per-camera use-case attachment table, a lock-guarded token store, pager snapping math, image
 * request option building with a hardware-bitmap check, a bounded-property delegate that writes
 * JSON, and several plain value holders. Most methods do not check tag and simply cast field1 and
 * field2 to the types their role stores. Calling a method on an instance built for another role
 * therefore fails with a ClassCastException or a null dereference. dispatchPositioned is static
 * and uses no instance state.
 */
package app.altano

import activity.MainActivityAction
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Build
import android.view.WindowInsetsAnimation
import androidx.camera.core.CameraUnavailableException
import androidx.camera.core.InitializationException
import bitmap.ConfigSets
import bitmap.FdLimitedHardwareCheck
import bitmap.HardwareCheck
import bitmap.HardwareSupport
import buffers.GrowableBuffer
import camera.CaptureSessionConfig
import camera.ObserverWrapper
import camera.SessionConfigCollector
import camera.StateObservable
import camera.StateObserver
import camera.StreamSpecInfo
import camera.UseCaseAttachInfo
import camera.UseCaseSettings
import camerafactory.CameraSource
import checks.Errors
import collection.ObjectVector
import collectors.EntryBatch
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.SnapOffsetChooser
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.AndroidFilePickerLauncher
import com.amazon.aws.console.mobile.ui.MainActivity
import common.CollectionUtils
import common.LayoutSizes
import app.util.LogUtils
import common.MathUtils
import common.PagerDirections
import containers.IndexedStore
import contexts.ContextHolder
import delegates.ReadWriteDelegate
import dispatch.ArgRunnable
import extras.ExtraLookup
import app.registry.ImageExtras
import extras.LoaderContext
import fontcallbacks.FontCallback
import fonts.CallbackExecutor
import fonts.FontResult
import functions.Callback
import hardware.ConstantHardwareCheck
import ids.GenerationalId
import imaging.ImageLoadRequest
import imaging.RequestKeys
import app.request.RequestOptions
import imaging.TransformationKeys
import insets.EdgeInsets
import inspection.BoundedValue
import inspection.PropertyDumper
import json.JsonNode
import json.JsonObjectImpl
import json.JsonObjectNode
import layout.DelegateNode
import layout.NodeState
import layout.NodeUtils
import layout.PositionAwareNode
import layout.UiNode
import app.lazy.layout.ItemSource
import lazylist.LazyItem
import lazylist.LazyLayoutInfo
import measure.LayoutPolicy
import modifier.NodeEntry
import modules.ContextModule
import modules.VisionClient
import modules.VisionOptions
import observers.ObserverCallback
import pager.PageInfo
import pager.PageLayout
import pager.SnapConfig
import pager.SnapTarget
import process.ForegroundProcessor
import records.RecordSource
import reflect.PropertyRef
import runtime.ValueHolder
import sizing.TargetSize
import snapping.ComposeDefaultValues
import snapping.SnapPosition
import snapping.SnapProvider
import solver.GoalRow
import solver.SolverVar
import support.Initializer
import app.support.TaskExecutors
import tasks.CompletionListener
import tasks.PendingTask
import tasks.TaskSource
import telemetry.TelemetryClient
import timeparse.DateTimeParseError
import timeparse.InstantConvertible
import timeparse.ParsedInstant
import timeparse.TextUtils
import tokens.TokenStore
import vision.ListenerRegistry
import vision.Provider
import work.RunToken
import work.TaskProcessor
import workmodel.RuntimeExtras
import workrunnables.StopRunnable
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.abs
import kotlin.math.sign

/**
 * Shared holder whose [tag] selects the role it plays; [field1] and [field2]
 * hold whatever state that role needs.
 */
class TaggedHolder :
    StateObservable, SnapProvider, InstantConvertible,
    ReadWriteDelegate,
    AndroidFilePickerLauncher,
    Provider,
    CompletionListener {

    /**
     * Fixed at construction. snapOffset and snapDistance branch on 10 against all other values,
     * and toString branches on 20, 23, 24 and 25.
     */
    @JvmField
    val tag: Int

    /**
     * Role-specific: for example a lock object, a TokenStore, a SnapTarget or a message string,
     * depending on the constructor used.
     */
    @JvmField
    var field1: Any? = null

    /**
     * Role-specific partner of field1: for example a map, an executor or a chooser. Some roles
     * also use it as the monitor for synchronized blocks.
     */
    @JvmField
    var field2: Any? = null

    /**
     * Pre-fills the containers for the listed tags. Tag 8 gets the HashMap that addListener and
     * removeListener lock on, tag 7 gets a lock object plus the map used by addCameras, and tag 17
     * gets the two lists used by addGroup and addAll. Tag 18 leaves both fields null, and any
     * unlisted tag gets two empty IndexedStore instances.
     */
    constructor(tag: Int) {
        this.tag = tag
        when (tag) {
            3 -> {
                field1 = ObjectVector(arrayOfNulls<UiNode>(16))
            }
            7 -> {
                field1 = Any()
                field2 = LinkedHashMap<Any?, Any?>()
                HashSet<Any?>()
            }
            8 -> {
                field1 = androidx.lifecycle.q0_2()
                field2 = HashMap<Any?, Any?>()
            }
            12 -> {
                field1 = ObjectVector(arrayOfNulls<Reference<*>>(16))
                field2 = ReferenceQueue<Any?>()
            }
            17 -> {
                field1 = ArrayList<Any?>()
                field2 = ArrayList<Any?>()
            }
            18 -> {
                field1 = null
                field2 = null
            }
            else -> {
                field1 = IndexedStore(0)
                field2 = IndexedStore(0)
            }
        }
    }

    /**
     * Sets only tag. Both fields stay null and the Boolean is not read, so the caller must assign
     * field1 and field2 before using them.
     */
    constructor(tag: Int, marker: Boolean) {
        this.tag = tag
    }

    /**
     * Tag 6. field2 starts at -1 and field1 is a TelemetryClient built for the "mlkit:vision"
     * options.
     */
    constructor(context: Context) {
        tag = 6
        field2 = AtomicLong(-1L)
        val options = com.google.android.gms.common.internal.h_2("mlkit:vision")
        field1 = TelemetryClient(context, TelemetryClient.API, options, com.google.android.gms.common.api.c.b)
    }

    constructor(source: RecordSource?) {
        tag = 16
        field2 = GrowableBuffer(0)
        field1 = source
        // Runs after both fields are assigned, so field1 already holds the source when
        // initialization happens.
        Initializer.ensureInitialized()
    }

    /**
     * Tag 20, the property delegate. getState and setState read and write field1, and setState
     * writes a dump into the dumper's output.
     */
    constructor(dumper: PropertyDumper?, initial: BoundedValue?) {
        tag = 20
        field2 = dumper
        field1 = initial
    }

    /**
     * Tag 23. toString prints the text followed by the entries.
     */
    constructor(text: String, entries: ArrayList<*>?) {
        tag = 23
        field1 = text
        field2 = entries
    }

    constructor(node: UiNode?, policy: LayoutPolicy?) {
        tag = 1
        field1 = node
        // Tag 1. currentPolicy later reads field2 back as a ValueHolder and casts its value to
        // LayoutPolicy.
        field2 = androidx.compose.runtime.d_2.j(policy)
    }

    /**
     * Tag 26, the image option builder. field2 becomes the HardwareCheck that createOptions and
     * adjustOptions consult.
     */
    constructor(loaderContext: LoaderContext?) {
        tag = 26
        field1 = loaderContext
        val check: Any
        // The check is chosen as follows: disabled support gives a check that is constantly false;
        // SDK 26 and 27 get FdLimitedHardwareCheck; every other SDK gets a check that is
        // constantly true.
        if (HardwareSupport.disabled) {
            check = ConstantHardwareCheck(false)
        } else {
            val sdk = Build.VERSION.SDK_INT
            check = if (sdk != 26 && sdk != 27) ConstantHardwareCheck(true) else FdLimitedHardwareCheck()
        }
        field2 = check
    }

    /**
     * Tag 11 for the non-10 snapping branches. config is accepted but not stored.
     */
    constructor(target: SnapTarget?, chooser: SnapOffsetChooser?, config: SnapConfig?) {
        tag = 11
        field1 = target
        field2 = chooser
    }

    /**
     * Tag 24. Only field2 is set, so toString sees a null field1 here and prints "[ ] null" until
     * field1 is assigned.
     */
    constructor(row: GoalRow?) {
        tag = 24
        field2 = row
    }

    /**
     * Tag 9, the attachment table. field2 maps keys to UseCaseAttachInfo, and field1 is the camera
     * id that buildAttachedConfig logs.
     */
    constructor(cameraId: String?) {
        tag = 9
        field2 = LinkedHashMap<Any?, Any?>()
        field1 = cameraId
    }

    /**
     * Tag 14. startWork and stopWork post to the ForegroundProcessor's executor.
     */
    constructor(processor: TaskProcessor, executor: ForegroundProcessor) {
        tag = 14
        field1 = processor
        field2 = executor
    }

    /**
     * Tag 13. field2 is a private lock object shared by containsToken, obtainToken and
     * removeToken, so all access to the store goes through one monitor.
     */
    constructor(store: TokenStore?) {
        tag = 13
        field1 = store
        field2 = Any()
    }

    /**
     * Tag 25. Converts both platform insets up front; toString prints them as lower and upper.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        tag = 25
        field1 = EdgeInsets.fromPlatform(bounds.lowerBound)
        field2 = EdgeInsets.fromPlatform(bounds.upperBound)
    }

    /**
     * Tag 27. getReadAndEncode returns field1, and launch uses the activity kept in field2.
     */
    constructor(activity: MainActivity) {
        tag = 27
        field2 = activity
        field1 = MainActivityAction(activity, 14)
    }

    /**
     * Generic form: the caller supplies tag and both fields and must match what the methods for
     * that tag cast them to.
     */
    constructor(tag: Int, field1: Any?, field2: Any?) {
        this.tag = tag
        this.field1 = field1
        this.field2 = field2
    }

    /**
     * Tag 19. The message goes in field1 and the input text in field2, the order toInstant reads
     * them.
     */
    constructor(input: CharSequence, message: String?) {
        tag = 19
        field1 = message
        field2 = input
    }

    /**
     * Never returns a value. It throws a DateTimeParseError built from the message and the input,
     * with the input passed through TextUtils.truncate with a limit of 64.
     */
    override fun toInstant(): ParsedInstant {
        throw DateTimeParseError((field1 as String) + " when parsing an Instant from \"" + TextUtils.truncate(64, field2 as CharSequence) + "\"")
    }

    /**
     * Ignores property and thisRef and returns whatever setState stored last.
     */
    override fun getState(property: PropertyRef, thisRef: Any?): Any? = field1

    /**
     * Stores value before casting it. A value that is not a BoundedValue still replaces field1 and
     * then throws before anything is written to the dump.
     */
    override fun setState(property: PropertyRef, value: Any?) {
        field1 = value
        val newpp = value as BoundedValue

        val propertyDump = (field2 as PropertyDumper).output
        val name = (property as kotlin.jvm.internal.c).getName()

        val current = newpp.value
        val max = newpp.max
        val maxRaw = max.a
        val min = newpp.min
        val minRaw = min.a
        val serialized: JsonNode
        // With neither bound set, the bare value node is written. For example, min 0, max 10 and
        // value 5 instead produce an object with "min", "max" and "value".
        if (minRaw == null && maxRaw == null) {
            serialized = current.a()
        } else {
            // Bounded values are written as an object holding min, max and value
            val inlineValue: JsonObjectNode = JsonObjectImpl(CharArray(0))
            if (minRaw != null) {
                inlineValue.put("min", min.a())
            }
            if (maxRaw != null) {
                inlineValue.put("max", max.a())
            }
            inlineValue.put("value", current.a())
            serialized = inlineValue
        }

        // Keyed by the property name, so a later setState for the same property overwrites the
        // earlier entry in the output.
        propertyDump.put(
            name,
            serialized
        )
    }

    override fun addListener(
        executor: Executor,
        listener: StateObserver
    ) {
        // The map itself is the monitor, so addListener and removeListener do not interleave their
        // map updates.
        synchronized(field2 as HashMap<*, *>) {
            val map = field2 as HashMap<StateObserver, ObserverWrapper>
            val previous: ObserverWrapper? = map[listener]

            // Registering the same listener again replaces its wrapper. The old wrapper's active
            // flag is cleared first, so it can tell it has been superseded.
            if (previous != null) {
                // Cancel previous listener
                previous.active.set(false)
            }

            val quota = ObserverWrapper(
                executor,
                listener as ObserverCallback
            )
            // The hand-off below is posted while the lock is still held, and receives both the old
            // wrapper (possibly null) and the new one.
            map[listener] = quota

            // Hand the old and new wrappers over to the main executor
            TaskExecutors.mainThread().execute(
                androidx.fragment.app.d_2(
                    this,
                    previous,
                    quota,
                    5
                )
            )
        }
    }

    /**
     * Unknown listeners are ignored. A known listener's wrapper is deactivated and then handed to
     * the main executor.
     */
    override fun removeListener(listener: StateObserver) {
        synchronized(field2 as HashMap<*, *>) {
            val map = field2 as HashMap<StateObserver, ObserverWrapper>
            val quota: ObserverWrapper? = map.remove(listener)

            if (quota != null) {
                quota.active.set(false)

                TaskExecutors.mainThread().execute(androidx.lifecycle.k_2(10, this, quota))
            }
        }
    }

    /**
     * Returns the action created by the tag 27 constructor.
     */
    override fun getReadAndEncode(): Callback = field1 as MainActivityAction

    /**
     * The task argument is not used. It removes the source stored in field2 from the registry in
     * field1, under the registry's own lock.
     */
    override fun removeCallback(task: PendingTask) {
        val registry = field1 as ListenerRegistry
        val source = field2 as TaskSource
        synchronized(registry.lock) {
            registry.listeners.remove(source)
        }
    }

    fun currentPolicy(): LayoutPolicy {
        val holder = field2 as ValueHolder
        return holder.value as LayoutPolicy
    }

    /**
     * A result code of 0 delivers the typeface. Any other code is passed on with the code itself,
     * and both paths are posted through the CallbackExecutor in field2.
     */
    fun dispatchFontResult(result: FontResult) {
        val qq = field2 as CallbackExecutor
        val pp = field1 as FontCallback
        val code = result.resultCode
        if (code == 0) {
            val typeface: Typeface = result.typeface
            qq.execute(ArgRunnable(3, pp, typeface))
            return
        }
        qq.execute(androidx.viewpager2.widget.n_2(pp, code, 3))
    }

    @Throws(InitializationException::class)
    fun addCameras(source: CameraSource) {
        // field1 is the repository lock that cameras() also takes, so callers of cameras() never
        // observe a half-filled map.
        synchronized(field1!!) {
            try {
                // Copying into a LinkedHashSet drops duplicate ids while keeping their order.
                // availableIds must actually be an ArrayList<String>, or the cast throws.
                for (cameraId in LinkedHashSet(source.availableIds as ArrayList<String>)) {
                    LogUtils.debug(
                        "CameraRepository",
                        "Added camera: $cameraId"
                    )
                    (field2 as LinkedHashMap<Any?, Any?>).put(cameraId, source.open(cameraId))
                }
            } catch (e: CameraUnavailableException) {
                // Cameras opened before the failing id stay in the map. Only the exception type
                // changes for the caller.
                throw InitializationException(e)
            }
        }
    }

    /**
     * Not synchronized. It returns a read-only snapshot, in insertion order, of the session
     * configs of attached entries only.
     */
    fun attachedSessionConfigs(): Collection<*> {
        val sessionConfigs = ArrayList<Any?>()
        for (entry in (field2 as LinkedHashMap<*, *>).entries) {
            if ((entry.value as UseCaseAttachInfo).attached) {
                sessionConfigs.add((entry.value as UseCaseAttachInfo).sessionConfig)
            }
        }
        return Collections.unmodifiableCollection(sessionConfigs)
    }

    /**
     * Same walk as attachedSessionConfigs, but collects the use-case configs.
     */
    fun attachedUseCaseConfigs(): Collection<*> {
        val useCases = ArrayList<Any?>()
        for (entry in (field2 as LinkedHashMap<*, *>).entries) {
            if ((entry.value as UseCaseAttachInfo).attached) {
                useCases.add((entry.value as UseCaseAttachInfo).useCaseConfig)
            }
        }
        return Collections.unmodifiableCollection(useCases)
    }

    /**
     * An id with no entry counts as not attached rather than throwing.
     */
    fun isAttached(cameraId: String?): Boolean {
        val attachments = field2 as LinkedHashMap<*, *>
        if (!attachments.containsKey(cameraId)) {
            return false
        }
        return (attachments[cameraId] as UseCaseAttachInfo).attached
    }

    /**
     * Ids with no entry are ignored, so this only replaces configs and never creates an entry.
     */
    fun updateUseCase(
        cameraId: String?,
        sessionConfig: CaptureSessionConfig?,
        useCaseConfig: UseCaseSettings?,
        streamSpec: StreamSpecInfo?,
        captureTypes: List<*>?
    ) {
        val attachments = field2 as LinkedHashMap<Any?, Any?>
        if (!attachments.containsKey(cameraId)) {
            return
        }
        val updatedAttachment = UseCaseAttachInfo(
            sessionConfig,
            useCaseConfig,
            streamSpec,
            captureTypes
        )
        val existingAttachment = attachments[cameraId] as UseCaseAttachInfo
        // Carries over the attached and active flags, so updating configs does not change
        // attachment state.
        updatedAttachment.attached = existingAttachment.attached
        updatedAttachment.active = existingAttachment.active

        attachments.put(cameraId, updatedAttachment)
    }

    /**
     * Copies the values under the repository lock. The caller gets a snapshot it can iterate while
     * addCameras runs.
     */
    fun cameras(): LinkedHashSet<*> {
        synchronized(field1!!) {
            return LinkedHashSet((field2 as LinkedHashMap<*, *>).values)
        }
    }

    /**
     * Collects the session configs of attached entries and logs their keys together with the
     * camera id from field1.
     */
    fun buildAttachedConfig(): SessionConfigCollector {
        val useCases = SessionConfigCollector()
        val activeNonBoundUseCaseSetNames = ArrayList<String>()
        for (entry in (field2 as LinkedHashMap<*, *>).entries) {
            val useCaseAttachState = entry.value as UseCaseAttachInfo
            if (useCaseAttachState.attached) {
                useCases.add(useCaseAttachState.sessionConfig)
                activeNonBoundUseCaseSetNames.add(entry.key as String)
            }
        }
        LogUtils.debug("UseCaseAttachState", "All use case: $activeNonBoundUseCaseSetNames for camera: ${field1 as String}")
        return useCases
    }

    /**
     * Uses the same lock as obtainToken and removeToken, so the check does not race with them.
     */
    fun containsToken(id: GenerationalId?): Boolean {
        synchronized(field2!!) {
            return ((field1 as TokenStore).entries as LinkedHashMap<*, *>).containsKey(id)
        }
    }

    /**
     * Tag 10 subtracts the average visible item size from the speed and keeps the sign. For
     * example, sizes 100, 120 and 140 average 120, and an available velocity of -500 gives -380. A
     * speed below the average gives 0, and an empty list leaves the velocity unchanged.
     */
    override fun snapOffset(currentVelocity: Float, availableVelocity: Float): Float {
        return when (tag) {
            10 -> {
                val absVelocity = abs(availableVelocity)
                val visiblePages = (field1 as ItemSource).layoutInfo().visibleItems as List<*>
                // Average main-axis size of the visible items
                var pageSize = 0
                if (!visiblePages.isEmpty()) {
                    val count = visiblePages.size
                    for (item in visiblePages) {
                        pageSize += (item as LazyItem).size
                    }
                    pageSize /= count
                }
                val remaining = absVelocity - pageSize
                val decayOffsetAdjusted = if (remaining < 0.0f) 0.0f else remaining
                sign(availableVelocity) * decayOffsetAdjusted
            }
            else -> {
                // Other tags work in whole pages of size pageSize plus spacing. A zero step
                // returns 0.
                val offsetState = field1 as SnapTarget
                val pageSize = offsetState.pageSize()
                val layoutState = offsetState.pageLayoutState
                val spacing = (layoutState.value as PageLayout).spacing + pageSize
                var result = 0.0f
                if (spacing != 0) {
                    var currentIndex = offsetState.currentPage
                    // A negative current velocity starts counting from the next page.
                    if (currentVelocity < 0.0f) {
                        currentIndex++
                    }
                    // Converts velocity into a page count, truncating toward zero, and clamps it
                    // to the range 0 to pageCount.
                    val offset = (availableVelocity / spacing).toInt() + currentIndex
                    val pageCount = offsetState.pageCount()
                    var adjustedDistance = 0
                    val targetPage = MathUtils.clamp(offset, 0, pageCount)
                    offsetState.pageSize()
                    (layoutState.value as PageLayout).spacing
                    val current = currentIndex.toLong()
                    val previous = current - 1L
                    val next = current + 1L
                    // Limit the target to one page either side of the current page
                    val pageAvailableSpace = abs(
                        (MathUtils.clamp(
                            MathUtils.clamp(
                                targetPage,
                                (if (previous < 0L) 0L else previous).toInt(),
                                (if (next > 2147483647L) 2147483647L else next).toInt()
                            ),
                            0,
                            offsetState.pageCount()
                        ) - currentIndex) * spacing
                    ) - spacing
                    // Example: step 100, current page 3, available velocity 450 gives offset 7,
                    // which is clamped to page 4. That is |(4 - 3) * 100| - 100 = 0, so the result
                    // is 0.
                    if (pageAvailableSpace >= 0) {
                        adjustedDistance = pageAvailableSpace
                    }
                    // A non-zero distance takes the sign of the current velocity.
                    result = if (adjustedDistance == 0) adjustedDistance.toFloat() else sign(currentVelocity) * adjustedDistance
                }
                result
            }
        }
    }

    override fun snapDistance(
        currentValue: Float
    ): Float {
        // Both branches find the nearest snap offset on each side of the snap position. new holds
        // the largest offset that is not positive, and lowerBound holds the smallest offset that
        // is not negative.
        return when (tag) {
            10 -> {
                val pagerState = field1 as ItemSource
                val visiblePages = pagerState.layoutInfo().visibleItems
                val snapPosition = field2 as SnapPosition
                val size = (visiblePages as Collection<*>).size
                var new = Float.NEGATIVE_INFINITY
                var lowerBound = Float.POSITIVE_INFINITY
                // Find the closest item offsets on each side of the snap position
                for (i in 0 until size) {
                    // Items flagged excluded are skipped.
                    val page = (visiblePages as List<*>)[i] as LazyItem?
                    if (page == null || !page.excluded) {
                        val info = pagerState.layoutInfo()
                        // The viewport size packs two 32-bit values into a Long. Vertical
                        // orientation takes the low half and the other orientation takes the high
                        // half.
                        val containerSize = (if (info.orientation == Orientation.Vertical) info.viewportSize() and 0xFFFFFFFFL else info.viewportSize() shr 32).toInt()
                        val beforePadding = -pagerState.layoutInfo().beforeContentPadding
                        val afterPadding = pagerState.layoutInfo().afterContentPadding
                        val pageExpectedSize = page!!.size
                        val pageOffset = page.offset
                        val itemSpacing = pagerState.layoutInfo().mainAxisSpacing
                        // The item offset relative to the position the item would have when
                        // snapped. Zero means the item is already aligned.
                        val currentOffset = pageOffset.toFloat() - snapPosition.position(containerSize, pageExpectedSize, beforePadding, afterPadding)
                        if (currentOffset <= 0.0f && currentOffset > new) {
                            new = currentOffset
                        }
                        if (currentOffset >= 0.0f && currentOffset < lowerBound) {
                            lowerBound = currentOffset
                        }
                    }
                }
                val density = (pagerState.layoutInfoState.value as LazyLayoutInfo).density
                // Speeds below the minimum fling velocity, converted to pixels, count as no
                // direction. Positive speeds pick lowerBound and negative speeds pick new.
                val direction = if (abs(currentValue) < density.toPx(ComposeDefaultValues.minVelocity)) 0 else if (currentValue > 0f) 1 else 2
                val dyn = when (direction) {
                    // Too slow to pick a direction: take the nearer side
                    0 -> if (abs(lowerBound) <= abs(new)) lowerBound else new
                    1 -> lowerBound
                    2 -> new
                    else -> 0f
                }
                // A side with no candidate is still infinite, so it becomes 0.
                if (dyn == Float.POSITIVE_INFINITY || dyn == Float.NEGATIVE_INFINITY) 0.0f else dyn
            }
            else -> {
                val offsetState = field1 as SnapTarget
                val position = offsetState.layoutInfo().snapPosition
                val visiblePages = offsetState.layoutInfo().visiblePagesInfo
                val size = visiblePages.size
                var lowerBound = Float.POSITIVE_INFINITY
                var new = Float.NEGATIVE_INFINITY
                // Find the closest page offsets on each side of the snap position
                for (i in 0 until size) {
                    // visiblePages[i] must be a PageInfo, or the cast throws.
                    val page = visiblePages[i] as PageInfo
                    val viewportSize = LayoutSizes.mainAxisViewport(offsetState.layoutInfo())
                    val scrollBoundOffset = -offsetState.layoutInfo().beforeContentPadding
                    val afterPadding = offsetState.layoutInfo().afterContentPadding
                    val pageSize = offsetState.layoutInfo().pageSize
                    val pageOffset = page.offset
                    offsetState.pageCount()
                    val currentOffset = pageOffset.toFloat() - position.position(viewportSize, pageSize, scrollBoundOffset, afterPadding)
                    if (currentOffset <= 0.0f && currentOffset > new) {
                        new = currentOffset
                    }
                    if (currentOffset >= 0.0f && currentOffset < lowerBound) {
                        lowerBound = currentOffset
                    }
                }

                // If only one side has a candidate, both bounds take that value, so the chooser
                // never receives an infinity from here.
                if (new == Float.NEGATIVE_INFINITY) {
                    new = lowerBound
                }
                if (lowerBound == Float.POSITIVE_INFINITY) {
                    lowerBound = new
                }

                // At the forward end a forward fling snaps to 0, while a backward fling can only
                // use new.
                if (!offsetState.canScrollForward()) {
                    if (PagerDirections.isForward(offsetState, currentValue)) {
                        new = 0.0f
                        lowerBound = 0.0f
                    } else {
                        lowerBound = 0.0f
                    }
                }
                // At the backward start new becomes 0, and a backward fling also zeroes
                // lowerBound.
                if (!offsetState.canScrollBackward()) {
                    val forward = PagerDirections.isForward(offsetState, currentValue)
                    new = 0.0f
                    if (!forward) {
                        lowerBound = 0.0f
                    }
                }
                // The chooser is expected to return one of the three candidates. Any other value
                // is reported through Errors.report but still returned unless it is infinite.
                val finalResult = ((field2 as SnapOffsetChooser).invoke(currentValue, new, lowerBound) as Number).toFloat()
                if (finalResult != new && finalResult != lowerBound && finalResult != 0.0f) {
                    Errors.report("Final Snapping Offset Should Be one of $new, $lowerBound or 0.0")
                }
                if (finalResult != Float.POSITIVE_INFINITY && finalResult != Float.NEGATIVE_INFINITY) finalResult else 0.0f
            }
        }
    }

    /**
     * Each call builds a new VisionClient from the module's context and options freshly provided
     * by field2.
     */
    override fun provide(): Any {
        val context = ((field1 as ContextModule).contextHolder as ContextHolder).context
        val options = (field2 as Provider).provide()
        return VisionClient(context, options as VisionOptions)
    }

    override fun launch(callback: Callback) {
        MainActivity.uiCallback = callback
        (field2 as MainActivity).intentLauncher.a("*/*")
    }

    /**
     * Runs off the caller's thread on the processor's executor, with false and the given reason
     * passed to StopRunnable.
     */
    fun stopWork(item: RunToken, reason: Int) {
        val executor = field2 as ForegroundProcessor
        executor.executor.execute(StopRunnable(field1 as TaskProcessor, item, false, reason))
    }

    /**
     * Posts the start request, carrying this, the token and the extras, to the same executor that
     * stopWork uses.
     */
    fun startWork(cause: RunToken, listener: RuntimeExtras?) {
        val executor = field2 as ForegroundProcessor
        executor.executor.execute(androidx.fragment.app.d_2(this, cause, listener, 7))
    }

    /**
     * Store access is serialized on field2, shared with removeToken and containsToken.
     */
    fun obtainToken(id: GenerationalId): RunToken {
        synchronized(field2!!) {
            return (field1 as TokenStore).obtain(id)
        }
    }

    fun removeToken(id: GenerationalId?): RunToken? {
        synchronized(field2!!) {
            return (field1 as TokenStore).remove(id)
        }
    }

    /**
     * Tag 17: groups go to field2. addAll appends a batch's primary items to field1 and its
     * secondary items to field2.
     */
    fun addGroup(group: ArrayList<*>?) {
        (field2 as ArrayList<Any?>).add(group)
    }

    fun addAll(other: EntryBatch) {
        (field1 as ArrayList<Any?>).addAll(other.primary)
        (field2 as ArrayList<Any?>).addAll(other.secondary)
    }

    /**
     * Builds options from the request and corrects the bitmap config and RGB565 flag against what
     * this device and the request's transformations allow.
     */
    fun createOptions(request: ImageLoadRequest, size: TargetSize?): RequestOptions {
        val context = request.context
        val scale = request.scale
        val precision = request.precision
        val fileSystem = request.fileSystem
        val memoryCachePolicy = request.memoryCachePolicy
        val diskCachePolicy = request.diskCachePolicy
        val networkCachePolicy = request.networkCachePolicy
        val configKey = RequestKeys.bitmapConfig
        var bitmapConfig = ExtraLookup.fromRequest(request, configKey) as Bitmap.Config?
        val rgb565Key = RequestKeys.allowRgb565
        val allowRgb565 = ExtraLookup.fromRequest(request, rgb565Key) as Boolean
        val transformationsKey = TransformationKeys.transformations
        // Transformations can only draw into some configs
        val configValid = (ExtraLookup.fromRequest(request, transformationsKey) as List<*>).isEmpty() ||
            ConfigSets.transformationConfigs.contains(ExtraLookup.fromRequest(request, configKey) as Bitmap.Config?)
        val hardware = Bitmap.Config.HARDWARE
        // HARDWARE is rejected when the request disallows hardware or the HardwareCheck refuses
        // the target size. Example: HARDWARE with allowHardware false falls back to ARGB_8888.
        val hardwareValid = !((ExtraLookup.fromRequest(request, configKey) as Bitmap.Config?) == hardware &&
            (((ExtraLookup.fromRequest(request, configKey) as Bitmap.Config?) == hardware &&
                !(ExtraLookup.fromRequest(request, RequestKeys.allowHardware) as Boolean)) ||
                !(field2 as HardwareCheck).isAllowed(size)))
        if (!configValid || !hardwareValid) {
            bitmapConfig = Bitmap.Config.ARGB_8888
        }
        // RGB565 stays allowed only if requested, with no transformations, and when the final
        // config is not ALPHA_8.
        val asParameter = allowRgb565 &&
            (ExtraLookup.fromRequest(request, transformationsKey) as List<*>).isEmpty() &&
            bitmapConfig != Bitmap.Config.ALPHA_8
        // With Map plus, request extras override defaults on duplicate keys.
        val merged = request.defaults.extras.data + request.extras.data
        val extras = LinkedHashMap(merged)
        // Keys are written only when the corrected value differs from what the request already
        // resolves to, so unchanged requests keep their merged extras.
        if (bitmapConfig != (ExtraLookup.fromRequest(request, configKey) as Bitmap.Config?)) {
            if (bitmapConfig != null) {
                extras[configKey] = bitmapConfig
            } else {
                extras.remove(configKey)
            }
        }
        if (asParameter != (ExtraLookup.fromRequest(request, rgb565Key) as Boolean)) {
            extras[rgb565Key] = asParameter
        }
        val imageExtras = ImageExtras(CollectionUtils.toImmutable(extras))
        return RequestOptions(
            context,
            size,
            scale,
            precision,
            request.diskCacheKey,
            fileSystem,
            memoryCachePolicy,
            diskCachePolicy,
            networkCachePolicy,
            imageExtras
        )
    }

    /**
     * Repeats the hardware check at use time. Options are rebuilt only when HARDWARE is requested
     * but unavailable; otherwise the same instance is returned.
     */
    fun adjustOptions(options: RequestOptions): RequestOptions {
        var extras = options.extras
        val configKey = RequestKeys.bitmapConfig
        val shouldUseNewExtras: Boolean
        // Fall back to ARGB_8888 when hardware bitmaps are not available
        if ((ExtraLookup.fromOptions(options, configKey) as Bitmap.Config?) == Bitmap.Config.HARDWARE && !(field2 as HardwareCheck).isAvailable()) {
            val map = extras.data.toMutableMap()
            map[configKey] = Bitmap.Config.ARGB_8888
            extras = ImageExtras(CollectionUtils.toImmutable(map))
            shouldUseNewExtras = true
        } else {
            shouldUseNewExtras = false
        }
        if (shouldUseNewExtras) {
            return RequestOptions(
                options.context,
                options.size,
                options.scale,
                options.precision,
                options.diskCacheKey,
                options.fileSystem,
                options.memoryCachePolicy,
                options.diskCachePolicy,
                options.networkCachePolicy,
                extras
            )
        }
        return options
    }

    /**
     * Example for tag 23: text "x" with entries a and b prints "x ; a;b", and with no entries
     * prints "x ".
     */
    override fun toString(): String {
        return when (tag) {
            20 -> "ObservableProperty(value=$field1)"
            23 -> {
                val builder = StringBuilder().append(field1 as String).append(' ')
                val entries = field2 as ArrayList<*>
                builder.append(if (entries.isEmpty()) "" else "; " + entries.joinToString(";")).toString()
            }
            24 -> {
                val variable = field1 as SolverVar?
                var s = "[ "
                if (variable != null) {
                    // Prints the first nine strengths of the solver variable, then the variable
                    // itself.
                    for (i in 0 until 9) {
                        s = s + (field1 as SolverVar).strengthVector[i] + " "
                    }
                }
                s + "] " + (field1 as SolverVar?)
            }
            25 -> "Bounds{lower=" + (field1 as EdgeInsets?) + " upper=" + (field2 as EdgeInsets?) + "}"
            else -> super.toString()
        }
    }

    companion object {
        /**
         * Notifies position-aware nodes of [node] and, recursively, of its children.
         * 0x100 is the kind mask of position-aware nodes.
         */
        @JvmStatic
        fun dispatchPositioned(node: UiNode) {
            // Detached nodes are skipped along with their whole subtree. Attached nodes always
            // recurse into their children, even when their own callbacks are skipped because
            // layout is pending or the node is unplaced.
            if (node.attachCount > 0) {
                val state = node.layoutDelegate.state
                if (state == NodeState.Idle && !node.hasPendingMeasure() && !node.hasPendingLayout() && !node.isDeactivated && node.isPlaced()) {
                    val head = node.nodeChain.head
                    // The head's child mask says whether any entry in the chain has the bit, which
                    // avoids walking chains with none.
                    if ((head.childKindMask and 0x100) != 0) {
                        var entry: NodeEntry? = head
                        while (entry != null) {
                            if ((entry.kindMask and 0x100) != 0) {
                                var current: NodeEntry? = entry
                                var stack: ObjectVector? = null
                                while (current != null) {
                                    if (current is PositionAwareNode) {
                                        current.onPositioned(NodeUtils.coordinatorFor(current, 256))
                                    } else if ((current.kindMask and 0x100) != 0 && current is DelegateNode) {
                                        var delegate = current.firstDelegate
                                        var count = 0
                                        // Among delegates with the bit, a single one is followed
                                        // directly without allocating. When there are several, the
                                        // current one and the rest go onto a lazily created stack
                                        // and are popped later.
                                        while (delegate != null) {
                                            if ((delegate.kindMask and 0x100) != 0) {
                                                if (++count == 1) {
                                                    current = delegate
                                                } else {
                                                    if (stack == null) {
                                                        stack = ObjectVector(arrayOfNulls<NodeEntry>(16))
                                                    }
                                                    if (current != null) {
                                                        stack.add(current)
                                                        current = null
                                                    }
                                                    stack.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        if (count == 1) {
                                            // Loops again on the one matching delegate instead of
                                            // popping from the stack.
                                            continue
                                        }
                                    }
                                    current = NodeUtils.popNext(stack)
                                }
                            }
                            // Stops once no later entry in the chain carries the bit.
                            if ((entry.childKindMask and 0x100) == 0) {
                                break
                            }
                            entry = entry.child
                        }
                    }
                }
                // Cleared for every attached node visited, whether or not its callbacks ran.
                node.needsPositionedDispatch = false
                val children = node.children()
                val content = children.content
                val size = children.size
                for (i in 0 until size) {
                    dispatchPositioned(content[i] as UiNode)
                }
            }
        }
    }
}
