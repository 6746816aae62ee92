/*
 * Packs many small UI callbacks into one zero-argument function object: each instance stores a
 * case number and up to three arguments, and invoke casts those arguments back to the types its
 * branch expects and runs that branch. The constructors either fix the case number or take it from
 * the caller, and they place their parameters into the three slots, sometimes in a different order
 * than declared. The branches hide dialogs and sheets, log identity and role actions, start
 * searches and coroutine blocks, pack offsets and build composition trace frames. Nothing ties a
 * case number to its argument types except the casts in invoke.
 */
package app.assistant.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cloudwatch.dashboard.CloudWatchDashboardViewModel
import app.cloudwatch.dashboard.CloudWatchScreens
import app.common.CompositionTraceHelper
import app.common.ScopeLauncher
import app.compose.IdentityAction
import app.identities.IdentityCallbackAdapter
import app.roles.RoleAction
import app.screenblocks.ScreenModelBlock
import app.screenmodel.ScreenModel
import app.sheetblocks.SheetStateBlock
import app.signin3.IdentityCallback
import app.signin3.IdentityLaunchBlock
import app.signin3.IdentityListViewModel
import app.signin3.RolesViewModel
import app.signin3.SearchBlock
import app.signin3.SearchViewModel
import app.time.TimeRangeMode
import app.timerange.TimeRangeOption
import com.amazon.aws.console.mobile.model.PageLoadTime
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.MenuAction
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Immutable after construction, so invoking the same instance twice repeats the same branch with
 * the same arguments; any state change happens in the objects the slots point to.
 */
