/*
 * One function-reference class serves many single-argument callbacks and picks its behaviour by
 * the selector a, casting the receiver and the argument for that mode. Mode 0 hands a set of
 * invalidated table ids out to the observers held by an n_2. Mode 1 emits or drops pending
 * interactions when a node's active state changes. Mode 16 turns a key event into typed text or a
 * mapped editing command. The last branch builds a WebClient with timeouts. The other modes pass
 * on to field accessors, predicates, float mappers, a fragment launch, a failure handler or a
 * listener registry.
 */
package androidx.room

import alarms.AlarmActionBlock
import ancestors.Responder
import ancestors.ResponderKey
import android.view.KeyCharacterMap
import android.view.KeyEvent
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchMetricAlarmFragment
import coroutinesupport.FailureHandler
import directives.NamedValueDirective
import dispatching.AppDispatchers
import durations.DurationChecks
import editing.CommitText
import editing.EditorValue
import engine.ClientEngine
import fields.AcceptAllPredicate
import fields.FieldAccessor
import fields.FieldPredicate
import fieldvalues.FieldValue
import geometry.PackedOffset
import hooks.ClientHook
import http.WebClient
import interactions.Interaction
import keys.KeyEventTypes
import keys.KeyInput
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import listeners.ListenerHost
import app.altano.FloatMapper
import modifiers.InteractionEmitBlock
import modifiers.InteractionTrackingNode
import modifiers.OffsetResponseBlock
import nodes.NodeHelpers
import operations.SuspendOperation
import responders.ResponderBoundsProvider
import responders.ResponderNode
import richtext.TextRanges
import selection.EditingSelection
import selection.KeyCommandAction
import textediting.TextKeyHandler
import timeouts.TimeoutSettings

