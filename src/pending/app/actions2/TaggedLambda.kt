/*
 * Bundles many small, unrelated callbacks behind one function type: each instance stores an
 * integer tag and two captured values, and invoke switches on the tag and casts captured and other
 * to the types that branch expects. The branches cover magnifier placement for text selection,
 * image display sizing, locating an object in a slot table, HTTP/2 stream and settings handling,
 * network-callback teardown, UI action dispatch, speech input and identity-list actions. Branch 10
 * builds a tag-11 instance to deliver merged settings later on the connection's listener queue,
 * and branch 16 delegates to removeListener. A tag paired with arguments of the wrong types fails
 * with a ClassCastException only when invoked. Most branches return Unit; 0, 7, 8, 12, 13 and 25
 * return computed values.
 */
package app.actions2

import activity.CallbackHolder
import activity.LauncherHolder
import activity.ResultLauncher
import app.analytics2.AnalyticsManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.speech.RecognizerIntent.ACTION_RECOGNIZE_SPEECH
import android.speech.SpeechRecognizer
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.assistant.ui.SpeechViewModel
import assistant.setListening
import callbacks.ConstraintCallback
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.model.PageLoadTime
import com.amazon.aws.console.mobile.miroza_aws.components.DropdownComponent
import com.amazon.aws.console.mobile.miroza_aws.components.LabelActionComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticGridComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticSectionedGridComponent
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.miroza.ComponentListener
import constraints.ConstraintController
import constraints.ConstraintListener
import focus.FocusRequester
import app.ui2.BaseFragment
import geometry.PackedOffset
import geometry.PackedSize
import handlers.NavigationHandler
import handlers.ReaderHandler
import host.ComponentHost
import http.Url
import http2.ErrorCode
import http2.Http2Connection
import http2.Http2Stream
import http2.Settings
import image.DisplaySize
import image.ImageSizing
import inspection.LocatedPath
import inspection.ObjectLocator
import inspection.SlotLocation
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.list.ListItem
import logging.Logger
import analytics.MetricParameter
import nav.Directions
import app.navigation.NavigationAction
import app.navigation.NavigationRequest
import network.Constant
import network.NetworkRequestConstraintController
import parsing.NumberSpanParser
import platform.Platform
import runtime.MutableState
import runtime.WrappedValue
import runtime.slotStart
import selection.SelectionHandle
import app.pageload.PageLoadCoroutine
import app.pageload.ServiceItem
import app.pageload.ServicesViewModel
import app.signin3.IdentityListViewModel
import unit.DpValue
import unit.IntSize
import util.SlotPaths
import java.io.IOException
import java.util.ArrayList
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Several small callbacks in one class; [tag] selects which one [invoke] runs.
 */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class TaggedLambda(
    @JvmField val tag: Int,
    @JvmField val captured: Any?,
    @JvmField val other: Any?,
) : () -> Any? {

    /**
     * Tag 29 matches no explicit branch, so invoke falls to the else branch. Note the swapped
     * order: the identity becomes captured and the state becomes other, which is the layout that
     * branch casts.
     */
    constructor(state: MutableState<Identity?>, identity: Identity) : this(29, identity, state)

    /**
     * Used by tag 16. Tracking stops only when this call actually removed the listener and left
     * the set empty. Removing a listener that is absent, or removing one while others remain,
     * leaves tracking running. The lock makes the remove-and-check atomic against other threads
     * changing the same listener set.
     */
    private fun removeListener(): Any? {
        val controller = captured as ConstraintController
        val listener = other as ConstraintListener
        val tracker = controller.tracker
        synchronized(tracker.lock) {
            if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                tracker.stopTracking()
            }
        }
        return Unit
    }

    override fun invoke(): Any? =
        when (tag) {
        0 -> {
            // Computes the magnifier center for the dragged handle. It returns the initial packed
            // value unchanged whenever any input along the chain is missing: no drag position,
            // empty text, no dragging handle, no state, no layout, or no inner text.
            val selectionManager = captured as SelectionManager
            val magnifierSize = ((other as MutableState<*>).value as IntSize).packedValue
            // packed unspecified offset
            var center = 9205357640488583168L
            val dragPosition = selectionManager.currentDragPosition()
            if (dragPosition != null) {
                val dragPacked = dragPosition.packedValue
                val transformedText = selectionManager.transformedText()
                if (transformedText != null && transformedText.text.length != 0) {
                    val handle = selectionManager.draggingHandle.value
                    if (handle != null) {
                        val selection = selectionManager.value().selection
                        // The selection packs two offsets into one Long: the high 32 bits hold the
                        // start and the low 32 bits hold the end. The cursor and the start handle
                        // both read the start.
                        val rawOffset = when (handle) {
                            SelectionHandle.Cursor, SelectionHandle.SelectionStart ->
                                (selection shr 32).toInt()
                            SelectionHandle.SelectionEnd ->
                                (selection and 0xffffffffL).toInt()
                        }
                        val state = selectionManager.state
                        if (state != null) {
                            val layoutResult = state.layoutResult()
                            if (layoutResult != null) {
                                val currentState = selectionManager.state
                                if (currentState != null) {
                                    val innerText = currentState.textDelegate.text
                                    if (innerText != null) {
                                        // The offset is mapped into transformed text and clamped
                                        // to the text length, so a stale offset cannot pick a line
                                        // past the end.
                                        val offset = selectionManager.offsetMapping
                                            .originalToTransformed(rawOffset)
                                            .coerceIn(0, innerText.text.length)
                                        val dragX = Float.fromBits((layoutResult.translateToInner(dragPacked) shr 32).toInt())
                                        val textLayout = layoutResult.layout
                                        val paragraphs = textLayout.paragraphs
                                        val line = paragraphs.lineForOffset(offset)
                                        val lineLeft = textLayout.lineLeft(line)
                                        val lineRight = textLayout.lineRight(line)
                                        // Clamps the drag x to the line's horizontal extent. min
                                        // and max are used because lineLeft may exceed lineRight.
                                        // Example: a line spanning 10 to 200 with dragX 250 gives
                                        // centerX 200.
                                        val centerX = dragX.coerceIn(min(lineLeft, lineRight), max(lineLeft, lineRight))
                                        // no center once the drag is more than half the magnifier width past the line
                                        if (magnifierSize == 0L ||
                                            !(abs(dragX - centerX) > (magnifierSize shr 32).toInt() / 2)
                                        ) {
                                            val lineTop = paragraphs.lineTop(line)
                                            val centerY = (paragraphs.lineBottom(line) - lineTop) / 2 + lineTop
                                            // Packs x into the high 32 bits and y, the vertical
                                            // middle of the line, into the low 32 bits, using raw
                                            // float bits.
                                            center = (centerX.toRawBits().toLong() shl 32) or
                                                (centerY.toRawBits().toLong() and 0xffffffffL)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            PackedOffset(center)
        }

        1 -> {
            val onAction = captured as (ServiceItem) -> Any?
            val item = other as ServiceItem
            onAction(item)
            Unit
        }

        2 -> {
            val viewModel = captured as ServicesViewModel
            val requester = other as FocusRequester
            // Clears the search query before requesting focus, so the field receives focus already
            // empty.
            viewModel.searchQuery.update { "" }
            FocusRequester.request(requester)
            Unit
        }

        3 -> {
            val context = captured as Context
            val launcher = other as ResultLauncher
            var result: Intent? = null
            // When recognition is unavailable a toast is shown and result stays null, so the
            // launcher is never called.
            if (!SpeechRecognizer.isRecognitionAvailable(context)) {
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.speech_not_available),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // The intent asks for the web-search language model and the device's default
                // locale.
                val intent = Intent(ACTION_RECOGNIZE_SPEECH)
                result = intent
                intent.putExtra(
                    "android.speech.extra.LANGUAGE_MODEL",
                    "web_search"
                )
                intent.putExtra(
                    "android.speech.extra.LANGUAGE",
                    Locale.getDefault()
                )
            }

            if (null != result) {
                launcher.launch(result)
            }
            Unit
        }

        4 -> {
            val refreshState = captured as refresh.RefreshState
            val viewModel = other as ServicesViewModel
            // Does nothing while a refresh is already running, so repeated pulls neither record
            // duplicate metrics nor start overlapping loads.
            if (!refreshState.isRefreshing()) {
                val pageLoadEvent = MetricParameter("ui_srv_rt_pull_refresh")
                val analyticsManager =
                    viewModel.analytics() as AnalyticsManager
                analyticsManager.record(pageLoadEvent)
                // The start time is stamped before the coroutine launches, so the measured load
                // time includes the coroutine's own work.
                val uiTime =
                    PageLoadTime().also {
                        it.pageStartTimeInMillis =
                            System.currentTimeMillis()
                    }
                viewModel.viewModelScope.launch(
                    block = PageLoadCoroutine(
                        viewModel,
                        uiTime,
                        null,
                        3,
                    )
                )
            }
            Unit
        }

        5 -> {
            val holder = captured as LauncherHolder
            val listener = other as () -> Unit
            holder.listener = listener
            Unit
        }

        6 -> {
            val holder = captured as CallbackHolder
            val callback = other as (Any?, Any?) -> Unit
            holder.callback = callback
            Unit
        }

        7 -> {
            // Sizes an image for display. Width is packed into the high 32 bits and height into
            // the low 32 bits, in every branch.
            val sizing = other as ImageSizing
            val density = sizing.density
            val containerSize = (sizing.containerSize.value as PackedSize).packedValue
            val imageSize = (sizing.imageSize.value as PackedSize).packedValue
            val packed: Long
            // When the container size is the unspecified constant, a fixed 180 by 180 is used.
            // These values are not passed through the density conversion.
            if (containerSize == 9205357640488583168L) {
                val width = 180.0f.toRawBits().toLong()
                val height = 180.0f.toRawBits()
                packed = (height.toLong() and 0xffffffffL) or (width shl 32)
            } else if (imageSize != 9205357640488583168L) {
                val imageWidth = Float.fromBits((imageSize shr 32).toInt())
                val containerWidth = Float.fromBits((containerSize shr 32).toInt())
                val width = min(imageWidth, containerWidth)
                // narrower images keep their height, wider ones are scaled down to the container width
                val height = if (imageWidth < containerWidth) {
                    Float.fromBits((imageSize and 0xffffffffL).toInt())
                } else {
                    val imageHeight = Float.fromBits((imageSize and 0xffffffffL).toInt())
                    containerWidth * imageHeight / imageWidth
                }
                val widthDp = DpValue.from(density.toDp(width))
                val heightDp = DpValue.from(density.toDp(height))
                packed = (widthDp.toRawBits().toLong() shl 32) or (heightDp.toRawBits().toLong() and 0xffffffffL)
            } else {
                // The image size is unknown but the container is known: use the container width in
                // dp with a fixed height of 180.
                val width = DpValue.from(density.toDp(Float.fromBits((containerSize shr 32).toInt())))
                    .toRawBits().toLong()
                val height = 180.0f.toRawBits()
                packed = (height.toLong() and 0xffffffffL) or (width shl 32)
            }
            DisplaySize(packed)
        }

        8 -> {
            // Searches the slot table for the target, either held directly or inside a
            // WrappedValue. Node groups are checked first, then each slot of every group, and the
            // search stops at the first match. A node match records a null slot.
            val locator = captured as ObjectLocator
            val target = other
            val composition = locator.composition
            val table = composition.slotTable
            var location: SlotLocation? = null
            val reader = table.openReader()
            try {
                search@ for (group in 0 until table.groupsSize) {
                    if (reader.isNode(group)) {
                        val node = reader.node(group)
                        if (node === target || (node as? WrappedValue)?.wrapped === target) {
                            location = SlotLocation(group, null)
                            break@search
                        }
                    }
                    val groups = reader.groups
                    val start = slotStart(groups, group)
                    val next = group + 1
                    // The slot count runs from this group's slot start to the slot start stored
                    // for the following group. For the last group it runs to the reader's total
                    // slot count instead.
                    val slotCount = (if (next < reader.groupCount) groups[next * 5 + 4] else reader.slotCount) - start
                    for (slot in 0 until slotCount) {
                        val value = reader.slotAt(group, slot)
                        if (value === target || (value as? WrappedValue)?.wrapped === target) {
                            location = SlotLocation(group, slot)
                            break@search
                        }
                    }
                }
            } finally {
                // The reader is closed in finally so an exception during the scan does not leave
                // it open. The path is then collected with a second, separately closed reader.
                reader.close()
            }
            val path: List<Any?> = if (location != null) {
                val pathReader = table.openReader()
                val found = try {
                    SlotPaths.collect(pathReader, location.group, location.slot)
                } finally {
                    pathReader.close()
                }
                // The path inside this composition is followed by the composition's own context
                // path. When no match is found, the result is an empty path with no context.
                found + composition.contextPath()
            } else {
                emptyList()
            }
            LocatedPath(path)
        }

        9 -> {
            val self = captured as Http2Connection
            val stream = other as Http2Stream

            // Only IOException from the listener is handled: it is logged and the stream is closed
            // with PROTOCOL_ERROR. Any failure while closing is swallowed so the original error
            // stays the one reported.
            try {
                self.listener.onStream(stream)
            } catch (e: IOException) {
                Platform.current.log(
                    "Http2Connection.Listener failure for " + self.connectionName,
                    4,
                    e,
                )

                try {
                    stream.close(ErrorCode.PROTOCOL_ERROR, e)
                } catch (ignored: IOException) {
                }
            }
            Unit
        }

        10 -> {
            val readerHandler = captured as ReaderHandler
            val settings = other as Settings
            val mergedSettings = Ref.ObjectRef<Settings>()
            val http2Connection =
                readerHandler.target as Http2Connection
            val delta: Long
            var streamsToNotify: Array<Http2Stream>? = null
            // Locks the writer and then the connection, in that order. Holding the writer lock
            // keeps other frames from being written between installing the new peer settings and
            // acknowledging them.
            synchronized(
                http2Connection.writer
            ) {
                synchronized(http2Connection) {
                    val oldSettings =
                        http2Connection.peerSettings
                    val newSettings = Settings()
                    // Copies every setting present in the old peer settings, then overlays every
                    // setting present in the received frame, so received values win and absent
                    // ones keep their previous values.
                    for (i in 0 until 10) {
                        if ((1 shl i and oldSettings.set) != 0) {
                            newSettings.set(i, oldSettings.values[i])
                        }
                    }
                    for (i in 0 until 10) {
                        if ((1 shl i and settings.set) != 0) {
                            newSettings.set(i, settings.values[i])
                        }
                    }
                    mergedSettings.element = newSettings

                    // Example: an initial window of 65535 raised to 131070 gives a delta of 65535.
                    // A zero delta, or a connection with no streams, means no stream needs
                    // adjusting.
                    delta =
                        newSettings.initialWindowSize.toLong() -
                            oldSettings.initialWindowSize
                    if (delta != 0L && !http2Connection.streams.isEmpty()) {
                        // Streams are snapshotted under the lock but adjusted after both locks are
                        // released, so the loop below does not hold connection locks while taking
                        // each stream's monitor.
                        streamsToNotify = http2Connection.streams.values.toTypedArray()
                    }

                    http2Connection.peerSettings =
                        mergedSettings.element
                    // Listener notification is queued as a tag-11 instance rather than called
                    // here. It reads the same ref, so it sees the merged settings.
                    http2Connection.settingsListenerQueue.execute(
                        http2Connection.connectionName + " onSettings",
                        0L,
                        TaggedLambda(11, http2Connection, mergedSettings),
                    )
                }

                try {
                    http2Connection.writer.applyAndAckSettings(mergedSettings.element)

                } catch (e: IOException) {
                    // If applying or acknowledging the settings fails, the whole connection is
                    // failed with PROTOCOL_ERROR.
                    http2Connection.failConnection(
                        ErrorCode.PROTOCOL_ERROR,
                        ErrorCode.PROTOCOL_ERROR,
                        e,
                    )
                }
            }

            val streams = streamsToNotify
            if (streams != null) {
                for (stream in streams) {
                    synchronized(stream) {
                        // A positive delta wakes threads waiting on the stream, because more bytes
                        // may now be written. A negative delta only shrinks the allowance, so no
                        // one is woken.
                        stream.writeBytesMaximum += delta
                        if (delta > 0L) {
                            (stream as java.lang.Object).notifyAll()
                        }
                    }
                }
            }

            Unit
        }

        11 -> {
            val connection = captured as Http2Connection
            val settingsRef = other as Ref.ObjectRef<Settings>

            // Runs on the settings listener queue and hands the merged settings from tag 10 to the
            // connection's listener.
            connection.listener.onSettings(connection, settingsRef.element)
            Unit
        }

        12 -> {
            val regex = captured as Regex
            val charSequence = other as CharSequence

            // Returns the first match, or null when the pattern does not occur.
            regex.find(charSequence)
        }

        13 -> {
            val digitsInRow = captured as Ref.IntRef
            val parser = other as NumberSpanParser

            "Only found ${digitsInRow.element} digits in a row, but need to parse ${parser.describeExpected()}"
        }

        14 -> {
            val callback2 = captured as NavigationHandler
            val dest = other as Directions
            val fragment = callback2.fragment

            // Pending two-pane observers are detached and cleared only when the fragment is a
            // BaseFragment. Navigation happens either way.
            val actualFragment =
                when (fragment) {
                    is BaseFragment -> fragment
                    else -> null
                }

            actualFragment?.let { baseFragment ->
                baseFragment.pendingTwoPaneNavStates.forEach(
                    {
                        it.removeObservers(baseFragment.twoPaneNavStore)
                    }
                )

                baseFragment.pendingTwoPaneNavStates.clear()
            }

            // Navigates with the destination's action id and arguments, no route, and 0 as the
            // pop-up-to id.
            callback2.navigator()
                .navigate(
                    NavigationRequest(
                        action =
                            NavigationAction.NAVIGATE,

                        graphId =
                            dest.actionId,

                        route =
                            null,

                        args =
                            dest.arguments,

                        popUpToId =
                            0,
                    )
                )

            Unit
        }

        15 -> {
            val sharedCallback = captured as ConstraintCallback
            val cm = other as ConnectivityManager

            // Removal and the emptiness check share the controller's lock, so two callers cannot
            // both see the set as non-empty and skip teardown.
            synchronized(NetworkRequestConstraintController.lock) {

                val callbacks =
                    NetworkRequestConstraintController.callbacks
                callbacks.remove(sharedCallback)

                // Only when the last callback is removed is the shared network callback
                // unregistered and the controller's stored callback and registered flag cleared.
                if (callbacks.isEmpty()) {

                    Logger.get()
                        .debug(
                            Constant.tag,
                            "NetworkRequestConstraintController" +
                                " unregister shared callback",
                        )

                    cm.unregisterNetworkCallback(
                        NetworkRequestConstraintController.callback
                    )

                    NetworkRequestConstraintController
                        .networkCallback = null

                    NetworkRequestConstraintController
                        .registered = false
                }
            }
            Unit
        }

        16 -> {
            // Returns Unit from removeListener.
            removeListener()
        }

        17 -> {
            val dispatcher = captured as ComponentListener?
            val component = other as DropdownComponent

            // A null listener makes this a no-op.
            dispatcher?.onActionTriggered(
                component.action,
                component.id,
            )
            Unit
        }

        18 -> {
            val host = captured as ComponentHost
            val item = other as ListItem

            host.onActionTriggered(
                item.action,
                item.id,
            )
            Unit
        }

        19 -> {
            val callback3 = captured as ComponentHost?
            val component = other as LabelActionComponent
            // Dispatches only the action here, without an id, unlike branches 17 and 18.
            callback3?.onActionTriggered(
                component.action,
            )
            Unit
        }

        20 -> {
            val component = captured as RowStatisticGridComponent
            val dispatcher = other as ComponentListener?
            component.target?.let {
                dispatcher?.onTargetSelected(it)
            }
            Unit
        }

        21 -> {
            val component = captured as RowStatisticSectionedGridComponent
            val dispatcher = other as ComponentListener?
            component.target?.let {
                dispatcher?.onTargetSelected(it)
            }
            Unit
        }

        22 -> {
            val item = captured as ListItem
            val dispatcher = other as ComponentListener?
            item.target?.let {
                dispatcher?.onTargetSelected(it)
            }

            item.action?.let {
                dispatcher?.onActionTriggered(
                    it,
                    item.id,
                )
            }
            Unit
        }

        23 -> {
            val onClose = captured as () -> Any?
            val speechViewModel = other as SpeechViewModel
            // The caller's close callback runs before listening stops.
            onClose()

            speechViewModel.stopListening()
            Unit
        }

        24 -> {
            val speechViewModel = captured as SpeechViewModel
            val isListening = other as MutableState<Boolean>

            // Stops recognition and then clears the listening flag, so the UI state matches the
            // stopped view model.
            speechViewModel.stopListening()
            setListening(isListening, false)
            Unit
        }

        25 -> {
            // Returns the URL's path without query or fragment. The result is empty when matches
            // is empty or no '/' follows the host.
            val matches = captured as ArrayList<*>
            val currentUrl = other as Url
            val urlString = currentUrl.urlString
            var path = ""
            if (!matches.isEmpty()) {
                val pathIndex = urlString.indexOf('/', currentUrl.protocol.name.length + 3)
                if (pathIndex != -1) {
                    val queryIndex =
                        urlString.indexOfAny(charArrayOf('?', '#'), pathIndex, false)

                    path = if (queryIndex == -1) {
                        urlString.substring(pathIndex)
                    } else {
                        urlString.substring(pathIndex, queryIndex)
                    }
                }
            }
            path
        }

        26 -> {
            val vm = captured as IdentityListViewModel
            val identity2 = other as Identity
            // A cancelled deletion is logged with the identity's type, then the pending deletion
            // is cleared so the dialog is dismissed.
            vm.logEvent("signin_delete_dialog_identity_cancel", detail = identity2.type.toString())
            vm.pendingDeletion.value = null
            Unit
        }

        27 -> {
            val viewModel2 = captured as IdentityListViewModel
            val moreOptions = other as MutableState<Boolean>
            // Opens the more-options state before logging the event.
            moreOptions.value = true
            viewModel2.logEvent("ui_t_identity_more")
            Unit
        }

        28 -> {
            val ctx = captured as Context
            val model = other as IdentityListViewModel
            ctx.applicationContext.getSharedPreferences("com.amazon.aws.console.mobile.prefs", 0)
            val sharedPreferences = ctx.applicationContext
                .getSharedPreferences("com.amazon.aws.console.mobile.prefs", 0)
            val editor = sharedPreferences.edit()
            // Stores the biometric reminder as disabled in the app-wide preferences, then hides
            // the reminder in the view model.
            editor.putBoolean("biometric_reminder", false).apply()
            editor.apply()
            model.setBiometricReminderVisible(false)
            Unit
        }

        else -> {
            // Handles tag 29 from the secondary constructor and every other tag not listed above,
            // setting the state to the captured identity.
            val identity = captured as Identity
            val targetState = other as MutableState<Identity?>
            targetState.value = identity
            Unit
        }
    }
}
