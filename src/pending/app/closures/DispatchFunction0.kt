/*
 * Bundles many unrelated zero-argument actions into one lambda class: `kind` picks a `when`
 * branch, and that branch casts the single `target` to the type it needs before acting on it. Some
 * branches answer a question, returning a Boolean, a store owner, a fragment, an index or a file.
 * Others only change state and return Unit, for example marking layout nodes dirty, cancelling a
 * scope or registering a store. Several branches cast `target` to another DispatchFunction0 and
 * call it, so one instance can delegate to another. A `kind` outside 0 to 28 falls through to the
 * scroll-index branch at the end.
 */
package app.closures

import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ManagedValuesStore
import androidx.lifecycle.ViewModelStoreOwner
import app.checks.AnnotationChecks
import app.config.ConfigSnapshot
import app.coroutines.ScopeTools
import app.datastore.FileStoreRegistry
import app.descriptors.AnnotatedElement
import app.descriptors.AnnotationEntry
import app.diagnostics.RuntimeChecks
import app.dispatch.PositionedDispatcher
import app.editing.EditorHost
import app.elements.ClassElement
import app.errors.Failures
import app.input.TextInputSession
import app.listtracking.IndexedScrollTarget
import app.listtracking.ItemMappers
import app.listtracking.TrackedItem
import app.listtracking.VisibleItemsTracker
import app.markers.MarkerTypes
import app.modifiers.InvalidationNode
import app.node.LayoutTreeNode
import app.owners.ParentOwnerProducer
import app.platform.PlatformHost
import app.platform.StoreOwnerNode
import app.popup.PopupLayoutView
import app.prefs.FileProducer
import app.resources.ResourceHolder
import app.screens.ScreenFragment
import app.scrolling.ScrollableTarget
import app.textinput.InputMethodBridge
import app.ui.actions.CompatibilityFlags
import app.ui.lambdas.SlotState
import app.ui.lambdas.SubcomposeStateHolder
import app.viewmodels.OwnerProducer
import app.wrap.ConfigWrapper
import com.amazon.aws.console.mobile.ui.cloudwatch.log.LogsInsightsFragment
import com.amazon.aws.console.mobile.ui.cost.BillsFragment
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class DispatchFunction0(val kind: Int, val target: Any?) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val transition = target as CompatibilityFlags
            // True only when the transition's current state and its target state are both
            // PostExit; if either differs, the result is false.
            val current = transition.transitionState.currentState()
            val exit = EnterExitState.PostExit
            current == exit && transition.targetStateHolder.value == exit
        }
        // Kinds 1, 2, 24 and 25 call a producer, while 4, 18 and 23 call a nested
        // DispatchFunction0; every one of these casts the result to a nullable
        // ViewModelStoreOwner.
        1 -> (target as OwnerProducer).invoke() as ViewModelStoreOwner?
        2 -> (target as OwnerProducer).invoke() as ViewModelStoreOwner?
        3 -> target as ScreenFragment?
        4 -> (target as DispatchFunction0).invoke() as ViewModelStoreOwner?
        5 -> {
            val slot = target as SlotState
            // Deactivation is skipped while the slot is still active, and a null composition is
            // ignored.
            if (!(slot.activeState.value as Boolean)) {
                slot.composition?.deactivate()
            }
            Unit
        }
        6 -> {
            val state = (target as SubcomposeStateHolder).requireState()
            val root = state.root
            val version = ((root.currentConfig() as ConfigWrapper).payload as ConfigSnapshot).version
            // Slots are flagged and a remeasure is requested only when the root's config version
            // differs from the last one recorded; an equal version makes this branch do nothing.
            if (state.lastConfigVersion != version) {
                // Flags every occupied slot of the node-state hash map for recomposition.
                val nodeStates = state.nodeStates
                val values = nodeStates.values
                val metadata = nodeStates.metadata
                // Each metadata Long covers eight slots, one byte per slot, and a slot's index in
                // `values` is `(i shl 3) + j`; words that fail the mask test are skipped whole.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // For any word before the last, `(i - lastIndex).inv()` is
                            // non-negative, so the shift yields 0 and count is 8; for the last
                            // word, `(0).inv()` is -1, the shift yields 1 and count is 7, after
                            // which the scan stops.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // A byte below 128 marks a full slot; shifting right by 8 brings
                                // the next slot's byte into the low bits.
                                if ((slot and 0xffL) < 128L) {
                                    (values[(i shl 3) + j] as SlotState).forceRecompose = true
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                // A node with a lookahead root gets a lookahead remeasure and any other node a
                // normal one, and neither request is repeated while one is already pending.
                if (root.lookaheadRoot != null) {
                    if (!root.layoutDelegate.lookaheadMeasurePending) {
                        LayoutTreeNode.requestLookaheadRemeasure(root, false, 7)
                    }
                } else if (!root.measurePending()) {
                    LayoutTreeNode.requestRemeasure(root, false, 7)
                }
            }
            Unit
        }
        7 -> {
            val delegate = (target as LayoutTreeNode).layoutDelegate
            // Both passes are marked, and the lookahead pass only when it exists.
            delegate.measurePass.childrenDirty = true
            delegate.lookaheadPass?.childrenDirty = true
            Unit
        }
        8 -> target as ResourceHolder?
        9 -> {
            ScopeTools.cancelScope((target as PlatformHost).scope, null)
            Unit
        }
        10 -> Unit
        11 -> {
            val store = (target as StoreOwnerNode).storeHolder.store as ManagedValuesStore
            // A disposed store is skipped, and a second entry throws; because the flag is set only
            // after `onEnterComposition`, the first call goes through and any later call fails.
            if (!store.isDisposed) {
                if (store.enteredComposition) {
                    RuntimeChecks.throwIllegalState("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                }
                store.onEnterComposition()
                store.enteredComposition = true
            }
            Unit
        }
        12 -> {
            ((target as Ref.ObjectRef<*>).element as Function0<*>).invoke()
            Unit
        }
        13 -> {
            val popup = target as PopupLayoutView
            val coordinates = PopupLayoutView.parentCoordinates(popup)
            (if (coordinates == null || !coordinates.isAttached()) null else coordinates) != null && popup.popupContentSize != null
        }
        14 -> {
            val tracker = target as VisibleItemsTracker
            val items = tracker.listState.layoutInfo().visibleItems
            val mapper = ItemMappers.toItemInfo
            var match: Any? = null
            // Every visible item is checked and each later match replaces the earlier one, so this
            // returns the last item whose offset is at or below its threshold, or null when none
            // qualifies.
            for (element in items as Iterable<*>) {
                val mapped = mapper.invoke(element)
                val item = mapped as TrackedItem
                if (item.layoutItem.offset <= (tracker.thresholdOf.invoke(tracker, item) as Number).toInt()) {
                    match = mapped
                }
            }
            match as TrackedItem?
        }
        15 -> {
            (target as InvalidationNode).invalidateNode()
            Unit
        }
        16 -> {
            val dispatcher = target as PositionedDispatcher
            // The pending callback is cleared before dispatching, and `endSection` sits in
            // `finally` so the trace section stays balanced even if dispatch throws.
            dispatcher.pendingCallback = null
            Trace.beginSection("OnPositionedDispatch")
            try {
                dispatcher.dispatch()
            } finally {
                Trace.endSection()
            }
            Unit
        }
        17 -> target as LogsInsightsFragment?
        18 -> (target as DispatchFunction0).invoke() as ViewModelStoreOwner?
        19 -> {
            val lock = FileStoreRegistry.lock
            val file = target as File
            // The registry lock guards the removal, so several threads can release files at once.
            synchronized(lock) {
                FileStoreRegistry.activeFiles.remove(file.absolutePath)
            }
            Unit
        }
        20 -> {
            val session = target as TextInputSession
            session.invalidationTick.value = Unit
            Unit
        }
        21 -> {
            val element: AnnotatedElement = target as ClassElement
            AnnotationChecks.isMarked(element) || element.annotations.any { entry ->
                (entry as AnnotationEntry).type == MarkerTypes.MARKER && AnnotationChecks.isMarked(entry)
            }
        }
        22 -> target as BillsFragment?
        23 -> (target as DispatchFunction0).invoke() as ViewModelStoreOwner?
        24 -> (target as ParentOwnerProducer).invoke() as ViewModelStoreOwner?
        25 -> (target as ParentOwnerProducer).invoke() as ViewModelStoreOwner?
        26 -> {
            val systemService = ((target as InputMethodBridge).view as View).context.getSystemService("input_method")
            systemService as InputMethodManager
        }
        27 -> BaseInputConnection((target as EditorHost).view, false)
        28 -> {
            val file = (target as FileProducer).invoke() as File
            val name = file.name
            // The name is matched on the text after its last dot; for example,
            // "data.preferences_pb" passes and yields its absolute file, while "data.pb" fails.
            if (name.substringAfterLast('.', "") == "preferences_pb") {
                file.absoluteFile
            } else {
                Failures.failWithFile(file, " does not match required extension for Preferences file: preferences_pb", "File extension for file: ")
                null
            }
        }
        else -> {
            // Only an IndexedScrollTarget yields its index; any other target, or a null one,
            // yields null.
            val node = target as ScrollableTarget?
            val tracked = if (node is IndexedScrollTarget) node else null
            if (tracked != null) tracked.indexState.value as Int? else null
        }
    }
}
