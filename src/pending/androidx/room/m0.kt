/*
 * One function-reference class serves several two-argument callbacks and picks its behaviour by
 * the selector a, casting the receiver given to FunctionReferenceImpl and both arguments to
 * whatever that mode needs. Modes 0 and 1 pass a block and a continuation to DatabaseBlockRunner
 * with a q0_2 receiver. Modes 2 and 3 react to a change between a previous and a current
 * FocusState on a node. Any other mode decides whether a JSON element is read as an unmarked null.
 * A selector that does not match the receiver or argument types fails with a ClassCastException at
 * the cast.
 */
package androidx.room

import dbsupport.DatabaseBlockRunner
import focus.FocusState
import focus.FocusStateImpl
import focuspinning.FocusPinningNode
import interactions.FocusInteraction
import interactions.UnfocusInteraction
import jsondecoding.JsonElementReader
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor
import modifiers.FocusableNode
import nodeblocks.NodeLaunchBlock
import nodeblocks.NodeReadCallback
import nodes.NodeHelpers
import pinning.Pinnable
import readcallbacks.PinnableReadCallback

@Suppress("UNCHECKED_CAST")
class m0(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val a: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        return when (a) {
            0 -> {
                val block = o as Function1<*, *>
                val continuation = o1 as Continuation<*>
                DatabaseBlockRunner.runBlock(receiver as q0_2, continuation, block)
            }
            1 -> {
                val block = o as Function1<*, *>
                val continuation = o1 as Continuation<*>
                DatabaseBlockRunner.runBlock(receiver as q0_2, continuation, block)
            }
            2 -> {
                val previous = o as FocusState
                val current = o1 as FocusState
                val node = receiver as FocusableNode
                // A detached node ignores the change, and only a real flip of isFocused between
                // previous and current does anything; a repeated state is a no-op.
                if (node.isAttached) {
                    val focused = (current as FocusStateImpl).isFocused()
                    if (focused != (previous as FocusStateImpl).isFocused()) {
                        node.onFocusChange?.invoke(focused)
                        if (focused) {
                            // On gaining focus the node first launches its own block, then looks
                            // up a pinnable while observing reads, pins it and keeps it in pinned
                            // so the unpin branch can release it later.
                            node.coroutineScope().launch(
                                block = NodeLaunchBlock(node, null, 10) as suspend CoroutineScope.() -> Unit
                            )
                            // The callback stores the pinnable found while observing reads.
                            val pinnableRef = Ref.ObjectRef<Any?>()
                            NodeHelpers.observeReads(node, PinnableReadCallback(27, pinnableRef, node))
                            val pinnable = pinnableRef.element as Pinnable?
                            pinnable?.pin()
                            node.pinned = pinnable
                            val coordinator = node.coordinator
                            // The notification on gaining focus is sent only when a coordinator
                            // exists and its node is attached, while losing focus always notifies.
                            if (coordinator != null && coordinator.node().isAttached) {
                                node.notifyFocusChanged()
                            }
                        } else {
                            node.pinned?.unpin()
                            node.pinned = null
                            node.notifyFocusChanged()
                        }
                        // Both the gain and the loss paths end with an invalidation of the node.
                        NodeHelpers.invalidate(node)
                        val source = node.interactionSource
                        if (source != null) {
                            val previousFocus = node.focusInteraction
                            // A new focus first closes any FocusInteraction that is still open
                            // with an UnfocusInteraction, so the source never sees two open focus
                            // interactions. Losing focus closes the open one only if there is one.
                            // Without an interaction source, no events are sent.
                            if (focused) {
                                if (previousFocus != null) {
                                    node.emitInteraction(source, UnfocusInteraction(previousFocus))
                                    node.focusInteraction = null
                                }
                                val focus = FocusInteraction()
                                node.emitInteraction(source, focus)
                                node.focusInteraction = focus
                            } else if (previousFocus != null) {
                                node.emitInteraction(source, UnfocusInteraction(previousFocus))
                                node.focusInteraction = null
                            }
                        }
                    }
                }
                Unit
            }
            // Only the pinning part of mode 2 is done here: no focus callback, launch,
            // notification, invalidation or interaction events.
            3 -> {
                val previous = o as FocusState
                val current = o1 as FocusState
                val node = receiver as FocusPinningNode
                if (node.isAttached) {
                    val focused = (current as FocusStateImpl).isFocused()
                    if (focused != (previous as FocusStateImpl).isFocused()) {
                        if (focused) {
                            val pinnableRef = Ref.ObjectRef<Any?>()
                            // The read callback writes what it finds into pinnableRef, and a null
                            // result leaves pinned as null.
                            NodeHelpers.observeReads(node, NodeReadCallback(4, pinnableRef, node))
                            val pinnable = pinnableRef.element as Pinnable?
                            pinnable?.pin()
                            node.pinned = pinnable
                        } else {
                            node.pinned?.unpin()
                            node.pinned = null
                        }
                    }
                }
                Unit
            }
            else -> {
                val descriptor = o as SerialDescriptor
                val index = (o1 as Number).toInt()
                val reader = receiver as JsonElementReader
                // An element counts only when it is not optional and its element descriptor's c()
                // returns true. The result is both stored on the reader and returned.
                val unmarked = !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).c()
                reader.unmarkedNull = unmarked
                unmarked
            }
        }
    }
}
