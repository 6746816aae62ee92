/*
 * Packs many small deferred actions into one callable: the kind number chosen at construction
 * picks a branch of invoke, which casts first and second to the types that branch expects and runs
 * it. The secondary constructors fix kind to 24, 9 or 23 and keep two of their arguments as first
 * and second. Branches include back-stack edits, view-model events, removal of accessibility
 * listeners, work-database transactions, building serialization descriptors and walking a hash
 * set. Most branches return z_2.a, but kinds 1, 2, 3, 6, 8, 18, 22, 26 and 28 return a computed
 * value instead.
 */
package app.compose

import account.AccountSelection
import android.os.Build
import android.util.Log
import android.view.accessibility.AccessibilityManager
import android.webkit.WebView
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.fragment.app.c0
import androidx.lifecycle.i1_2
import androidx.room.q0_2
import androidx.room.s0_2
import androidx.work.impl.WorkDatabase
import com.amazon.aws.console.mobile.model.CustomKey
import com.amazon.aws.console.mobile.signin.identity_model.model.Role
import dashboard.DashboardStates
import dashboard.DashboardViewModel
import app.util.kb_2
import app.util.zb_2
import g4.h2
import g4.l2_2
import `is`.z_2
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.internal.JsonDecodingException
import metrics.MetricEvent
import n1.f0_2
import n1.w0_2
import app.composable.ta_2
import app.composable.w3_2
import app.composable.z7_2
import app.dashboard.compose.l0_2
import app.dashboard.compose.m0
import app.dashboard.compose.n0_2
import app.dashboard.compose.o0_2
import qt.a0_2
import qu.b1_2
import qu.y_2
import r2.j1_2
import r2.k1_2
import r2.v0
import roles.RoleListEvent
import s1.n1_2
import s1.x0_2
import signin.IdentityViewModel
import signin.RoleViewModel
import tt.h1_2
import webview.ConsoleWebView
import webview.ConsoleWebViewModel
import webview.MetricsRecorder
import y0.k0_2
import java.util.UUID

/**
 * kind must match the pair of values passed in. If a kind's casts do not fit first and second,
 * invoke throws when it runs. Any kind above 28 falls to the last branch.
 */
class ArrayHolder(val kind: Int, val first: Any?, val second: Any?) : xs.a_2 {

    /**
     * Stores state as first and fragment as second for the kind 24 branch. That branch walks the
     * entries of state.
     */
    constructor(entry: o7.k_2, state: o7.n_2, navigator: s7.f_2, fragment: c0) : this(24, state, fragment)

    /**
     * Kind 9 trims the back stack of state to the entries before entry. popUpTo is not kept.
     */
    constructor(state: o7.n_2, entry: o7.k_2, popUpTo: Boolean) : this(9, state, entry)

    /**
     * Kind 23 dispatches the link carried by annotation, falling back to uriHandler.
     */
    constructor(selection: n1_2, annotation: q4.e_2, uriHandler: l2_2) : this(23, annotation, uriHandler)