@Suppress("UNCHECKED_CAST")
class m_2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val a: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        return when (a) {
            0 -> {
                val tableIds = o as Set<Int>
                val tracker = receiver as n_2
                // The observer list is copied while the tracker's lock is held. The observers are
                // called only after unlocking, so no callback runs under the lock.
                val lock = tracker.e
                lock.lock()
                val observers = try {
                    tracker.d.values.toList()
                } finally {
                    lock.unlock()
                }
                for (observer in observers) {
                    val ids = observer.b
                    var invalidated: Set<String> = emptySet()
                    // An observer's b[i] adds c[i] when tableIds contains it; b = [4, 7] with
                    // tableIds = {7} gives {c[1]}. An observer with a single id reuses its whole d
                    // instead, and one with no ids gets nothing.
                    if (ids.size != 0) {
                        if (ids.size != 1) {
                            invalidated = buildSet {
                                ids.forEachIndexed { index, id ->
                                    if (tableIds.contains(id)) {
                                        add(observer.c[index])
                                    }
                                }
                            }
                        } else if (tableIds.contains(ids[0])) {
                            invalidated = observer.d
                        }
                    }
                    // An empty result never reaches observer.a.a.
                    if (invalidated.isNotEmpty()) {
                        observer.a.a(invalidated)
                    }
                }
                Unit
            }
            1 -> {
                val active = o as Boolean
                val node = receiver as InteractionTrackingNode
                val pending = node.pendingInteractions
                // Activation only calls onActivated and leaves the pending interactions in place.
                if (active) {
                    node.onActivated()
                } else {
                    // When the node is deactivated and has an interaction source, every pending
                    // interaction and then the active one is emitted through launched blocks.
                    // Without a source, they are just dropped by the clearing below.
                    if (node.interactionSource != null) {
                        val values = pending.values
                        val metadata = pending.metadata
                        // Words 0 through size - 2 are scanned. With fewer than two metadata
                        // words, lastIndex is negative and nothing is scanned.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            // Each metadata word holds eight control bytes; a byte below 0x80 marks a filled slot.
                            while (true) {
                                var word = metadata[i]
                                // This test is false only when every byte of the word has bit 7
                                // set and bit 0 clear, so such words are skipped without a
                                // per-byte check.
                                if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // The count is 8 for every word before lastIndex and 7 for the
                                    // word at lastIndex. When i < lastIndex, inv() of the negative
                                    // difference is non-negative, so the shift gives 0; when i ==
                                    // lastIndex, inv() of 0 is -1, so it gives 1.
                                    val slots = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until slots) {
                                        if ((word and 0xffL) < 128L) {
                                            // The slot index is word index times eight plus the
                                            // byte position; for example, word 2 byte 5 reads
                                            // values[21].
                                            val interaction = values[(i shl 3) + j] as Interaction
                                            node.coroutineScope().launch(
                                                block = InteractionEmitBlock(node, interaction, null, 0)
                                                        as suspend CoroutineScope.() -> Unit
                                            )
                                        }
                                        word = word shr 8
                                    }
                                    // A word with fewer than eight slots is the one at lastIndex,
                                    // so the scan ends there.
                                    if (slots != 8) {
                                        break
                                    }
                                }
                                if (i == lastIndex) {
                                    break
                                }
                                i++
                            }
                        }
                        val current = node.activeInteraction
                        if (current != null) {
                            // The active interaction is emitted with block mode 1, while the
                            // pending ones use mode 0.
                            node.coroutineScope().launch(
                                block = InteractionEmitBlock(node, current, null, 1) as suspend CoroutineScope.() -> Unit
                            )
                        }
                    }
                    // The pending set and the active interaction are cleared whether or not
                    // anything was emitted.
                    pending.clear()
                    node.activeInteraction = null
                    node.onDeactivated()
                }
                Unit
            }
            2 -> {
                val continuation = o as Continuation<*>
                SuspendOperation.await(receiver as SuspendOperation, continuation)
            }
            3 -> (receiver as FieldAccessor).read(o) as FieldValue?
            4 -> {
                val directive = receiver as NamedValueDirective
                val field = directive.field
                val value = (field.accessor.read(o) as Number).toInt()
                val names = directive.names
                // The value is shifted by minValue to index names, so minValue 1 and value 3 read
                // names[2]. An index out of range returns the message string instead of throwing.
                val name = names.getOrNull(value - field.minValue) as String?
                name ?: "The value $value of ${field.name} does not have a corresponding string representation"
            }
            5 -> (receiver as FieldAccessor).property.get(o)
            6 -> (receiver as FieldPredicate).test(o)
            7 -> {
                // The cast checks the receiver type; any argument is accepted.
                receiver as AcceptAllPredicate
                true
            }
            8 -> (receiver as FieldAccessor).read(o) as Int?
            9 -> (receiver as FieldAccessor).read(o) as Int?
            10 -> (receiver as FieldAccessor).read(o) as Int?
            11 -> {
                val continuation = o as Continuation<*>
                (receiver as io.ktor.utils.io.m_2).i(continuation)
            }
            12 -> {
                val floatValue = (o as Number).toFloat()
                (receiver as FloatMapper).map(floatValue)
            }
            13 -> {
                val floatValue = (o as Number).toFloat()
                (receiver as FloatMapper).map(floatValue)
            }
            14 -> {
                val action = o as Function0<*>
                val fragment = receiver as CloudWatchMetricAlarmFragment
                // The action block is launched on the ui dispatcher in the fragment's scope, and
                // the call returns without waiting for it.
                fragment.launch(
                    AppDispatchers.ui,
                    block = AlarmActionBlock(fragment, action, null, 22) as suspend CoroutineScope.() -> Unit
                )
                Unit
            }
            15 -> {
                val e = o as Throwable
                (receiver as FailureHandler).fail(e)
                Unit
            }
            16 -> {
                val event = (o as KeyInput).nativeEvent
                val handler = receiver as TextKeyHandler
                val anchor = handler.anchor
                val editable = handler.editable
                var handled = true
                val commit: CommitText?
                if (event.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(event.unicodeChar)) {
                    val combiner = handler.deadKeyCombiner
                    val unicodeChar = event.unicodeChar
                    val codePoint: Int?
                    if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                        // A dead key: remember its accent for the next character.
                        combiner.pendingDeadChar = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                        codePoint = null
                    } else {
                        val deadChar = combiner.pendingDeadChar
                        if (deadChar != null) {
                            combiner.pendingDeadChar = null
                            // KeyCharacterMap.getDeadChar returns 0 when the accent and the
                            // character do not combine. In that case the plain character is
                            // committed and the accent is dropped.
                            val combined = KeyCharacterMap.getDeadChar(deadChar, unicodeChar)
                            codePoint = if (combined == 0) unicodeChar else combined
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    commit = if (codePoint != null) {
                        val s2 = StringBuilder().appendCodePoint(codePoint).toString()
                        // The text is committed with a cursor position of 1.
                        CommitText(s2, 1)
                    } else {
                        null
                    }
                } else {
                    commit = null
                }
                if (commit != null) {
                    // In a read-only editor the character is not inserted, and the event is
                    // reported as not handled.
                    if (editable) {
                        handler.applyEdits(listOf(commit))
                        anchor.position = null
                    } else {
                        handled = false
                    }
                } else if (KeyEventTypes.typeOf(event) == 2) {
                    val command = handler.keyMapping.map(event)
                    // A command that edits text runs only when the editor is editable. Other
                    // commands run regardless.
                    if (command != null && (!command.editsText || editable)) {
                        val keepHandled = Ref.BooleanRef()
                        keepHandled.element = true
                        // The command runs on a scratch EditingSelection built from the current
                        // value and its layout. keepHandled starts as true, and whatever the
                        // action leaves in it becomes the return value.
                        val action = KeyCommandAction(command, handler, keepHandled, 26)
                        val current = handler.value
                        val selection = EditingSelection(current, handler.offsetMapping, handler.state.layoutResult(), anchor)
                        action.invoke(selection)
                        val sameRange = TextRanges.areEqual(selection.selection, current.selection)
                        val text = selection.text
                        // onValueChange is called only if the command changed the selection or the
                        // text.
                        if (!sameRange || text != current.text) {
                            handler.onValueChange.invoke(EditorValue.copyDefault(current, text, selection.selection, 4))
                        }
                        val history = handler.history
                        if (history != null) {
                            // The history flush is flagged after every command that runs, even one
                            // that changed nothing.
                            history.pendingFlush = true
                        }
                        handled = keepHandled.element
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
                handled
            }
            17 -> {
                val offset = (o as PackedOffset).packedValue
                val node = receiver as ResponderNode
                // With no ancestor under ResponderKey.key, nothing is launched.
                val responder = NodeHelpers.findAncestor(node, ResponderKey.key) as Responder?
                if (responder != null) {
                    val bounds = ResponderBoundsProvider(node, offset)
                    node.coroutineScope().launch(
                        block = OffsetResponseBlock(node, offset, responder, bounds, null)
                                as suspend CoroutineScope.() -> Unit
                    )
                }
                Unit
            }
            18 -> {
                val listener = o as Function1<*, *>
                (receiver as ListenerHost).registry.add(listener)
                Unit
            }
            else -> {
                val settings = o as TimeoutSettings?
                val config = (receiver as ClientEngine).config
                // The builder starts from the shared client, gets the hook, and then goes through
                // config.configure. The timeouts set afterwards override any that configure
                // applied.
                val builder = (ClientEngine.sharedClient.value as WebClient).newBuilder()
                builder.hook = ClientHook(2)
                config.configure.invoke(builder)
                if (settings != null) {
                    // Long.MAX_VALUE stands for no timeout, which the builder expresses as 0.
                    val connect = settings.connectTimeoutMillis
                    if (connect != null) {
                        val millis = connect.toLong()
                        builder.connectTimeout = DurationChecks.toTimeout(if (millis == Long.MAX_VALUE) 0L else millis)
                    }
                    val socket = settings.socketTimeoutMillis
                    if (socket != null) {
                        val millis = socket.toLong()
                        builder.readTimeout = DurationChecks.toTimeout(if (millis == Long.MAX_VALUE) 0L else millis)
                        // The socket timeout sets both the read and the write timeouts, so 30000
                        // gives 30000 for each.
                        builder.writeTimeout = DurationChecks.toTimeout(if (millis != Long.MAX_VALUE) millis else 0L)
                    }
                }
                // Each call builds a new WebClient from the builder.
                WebClient(builder)
            }
        }
    }
}
