/*
 * Connects a text-input node to the platform input method. It holds the attached node (a), the job
 * running the current input session (b), the live session (c) and a lazily created trigger channel
 * (d). Starting input goes through j, which launches the session work on the node's scope, and d()
 * cancels that job and resets the channel. While a session is live, h pushes text, selection and
 * composition changes to the input method, e and a forward layout geometry, and k detaches the
 * node.
 */
package b2

import app.async.h0_2
import android.graphics.Rect
import app.actions2.x1_2
import g4.h1_2
import g4.h2
import g4.j1_2
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import schema.n0_2
import s1.y_2
import tt.q0_2
import tt.x0_2
import tt.y0_2

class d_2 : v4.q_2 {
    var a: r_2? = null

    var b: Job? = null

    var c: w_2? = null

    var d: x0_2<Unit>? = null

    /**
     * Returns the existing channel, or creates one only when a2.f_2.a is true. When it is false
     * and no channel exists yet, callers get null and skip channel work.
     */
    fun i(): q0_2<Unit>? {
        val existingChannel = d
        return when {
            existingChannel != null -> existingChannel
            !a2.f_2.a -> null
            else -> y0_2.b(1, 0, st.b_2.DROP_LATEST, 2).also { d = it }
        }
    }

    /**
     * Starts input without a request.
     */
    override fun b() {
        j(null)
    }

    override fun e(
        value: v4.v_2,
        offsetMapping: v4.p_2,
        layoutResult: n0_2,
        transform: h0_2,
        innerRect: m3.b_2,
        outerRect: m3.b_2
    ) {
        // Geometry is stored under the pending queue's lock and flushed at once only if its e or d
        // flag is set. With no live session, the call does nothing.
        c?.let { session ->
            val pending = session.m
            synchronized(pending.c) {
                pending.j = value
                pending.l = offsetMapping
                pending.k = layoutResult
                pending.m = innerRect
                pending.n = outerRect
                if (pending.e || pending.d) {
                    pending.a()
                }
            }
        }
    }

    /**
     * f and c resolve the same h1_2.p lookup from the node and call a or b on it. Nothing happens
     * when no node is attached or the lookup yields null.
     */
    override fun f() {
        (a?.let { f4.l.h(it, h1_2.p) as h2? } as j1_2?)?.a()
    }

    fun j(request: a_2?) {
        // Without an attached node nothing is launched, and b keeps its previous job.
        val node: g3.q_2 = a ?: return
        var job: Job? = null
        val task = ah.e_2(request, this, node, null, 6)
        // The job starts undispatched, so it runs in the caller's frame up to its first
        // suspension. If the node's Z flag is false, no job is started and b becomes null.
        if (node.Z) {
            job = node.D0().launch(start = CoroutineStart.UNDISPATCHED, block = ac.c(node, task, null, 9))
        }
        b = job
    }

    override fun c() {
        (a?.let { f4.l.h(it, h1_2.p) as h2? } as j1_2?)?.b()
    }

    override fun d() {
        // The reference is cleared after cancelling, so a later j starts from an empty slot.
        b?.cancel(null)
        b = null
        // Resets the buffered state of the trigger flow.
        i()?.let { channel ->
            synchronized(channel as x0_2<*>) {
                channel.u(channel.p() + channel.W, channel.V, channel.p() + channel.W, channel.p() + channel.W + channel.X)
            }
        }
    }

    override fun h(oldValue: v4.v_2?, newValue: v4.v_2) {
        val currentSession = c ?: return

        // This is computed before h is overwritten, because it compares the session's previous
        // selection and composition with the new value.
        val selectionChanged = !q4.q0_2.b(currentSession.h.b, newValue.b) || currentSession.h.c != newValue.c
        currentSession.h = newValue

        // Each weakly held connection that is still alive gets the new value; collected ones are
        // skipped.
        currentSession.j.forEach { ref ->
            ref.get()?.g = newValue
        }

        // Geometry gathered for the old value is dropped under the queue's lock so it is not
        // flushed against the new text.
        currentSession.m.let { editOperationQueue ->
            synchronized(editOperationQueue.c) {
                editOperationQueue.j = null
                editOperationQueue.l = null
                editOperationQueue.k = null
                editOperationQueue.m = null
                editOperationQueue.n = null
            }
        }

        when {
            // Identical values notify the input method only when the selection or composition
            // changed, passing -1 for both composition ends when there is none.
            oldValue == newValue -> if (selectionChanged) {
                currentSession.b.let { connection ->
                    connection.a().updateSelection(
                        connection.b,
                        q4.q0_2.f(newValue.b),
                        q4.q0_2.e(newValue.b),
                        currentSession.h.c?.let { range -> q4.q0_2.f(range.a) } ?: -1,
                        currentSession.h.c?.let { range -> q4.q0_2.e(range.a) } ?: -1
                    )
                }
            }
            // When the text part changed, or the selection is unchanged while the composition
            // differs, the input method is restarted instead of patched; && binds tighter than ||
            // here.
            oldValue != null && (oldValue.a.b != newValue.a.b || q4.q0_2.b(oldValue.b, newValue.b) && oldValue.c != newValue.c) -> currentSession.b.let { connection ->
                connection.a().restartInput(connection.b)
            }
            else -> currentSession.j.forEach { ref ->
                ref.get()?.let { inputConnection ->
                    val nextTextState = currentSession.h
                    // Only connections whose k flag is set are updated. Extracted text goes only
                    // to those whose i flag is set, before the selection update.
                    currentSession.b.let { connection ->
                        if (inputConnection.k) {
                            inputConnection.g = nextTextState
                            if (inputConnection.i) {
                                connection.a().updateExtractedText(
                                    connection.b,
                                    inputConnection.h,
                                    s_2.d(nextTextState)
                                )
                            }

                            val compositionStart = nextTextState.c?.let { q4.q0_2.f(it.a) } ?: -1
                            val compositionEnd = nextTextState.c?.let { q4.q0_2.e(it.a) } ?: -1

                            connection
                                .a()
                                .updateSelection(
                                    connection.b,
                                    q4.q0_2.f(nextTextState.b),
                                    q4.q0_2.e(nextTextState.b),
                                    compositionStart,
                                    compositionEnd
                                )
                        }
                    }
                }
            }
        }
    }

    override fun g(value: v4.v_2, options: v4.j_2, editHandler: x1_2, actionHandler: y_2) {
        a_2(value, this, options, editHandler, actionHandler, 0).let { r ->
            j(r)
        }
    }

    override fun a(rect: m3.b_2) {
        c?.let { session ->
            session.l_2 = Rect(
                zs.a_2.c(rect.a),
                zs.a_2.c(rect.b),
                zs.a_2.c(rect.c),
                zs.a_2.c(rect.d)
            )
            // The rectangle is always stored for the session, but the view asks to scroll it on
            // screen only while no input connection is registered. A copy is passed, so the stored
            // Rect is not shared.
            if (session.j.isEmpty()) {
                session.l_2?.let { focused -> session.a.requestRectangleOnScreen(Rect(focused)) }
            }
        }
    }

    fun k(node: r_2) {
        // A mismatch is only reported through i1.b_2.c, and a is cleared either way.
        if (a !== node) {
            i1.b_2.c("Expected textInputModifierNode to be $node but was $a")
        }
        a = null
    }
}
