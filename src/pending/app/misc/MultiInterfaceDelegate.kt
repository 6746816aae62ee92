/*
 * Wraps one untyped delegate and implements many unrelated interfaces, with most methods casting
 * that delegate to the type they need. An instance therefore serves only the methods that match
 * the object it holds, and other calls fail with a cast exception. The integer constructor chooses
 * what to create from a kind code. The other constructors store a given object, open named shared
 * preferences or leave the delegate null. Some methods read snapshot state with read observation
 * suspended, and the preference methods switch to the IO dispatcher.
 */
package app.misc

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.os.SystemClock
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.i3_2
import androidx.appcompat.widget.n2_2
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.x0_2

import app.util.fg_2

import e3.r_2

import java.util.concurrent.ConcurrentHashMap

import k.c0

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

import app.lazy.layout.p_2
import app.lazy.layout.z_2

import app.flow.o0_2
import app.flow.p0_2

import x.y0_2

/**
 * Holds one object in [delegate] and forwards the calls of several callback interfaces to it.
 */
open class MultiInterfaceDelegate :
    jn.c,
    j0.c,
    k.b_2,
    i3_2,
    fl.b_2,
    j6.i_2,
    n2_2,
    o8.f_2,
    s6.d_2<Any?>,
    y0_2 {

    @JvmField
    var delegate: Any? = null

    /**
     * Kind 10 nests an instance built with kind 11, which is the shape resetDelegate requires.
     * Kind 23 chooses by SDK level 28, and any kind without a branch, such as 0, gets a new
     * tr.a_2.
     */
    constructor(kind: Int) {
        delegate = when (kind) {
            10 -> MultiInterfaceDelegate(11)
            11 -> lm.l()
            14 -> t2.d_2(arrayOfNulls<n1.i_2>(16))
            18 -> null
            21 -> MutableStateFlow<o0_2>(p0_2.b)
            22 -> ConcurrentHashMap<Any, Any>(16)
            23 -> if (Build.VERSION.SDK_INT >= 28) uo.d_2(0) else com.google.android.gms.common.e_2(17)
            else -> tr.a_2()
        }
    }

    companion object {
        @JvmStatic
        fun prefetchItem(target: MultiInterfaceDelegate, index: Int): n1.j0_2 {
            // The target must hold a z_2 whose f value is a p_2, or the casts throw.
            val state = target.delegate as z_2
            // Read the current measure result without registering a snapshot read
            val snapshot = r_2.e()
            val readObserver = snapshot?.e()
            val previous = r_2.h(snapshot)
            val measureResult = try {
                state.f.value as p_2
            } finally {
                // Because this runs in finally, the saved snapshot values are restored even when
                // the cast above throws.
                r_2.k(snapshot, previous, readObserver)
            }
            return state.p.a(index, measureResult.j, state.d, jg.h0_2(index, measureResult))
        }
    }

    fun hideInputKeyboard() {
        // A null delegate makes this a no-op, but a non-View delegate throws.
        val view = delegate as View?
        if (view != null) {
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun handleEvent(event: en.f_2) {
        // This needs the tr.a_2 that the int constructor's default branch creates.
        d1.w_2.B((delegate as tr.a_2).a(event))
    }

    /**
     * Returns one handle per item the layout reports for lineIndex, or an empty list while no
     * layout info exists. state.b selects whether that info comes from state.c or from the value
     * in state.e.
     */
    fun prefetchLine(lineIndex: Int): ArrayList<Any?> {
        val handles = ArrayList<Any?>()
        val state = delegate as m1.s_2
        // Read the layout info without registering a snapshot read
        val snapshot = r_2.e()
        val readObserver = snapshot?.e()
        val previous = r_2.h(snapshot)
        try {
            val layoutInfo = if (state.b) state.c else state.e.value as m1.l?
            if (layoutInfo != null) {
                // One counter starting at 1 is shared by the callbacks of every item in this line.
                val completedCount = Ref.IntRef()
                completedCount.element = 1
                // Each item must be a Pair of a Number index and a c5.a_2, whose a field supplies
                // the constraints.
                val items = layoutInfo.k.invoke(lineIndex) as List<*>
                val size = items.size
                for (index in 0 until size) {
                    val item = items[index] as Pair<*, *>
                    val prefetchState = state.o
                    val itemIndex = (item.first as Number).toInt()
                    val constraints = (item.second as c5.a_2).a
                    handles.add(
                        prefetchState.a(
                            itemIndex,
                            constraints,
                            false,
                            b1.h0_2(null, completedCount, items, lineIndex, layoutInfo)
                        )
                    )
                }
            }
        } finally {
            r_2.k(snapshot, previous, readObserver)
        }
        return handles
    }

    override fun D(e: Throwable) {
        (delegate as h5.i_2).c(e)
    }

    /**
     * All entries go into one editor, and apply() schedules the write without waiting, unlike the
     * commit() in removeValue.
     */
    suspend fun storeEntry(key: String, value: String) {
        val entries = listOf(Pair(key, value))
        withContext(Dispatchers.IO) {
            val editor = (delegate as SharedPreferences).edit()
            for ((entryKey, entryValue) in entries) {
                editor.putString(entryKey, entryValue)
            }
            editor.apply()
        }
    }

    /**
     * For a view in edit mode or one that edits text, the view itself takes focus. Any other view
     * hands off to the focused view under its root, with the content view as a fallback, and the
     * post happens only when the target has window focus.
     */
    fun showInputKeyboard() {
        val view = delegate as View?
        if (view != null) {
            var target: View?
            if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
                target = view.rootView.findFocus()
            } else {
                view.requestFocus()
                target = view
            }
            if (target == null) {
                target = view.rootView.findViewById<View>(android.R.id.content)
            }
            if (target != null && target.hasWindowFocus()) {
                target.post(com.google.android.material.internal.a0_2(target, 1))
            }
        }
    }

    /**
     * j0_2 and the initial p0_2.b are replaced, h0_2 is always kept, and any other type throws.
     * For b_2, a current a=3 is replaced by a new a=5 but kept against a new a=3. update reruns
     * the lambda if the value changes concurrently.
     */
    fun updateState(newState: o0_2) {
        (delegate as MutableStateFlow<o0_2>).update { current ->
            when {
                current is s6.j0_2 -> newState
                current == p0_2.b -> newState
                // Only a newer state replaces the current one
                current is s6.b_2 -> if (newState.a > current.a) newState else current
                current is s6.h0_2 -> current
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    override fun a(result: TotalCaptureResult) {}

    override fun b(indicator: m.b_2, contentDescription: Int) {
        val impl = delegate as c0
        // C() runs before g0_3 is read, and both updates are skipped when g0_3 is null.
        impl.C()
        val actionBar = impl.g0_3
        if (actionBar != null) {
            actionBar.u(indicator)
            actionBar.t(contentDescription)
        }
    }

    override suspend fun c(transform: suspend (Any?) -> Any?): Any? =
        (delegate as s6.d_2<Any?>).c { transform(it) }

    override fun d(): Boolean {
        val impl = delegate as c0
        impl.C()
        val actionBar = impl.g0_3
        // This tests the 4 bit of d(): a value of 6 gives true and a value of 3 gives false.
        return actionBar != null && (actionBar.d() and 4) != 0
    }

    override fun e(): Float {
        // A missing value or one below 1 becomes 1.0, so 0.5 gives 1.0 and 4.0 stays 4.0.
        val maxZoom = (delegate as y.i_2).a(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float?
        if (maxZoom == null || maxZoom < 1.0f) {
            return 1.0f
        }
        return maxZoom
    }

    override fun f(value: Any?) {
        val callback = delegate as h5.i_2
        // An exception from b goes to c instead of propagating, but one thrown by c itself
        // propagates.
        try {
            callback.b(value)
        } catch (e: Throwable) {
            callback.c(e)
        }
    }

    override fun g(statement: o8.e_2) {
        val query = delegate as q8.e_2
        // Slot 0 is skipped, and any unknown type binds nothing. For example, y=[0,3,1] binds I[1]
        // at 1 and then C[2] at 2. Type 2 passes the value before the index, and types 3 and 4
        // throw NullPointerException on a null slot.
        val length = query.y.size
        // Arguments are bound from index 1 by their recorded type
        for (i in 1 until length) {
            when (query.y[i]) {
                1 -> statement.g(i, query.C[i])
                2 -> statement.E0(query.F[i], i)
                3 -> statement.C(i, query.I[i]!!)
                4 -> statement.h(i, query.N[i]!!)
                5 -> statement.l(i)
            }
        }
    }

    override fun get(): Any {
        // Each call builds a new kl.h_2 from the context the hs.a_2 delegate supplies.
        val context = (delegate as hs.a_2).get() as Context
        return kl.h_2(kl.h_2.y, context, "com.google.android.datatransport.events")
    }

    override val data: Flow<Any?>
        get() = (delegate as s6.d_2<Any?>).data

    override fun h(): Context {
        return (delegate as c0).z()
    }

    override fun i(): Float {
        return 1.0f
    }

    override fun j(menu: p.j_2, item: MenuItem) {
        (delegate as p.d_2).F.removeCallbacksAndMessages(menu)
    }

    override fun k(): Drawable? {
        val attributes = ar.c.L((delegate as c0).z(), null, intArrayOf(2130969232))
        // The drawable is read at position 0 before O() is called on the attributes.
        val drawable = attributes.v(0)
        attributes.O()
        return drawable
    }

    override fun l(request: e0.s_2) {}

    override fun m(contentDescription: Int) {
        val impl = delegate as c0
        impl.C()
        val actionBar = impl.g0_3
        actionBar?.t(contentDescription)
    }

    override fun n(): String {
        return (delegate as q8.e_2).b
    }

    override fun o(velocity: Float): Boolean {
        // Zero is ignored. Otherwise any running scroll animation stops before the fling, and the
        // velocity is truncated, so 1500.9 becomes 1500.
        if (velocity == 0.0f) {
            return false
        }
        s()
        (delegate as NestedScrollView).j(velocity.toInt())
        return true
    }

    override fun p(menu: p.j_2, item: p.l) {
        val popup = delegate as p.d_2
        val handler = popup.F
        // All pending callbacks are cleared first. If menu is not found by identity in N, nothing
        // new is posted.
        handler.removeCallbacksAndMessages(null)
        val infos = popup.N
        val size = infos.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (infos[index] as p.c).b) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        index++
        val next = if (index < infos.size) infos[index] as p.c else null
        // The runnable gets the following entry, or null after the last one, and uses menu as its
        // token, so j can cancel it within the 200 ms delay.
        handler.postAtTime(fg_2(this, next, item, menu), menu, SystemClock.uptimeMillis() + 200L)
    }

    override fun q(): Float {
        return -(delegate as NestedScrollView).verticalScrollFactorCompat
    }

    override fun r() {}

    override fun s() {
        (delegate as NestedScrollView).y.abortAnimation()
    }

    fun isStarted(): Boolean {
        delegate as vu.e_2
        // The delegate is only type-checked, and the answer comes from the static x0_2.T state
        // compared with STARTED.
        return x0_2.T.F.d >= androidx.lifecycle.v_2.STARTED
    }

    fun sendStoredRequests() {
        // The lock on a is held throughout, and b!! throws NullPointerException before anything is
        // sent if b is null.
        synchronized((delegate as vu.r_2).a) {
            (delegate as vu.r_2).b!!
            vu.w_2.f("[RequestQueue] Calling 'attemptToSendStoredRequestsInternal'")
            val queue = delegate as vu.r_2
            queue.b!!
            vu.w_2.c("[ModuleRequestQueue] Calling attemptToSendStoredRequests")
            queue.l(true)
            queue.a.x.i()
            queue.f.m()
        }
    }

    fun resetDelegate() {
        ((delegate as MultiInterfaceDelegate).delegate as lm.l).m(null)
    }

    suspend fun readValue(key: String): Any? {
        var result: Any? = null
        withContext(Dispatchers.IO) {
            // This yields the stored string, or null when the key is absent.
            result = (delegate as SharedPreferences).getString(key, null)
        }
        return result
    }

    fun requireDelegate() {
        // This has no effect beyond throwing when the delegate is not an r2.s_2.
        delegate as r2.s_2
    }

    suspend fun removeValue(key: String): Any? = withContext(Dispatchers.IO) {
        (delegate as SharedPreferences).edit().remove(key).commit()
    }

    fun currentState(): o0_2 {
        return (delegate as MutableStateFlow<o0_2>).value
    }

    override fun zza(): Any? {
        return (delegate as b6.b_2).a
    }

    constructor(context: Context, name: String) {
        // Only the application context's preferences are stored, so the given context is not
        // retained, and 0 is private mode.
        delegate = context.applicationContext.getSharedPreferences(name, 0)
    }

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    /**
     * The delegate stays null here, which the keyboard methods treat as a no-op and most other
     * methods reject with an exception.
     */
    constructor()
}