class ActionRunner private constructor(
    private val case_index: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
) : () -> Any? {

    /**
     * Always selects case 8; the density goes to the first slot and the two lambdas keep their
     * slot names.
     */
    constructor(density: c5.c, secondArg: Function1<*, *>, thirdArg: Function1<*, *>) :
        this(8, density, secondArg, thirdArg)

    /**
     * The caller supplies the case number; the declared order puts the thirdArg state before the
     * secondArg state, so positional callers must pass them in that order.
     */
    constructor(viewModel: ViewModel, thirdArg: MutableState<*>, secondArg: MutableState<*>, caseIndex: Int) :
        this(caseIndex, viewModel, secondArg, thirdArg)

    /**
     * General form for the remaining cases: slots are stored in declared order and the case number
     * comes last.
     */
    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Any?, caseIndex: Int) :
        this(caseIndex, firstArg, secondArg, thirdArg)

    /**
     * Always selects case 18, keeping composer, changeList and providers in the three slots.
     */
    constructor(composer: r2.o_2, changeList: s2.a_2, providers: r2.v1_2, reference: r2.s0_2) :
        this(18, composer, changeList, providers)

    /**
     * Always selects case 11; the first declared parameter lands in the third slot, which matches
     * case 11 reading the content from thirdArg and the handler from firstArg.
     */
    constructor(thirdArg: MutableState<*>, firstArg: MutableState<*>, secondArg: Function0<*>) :
        this(11, firstArg, secondArg, thirdArg)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (this.case_index) {
            0 -> {
                val host = firstArg as AssistantHost
                val request = secondArg as AssistantRequest
                val shown = thirdArg as MutableState<Boolean>
                // The request is handed on before the shown flag is cleared, so the host already
                // holds it when the UI hides.
                host.pendingRequest.l(null, request)
                shown.value = false
                return Unit
            }

            1 -> {
                val host = firstArg as AssistantHost
                val shown = thirdArg as MutableState<Boolean>
                val enabled = secondArg as MutableState<Boolean>
                // Acts only on the change from hidden to shown; a second call while shown does
                // nothing, and submit runs only if enabled is true at that moment.
                if (!AssistantStates.isShown(shown)) {
                    shown.value = true
                    if (enabled.value) {
                        host.submit()
                    }
                }
                return Unit
            }

            2 -> {
                val state = firstArg as r2.c0
                val lazyState = secondArg as l1.z_2
                val content = thirdArg as l1.c
                // state.value is read once, and that same snapshot feeds both the key index map
                // and the returned object, so the two cannot disagree.
                val value = state.value as l1.i_2
                val keyIndexMap = androidx.compose.foundation.lazy.layout.c(
                    lazyState.e.f.value as dt.f_2,
                    value,
                )
                return l1.j_2(lazyState, value, content, keyIndexMap)
            }

            3 -> {
                val viewModel = firstArg as IdentityListViewModel
                val context = secondArg as Context
                val callback = thirdArg as IdentityCallback
                // The callback is wrapped before launch; the block runs in the view model's scope,
                // so it is cancelled together with that scope.
                val adapter = IdentityCallbackAdapter(callback, 0)
                viewModel.viewModelScope.launch(block = IdentityLaunchBlock(viewModel, context, adapter, null, 1))
                return Unit
            }

            4 -> {
                val entry = firstArg as Map.Entry<*, *>
                val viewModel = secondArg as IdentityListViewModel
                val visible = thirdArg as MutableState<Boolean>
                val key = entry.key as IdentityAction
                // Only some actions, identified by their enum position, are reported
                val eventName = when (key.ordinal) {
                    2 -> "ui_t_identity_remove"
                    4 -> "ui_t_identity_set_default"
                    5 -> "ui_t_identity_signin_new"
                    else -> null
                }
                // Logging comes before onAction, so the event is recorded even if the action
                // throws; ordinals 0, 1 and 3 run the action without any event.
                if (eventName != null) {
                    viewModel.logEvent(eventName)
                }
                viewModel.onAction(entry.key as IdentityAction)
                // The menu is hidden after the action returns, for every key.
                visible.value = false
                return Unit
            }

            5 -> {
                val format = firstArg as dt.f_2
                val colors = secondArg as n2.j7_2
                val locale = thirdArg as Locale
                // Builds a fresh object from the format, colors and locale on each call; the null
                // and 0 arguments are fixed.
                return n2.x2_2(null, null, format, 0, colors, locale)
            }

            6 -> {
                val action = firstArg as MenuAction
                val anchorType = secondArg as String
                val keyboard = thirdArg as g4.h2?
                action.invoke()
                // The action always runs first; the keyboard is only touched for this exact anchor
                // string with a non-null keyboard, and the result is true on every path.
                if (anchorType == "PrimaryEditable" && keyboard != null) {
                    (keyboard as g4.j1_2).b()
                }
                return true
            }

            7 -> {
                val sheet = firstArg as n2.u7_2
                val scope = secondArg as CoroutineScope
                val target = thirdArg as n2.u7_2
                // The launch happens only when the check against Expanded returns true; either way
                // the handler reports true.
                if (sheet.e.b.invoke(n2.v7_2.Expanded) as Boolean) {
                    scope.launch(block = n2.e0_2(target, null, 12))
                }
                return true
            }

            8 -> {
                val density = firstArg as c5.c
                val secondLambda = secondArg as Function1<*, *>
                val thirdLambda = thirdArg as Function1<*, *>
                // Each call returns a new object starting in the Settled state with the stored
                // density and lambdas.
                return n2.p8_2(n2.q8_2.Settled, density, secondLambda, thirdLambda)
            }

            9 -> {
                val source = firstArg as n2.l
                val density = secondArg as c5.c
                val rectState = thirdArg as State<*>
                // Both coordinates come from the same packed value and each goes through
                // density.e0 before being repacked.
                val packed = n2.da_2.u(source)
                val x = density.e0(c5.g_2.a(packed))
                val y = density.e0(c5.g_2.b(packed))
                // Two floats packed into one long: x in the high half, y in the low half
                val high = x.toRawBits().toLong()
                // The mask is needed because toLong sign-extends: for y = -1.0f the bits
                // 0xBF800000 would become 0xFFFFFFFFBF800000 and overwrite x. With x = 1.0f
                // (0x3F800000) and y = 2.0f (0x40000000), the result is 0x3F80000040000000.
                val offset = (y.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
                return (rectState.value as m3.b_2).a(offset)
            }

            10 -> {
                val viewModel = firstArg as SearchViewModel
                val isLoading = thirdArg as MutableState<Boolean>
                val textState = secondArg as MutableState<v4.v_2>
                // Skips the search while one is loading or when the text is blank; input "  ec2 "
                // launches a search for "ec2", while "   " launches nothing.
                if (!isLoading.value && !textState.value.a.b.isBlank()) {
                    val query = textState.value.a.b.trim().toString()
                    ScopeLauncher.launch(viewModel.viewModelScope, null, null, SearchBlock(viewModel, query, null, 0), 3)
                }
                return Unit
            }

            11 -> {
                val contentState = thirdArg as MutableState<*>
                val handlerState = firstArg as MutableState<*>
                val countSource = secondArg as Function0<*>
                // The count is read again on each invoke and truncated by toInt, so a supplier
                // returning 3.9 yields 3.
                return o1.o_2(
                    contentState.value as xs.r_2,
                    handlerState.value as Function1<*, *>,
                    (countSource.invoke() as Number).toInt(),
                )
            }

            12 -> {
                val sheetState = firstArg as n2.va_2
                val scope = secondArg as CoroutineScope
                val visible = thirdArg as MutableState<Boolean>
                // The block is launched and the visible flag cleared only when sheetState.c()
                // returns true; otherwise nothing changes.
                if (sheetState.c()) {
                    scope.launch(block = SheetStateBlock(sheetState, null, 15))
                    visible.value = false
                }
                return Unit
            }

            13 -> {
                val node = firstArg as p1.g_2
                // A null rect from P0 makes this case return null without reading the coordinates.
                val rect = p1.g_2.P0(node, secondArg as f4.f1_2, thirdArg as a4.c)
                val result: m3.b_2?
                if (rect != null) {
                    val coordinates = node.g0
                    if (c5.l.a(coordinates.n0, 0L)) {
                        i1.b_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // XOR with this mask flips the top bit of each 32-bit half of the packed
                    // value, which for two floats packed as in case 9 negates both before the
                    // result is passed to rect.j.
                    result = rect.j(coordinates.S0(rect, coordinates.n0, 0L) xor 0x8000000080000000UL.toLong())
                } else {
                    result = null
                }
                return result
            }

            14 -> {
                val entry = firstArg as Map.Entry<*, *>
                val viewModel = secondArg as RolesViewModel
                val visible = thirdArg as MutableState<Boolean>
                val key = entry.key as RoleAction
                // Only some actions, identified by their enum position, are reported
                val eventName = when (key.ordinal) {
                    1 -> "ui_t_role_remove"
                    3 -> "ui_t_role_signin_new"
                    else -> null
                }
                // Only ordinals 1 and 3 are logged, through the static logEvent that takes the
                // view model; the action runs and the menu hides for every key.
                if (eventName != null) {
                    RolesViewModel.logEvent(viewModel, eventName)
                }
                viewModel.onAction(entry.key as RoleAction)
                visible.value = false
                return Unit
            }

            15 -> {
                val selection = firstArg as Ref.ObjectRef<*>
                val viewModel = secondArg as CloudWatchDashboardViewModel
                val dashboardState = thirdArg as MutableState<Any?>
                (selection.element as MutableState<Any?>).value = null
                val time: PageLoadTime = viewModel.pageLoadTime
                time.setPageEndTimeInMillis(System.currentTimeMillis())
                viewModel.logMetric("ui_cwd_fed_dur", time.computeDiff().toInt())
                // The dashboard state is refreshed last, after the metric is logged.
                CloudWatchScreens.updateState(dashboardState, viewModel.dashboardState())
                return Unit
            }

            16 -> {
                val onSelect = firstArg as Function1<Any?, Any?>
                val option = secondArg as TimeRangeOption
                (thirdArg as MutableState<Boolean>).value = false
                onSelect.invoke(option)
                return Unit
            }

            17 -> {
                val onSelect = firstArg as Function1<Any?, Any?>
                val mode = secondArg as TimeRangeMode
                val selected = thirdArg as MutableState<Any?>
                // The order is reversed here: onSelect runs first, and the mode is stored only if
                // it returns normally.
                onSelect.invoke(mode)
                selected.value = mode
                return Unit
            }

            18 -> {
                val composer = firstArg as r2.o_2
                val changeList = secondArg as s2.a_2
                val providers = thirdArg as r2.v1_2
                val writer = composer.M
                val previousChangeList = writer.b
                // Every field swapped in here is restored on the way out
                try {
                    writer.b = changeList
                    val previousProviders = composer.G
                    val previousInts = composer.o
                    val previousScope = composer.v
                    // o and v are cleared for the inner work, and their old values are held so the
                    // finally below can put them back.
                    composer.o = null
                    composer.v = null
                    try {
                        composer.G = providers
                        val previousFlag = writer.e
                        try {
                            writer.e = false
                            throw NullPointerException()
                        } finally {
                            writer.e = previousFlag
                        }
                    } finally {
                        // Restoration runs inward to outward: the flag first, then providers, o
                        // and v here, then writer.b in the outer finally, leaving the composer as
                        // it was before this case.
                        composer.G = previousProviders
                        composer.o = previousInts
                        composer.v = previousScope
                    }
                } finally {
                    writer.b = previousChangeList
                }
            }

            19 -> {
                val anchor = firstArg as r2.a_2?
                val reader = secondArg as r2.z1_2
                val context = thirdArg as s2.k0_2
                if (anchor != null) {
                    // reader.a receives the anchor's position from reader.c minus the current t,
                    // and parent is read only after that call.
                    reader.a(reader.c(anchor) - reader.t)
                }
                val parent = reader.t
                var key: Int? = null
                val frames = CompositionTraceHelper.collect(reader, null, parent, null)
                val lastFrame = js.n_2.K(frames) as f3.b_2?
                if (lastFrame != null) {
                    key = lastFrame.b
                }
                // context.m is queried with the key, which stays null when no frame was collected.
                var contextFrames = context.m(key)
                if (key != null && !contextFrames.isEmpty()) {
                    // The first context frame takes over the key of the last collected frame
                    val firstFrame = contextFrames.first() as f3.b_2
                    val rest = contextFrames.drop(1)
                    contextFrames = listOf(f3.b_2(firstFrame.a, null, key)) + rest
                }
                // Example: collected frames [A, B with key 7] and context frames [C, D] give [A,
                // B, C rebuilt from C.a with null and 7, D]; with no key, the context frames are
                // appended unchanged.
                return f3.a_2(frames + contextFrames)
            }

            20 -> {
                val onClick = firstArg as Function0<*>
                val scope = secondArg as CoroutineScope
                val model = thirdArg as ScreenModel
                // onClick finishes before the block is launched.
                onClick.invoke()
                scope.launch(block = ScreenModelBlock(model, null, 0))
                return Unit
            }

            else -> {
                val task = firstArg as z2.b_2
                val owner = secondArg as androidx.lifecycle.p1_2
                val ref = thirdArg as Ref.IntRef
                // The task runs before the counter is touched.
                task.a()
                val counter: AtomicInteger = owner.x as z2.a_2
                val expected = ref.element
                var current: Int
                // Decrement only while the 4-bit tag at bit 27 still matches
                do {
                    current = counter.get()
                } while (!counter.compareAndSet(current, if ((current ushr 27 and 0xf) == expected) current - 1 else current))
                return Unit
            }
        }
    }
}