    /**
     * Dispatches on kind alone. Nothing is cached between calls, so each invoke repeats its
     * branch's side effects.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val viewModel = first as IdentityViewModel
            val selection = second as AccountSelection
            viewModel.accountEvents.m(selection)
            z_2.a
        }
        1 -> {
            val col = first as r2.c0
            val lazyState = second as m1.s_2
            // The value of col is read on every call, so the result follows its latest state.
            val value = col.getValue() as m1.f_2
            val result = androidx.compose.foundation.lazy.layout.c(
                lazyState.d.f.getValue() as dt.f_2, value
            )
            m1.g_2(lazyState, value, result)
        }
        2 -> {
            val serialName = first as String
            val builder = second as mu.e_2
            kb_2.b(serialName, ou.c.c, emptyArray<SerialDescriptor>(), mu.d_2(builder, 0))
        }
        3 -> w0_2(first as d3.f_2, js.t_2.a, second as d3.c)
        4 -> {
            val style = first as z7_2
            val holder = second as w3_2

            // Only a style that differs from holder.a triggers the update and the call to
            // holder.c's b(). Passing the same style again does nothing.
            if (style != holder.a) {
                js.n_2.U(holder.b, eq.s_2(28, style))
                val scope: j1_2? = holder.c
                scope?.b()
            }
            z_2.a
        }
        5 -> {
            val webView: WebView? = first as ConsoleWebView?
            val webViewModel = second as ConsoleWebViewModel

            // A null web view skips both the metric and the reload.
            webView?.apply {
                MetricsRecorder.record(webViewModel.recorder, "ui_cs_t_refresh", 0.0, null, 6)
                // Runs the reload inside the page through a javascript: URL, so the page's current
                // location is reloaded.
                loadUrl("javascript:window.location.reload( true )")
            }
            z_2.a
        }
        6 -> {
            val col = first as r2.c0
            val lazyState = second as o1.z_2
            val value = col.getValue() as o1.o_2
            val result = androidx.compose.foundation.lazy.layout.c(
                (lazyState.d.F as f0_2).getValue() as dt.f_2, value
            )
            o1.p_2(lazyState, value, result)
        }
        7 -> {
            val observer = first as o0_2
            val accessibilityManager = second as AccessibilityManager

            // The state listener is always removed. The touch-exploration and services listeners
            // are removed only when they were set.
            accessibilityManager.removeAccessibilityStateChangeListener(observer)
            val touchExplorationListener: n0_2? = observer.y
            if (touchExplorationListener != null) {
                accessibilityManager.removeTouchExplorationStateChangeListener(touchExplorationListener)
            }

            // The services listener is removed only on API 33 or newer, through l0_2.b.
            if (Build.VERSION.SDK_INT >= 33) {
                val servicesListener: m0? = observer.C
                if (servicesListener != null) {
                    l0_2.b(accessibilityManager, b2.f_2.i(servicesListener))
                }
            }
            z_2.a
        }
        8 -> {
            val scope = first as qt.x_2
            val state = second as ta_2

            a0_2.B(scope, null, null, kb.l(state, null, 1), 3)

            true
        }
        9 -> {
            val navState = first as o7.n_2
            val entry = second as o7.k_2

            // Holding the lock on navState.a keeps the read and the replacement of the back stack
            // together, as seen by other users of that lock.
            synchronized(navState.a) {
                // Keep the back stack up to, but not including, the given entry
                val backStack: h1_2 = navState.b
                val entries = backStack.getValue() as Iterable<*>
                val kept = ArrayList<Any?>()
                for (item in entries) {
                    // Example: with the stack [A, B, C] and entry B, only [A] is kept. An entry
                    // not found in the stack keeps all three.
                    if (item == entry) {
                        break
                    }
                    kept.add(item)
                }
                backStack.l(null, kept)
            }
            z_2.a
        }
        10 -> {
            val processor = first as g9.q_2
            val id = second as UUID
            val database: q0_2 = processor.c

            // The transaction on processor.c runs first, and g9.i_2.b is called only after it
            // returns.
            database.runInTransaction(androidx.lifecycle.k_2(25, processor, id))
            g9.i_2.b(processor.b, processor.c, processor.e)
            z_2.a
        }
        11 -> {
            val processor = first as g9.q_2
            val name = second as String
            val database: WorkDatabase = processor.c
            // Same order as kind 10: the transaction keyed by name completes before g9.i_2.b runs.
            database.runInTransaction(o9.b_2(database, name, processor, 1))
            g9.i_2.b(processor.b, database, processor.e)
            z_2.a
        }
        12 -> {
            val viewModel = first as RoleViewModel
            val role = second as Role

            zb_2.e(i1_2.h(viewModel), null, null, s0_2(viewModel, role, null, 23), 3)
            z_2.a
        }
        13 -> {
            val viewModel = first as RoleViewModel
            val showMore = second as v0

            // The tap is tracked before showMore is set to true.
            RoleViewModel.trackEvent(viewModel, "ui_t_role_more")
            showMore.setValue(true)
            z_2.a
        }
        14 -> {
            val viewModel = second as RoleViewModel
            val action = first as RoleListEvent

            // Any other RoleListEvent is ignored.
            if (action == RoleListEvent.SHOW_ROLE_LIST) {
                zb_2.e(i1_2.h(viewModel), null, null, d2.v0(viewModel, null, 10), 3)
            }
            z_2.a
        }
        15 -> {
            val s = second as v0
            val refNoInternet = first as DashboardViewModel

            // Here first is the view model and second the state holder. The state is refreshed
            // before the retry is tracked and recorded.
            DashboardStates.setState(s, refNoInternet.currentState())
            DashboardViewModel.trackEvent(refNoInternet, "ui_a_no_ntw_refresh_t", 0, null, 6)
            refNoInternet.recordMetric(MetricEvent.CWD_DASHBOARD_RETRY_NETWORK, null)
            z_2.a
        }
        16 -> {
            (first as xs.l).invoke(second as qg.h_2)
            z_2.a
        }
        17 -> {
            val key_ = second as o7.k_2
            val cardStack = first as q7.o_2

            cardStack.i(key_, false)
            z_2.a
        }
        18 -> {
            val serialName = second as String
            val serializer = first as y_2
            // Uses serializer.b when it is present. Otherwise it builds a descriptor with one
            // element per value. For example, three values give x_2(serialName, 3) and three
            // k(name, false) calls.
            var descriptor: b1_2? = serializer.b
            if (descriptor == null) {
                val values = serializer.a
                val created = qu.x_2(serialName, values.size)
                for (value in values) {
                    created.k(value.name, false)
                }
                descriptor = created
            }
            descriptor
        }
        19 -> {
            val action = first as il.b_2
            val atomicInteger = second as k1_2

            // The action runs only while the counter read from action.b is zero.
            if ((action.b as z2.a_2).get() == 0) {
                atomicInteger.invoke()
            }
            z_2.a
        }
        20 -> {
            val consumer = second as r2.v_2
            val set = first as k0_2
            val elements = set.b
            val metadata: LongArray = set.a
            val LONG_BYTE_MASK = -9187201950435737472L  // 0x8080808080808080
            val LONG_HIGH_BIT_MASK = -9187201950435737472L  // 0x8080808080808080
            val LONG_HEX_FF = 0xffL
            val INT_SMALL = 128
            val SHIFT_BITS = 3
            val SHIFT_BYTE = 8
            var i = 0
            // length is the index of the last word scanned. A metadata array of size 1 gives -1,
            // so nothing is visited.
            val length = metadata.size - 2
            if (length >= 0) {
                while (true) {
                    var j: Long = metadata[i]
                    // When this bit test equals the mask, the whole word is skipped without
                    // reading its bytes.
                    if (((j.inv() shl 7) and j and LONG_HIGH_BIT_MASK) != LONG_BYTE_MASK) {
                        // The last metadata word covers one slot less
                        val slotCount = 8 - (((i - length).inv()) ushr 31)
                        for (i2 in 0 until slotCount) {
                            // Each byte of the word describes one slot, lowest byte first. A byte
                            // below 128 sends elements[i * 8 + i2] to the consumer.
                            if ((j and LONG_HEX_FF) < INT_SMALL) {
                                consumer.A(elements[(i shl SHIFT_BITS) + i2])
                            }
                            j = j shr SHIFT_BYTE
                        }
                        // A word with fewer than 8 slots can only be the last one, so the scan
                        // stops there.
                        if (slotCount != 8) {
                            break
                        }
                    }
                    if (i == length) {
                        break
                    }
                    i++
                }
            }
            z_2.a
        }
        21 -> {
            val pyIntent = first as v4.v_2
            val state = second as v0
            val current = state.getValue() as v4.v_2
            // The state is written only when the q4.q0_2.b comparison of b fails or c differs. An
            // intent equal on both leaves the state untouched.
            if (!q4.q0_2.b(pyIntent.b, current.b) || pyIntent.c != current.c) {
                state.setValue(pyIntent)
            }
            z_2.a
        }
        22 -> {
            val last = first as n1_2?
            var initial = second as q4.g_2
            if (last != null) {
                val transforms: SnapshotStateList<*> = last.c
                var copyOnWrite = last.b

                // Each transform runs in list order on one x0_2 holder that wraps last.b, and may
                // replace its b. The final b is stored back into last.
                if (transforms.isNotEmpty()) {
                    val iHolder = x0_2(copyOnWrite)
                    val size = transforms.size - 1
                    for (i in 0..size) {
                        (transforms[i] as xs.l).invoke(iHolder)
                    }
                    copyOnWrite = iHolder.b
                }

                last.b = copyOnWrite
                // A null result keeps initial. A null last also returns initial unchanged.
                if (copyOnWrite != null) {
                    initial = copyOnWrite
                }
            }
            initial
        }
        23 -> {
            val uriHandler = second as l2_2
            val annotation = first as q4.e_2
            // q4.m_2 links call their listener when one is set and otherwise open link.a. q4.l
            // links only call their listener, so a q4.l link without a listener does nothing.
            when (val link = annotation.a as q4.n_2) {
                is q4.m_2 -> {
                    val listener: q4.o_2? = link.c
                    if (listener != null) {
                        listener.a(link)
                    } else {
                        try {
                            // An IllegalArgumentException from openUri is swallowed, so a URI the
                            // handler refuses leaves the click with no effect.
                            uriHandler.openUri(link.a)
                        } catch (e: IllegalArgumentException) {
                        }
                    }
                }
                is q4.l -> {
                    val listener: q4.o_2? = link.c
                    listener?.a(link)
                }
            }
            z_2.a
        }
        24 -> {
            val navState = first as o7.n_2
            val fragment = second as c0
            // Every entry in navState.f.a is passed to navState.c. A verbose log line comes first
            // whenever s7.f_2.n() is true.
            for (stackEntry in navState.f.a.getValue() as Iterable<o7.k_2>) {

                if (s7.f_2.n()) {
                    Log.v(
                        "FragmentNavigator",
                        "Marking transition complete for entry $stackEntry due to fragment $fragment viewmodel being cleared"
                    )
                }
                navState.c(stackEntry)
            }
            z_2.a
        }
        25 -> {
            val node = first as h2?
            val focusOwner = second as l3.m_2

            // A null node skips a(), but the focus owner is still passed to l3.m_2.a.
            if (node != null) {
                (node as g4.j1_2).a()
            }
            l3.m_2.a(focusOwner)
            z_2.a
        }
        26 -> {
            val descriptor = first as SerialDescriptor
            val json = second as ru.d_2
            val names = LinkedHashMap<String, Int>()
            val configuration: ru.j_2 = json.a
            su.q_2.o(descriptor, json)

            val elementCount = descriptor.f()
            for (index in 0 until elementCount) {
                val annotations = descriptor.h(index)
                val matches = ArrayList<Any?>()
                for (annotation in annotations) {
                    if (annotation is ru.t_2) {
                        matches.add(annotation)
                    }
                }
                // An element counts only when it carries exactly one ru.t_2 annotation. Zero or
                // several leave it without alternative names.
                val alternativeNames = (if (matches.size == 1) matches[0] else null) as ru.t_2?
                if (alternativeNames != null) {
                    val candidates = alternativeNames.names
                    if (candidates != null) {
                        for (name in candidates) {
                            val elementKind = if (descriptor.e() == ou.g_2.b) "enum value" else "property"
                            // Example: if element 0 names ['a','b'] and element 1 names ['b'],
                            // decoding fails on 'b' at element 1, and the message names element 0
                            // as the earlier owner. A name repeated within one element also fails.
                            if (names.containsKey(name)) {
                                throw JsonDecodingException(
                                    "The suggested name '" + name + "' for " + elementKind + " " +
                                        descriptor.g(index) + " is already one of the names for " + elementKind + " " +
                                        descriptor.g((js.x_2.a(names, name) as Number).toInt()) + " in " + descriptor
                                )
                            }
                            // Each alternative name maps to the index of its element, kept in
                            // insertion order.
                            names[name] = index
                        }
                    }
                }
            }

            // An empty map is replaced by js.t_2.a, so only descriptors with alternative names
            // return a real map.
            when (names.isEmpty()) {
                true -> js.t_2.a
                else -> names
            }
        }
        27 -> {
            (first as xs.l).invoke(second as CustomKey)

            z_2.a
        }
        28 -> {
            val holder = first as aa.h_2
            val kClass = second as kotlin.jvm.internal.e_2
            val pair = `is`.j_2(holder, kClass)
            js.o_2.i(pair)
        }
        else -> {
            (first as kotlin.jvm.internal.x_2).a = (second as xs.a_2).invoke()
            z_2.a
        }
    }
}
