/*
 * Packs many unrelated single-argument callbacks into one function object: the constructor stores
 * an integer opcode plus two captured values, and invoke switches on the opcode. Each branch casts
 * payload, context and the incoming argument to the types it expects, then runs its body. Branches
 * cover drawing, semantics setup, graphics-layer updates, database inserts and updates over a
 * connection, lifecycle and accessibility observers, navigation options, and building a list
 * component's title and request target. Some branches build further dispatch objects, so a
 * callback here is just an opcode plus its captures. A wrong pairing of opcode and captured types
 * fails with a ClassCastException only when invoke runs.
 */
package app.composable

import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.closures.Action
import app.closures.DispatchLambda as ClosureDispatchLambda
import app.lorvolio.LorvoLioViewModel
import app.list.ApiRequest
import app.list.ComponentTarget
import app.notifications.NotificationHandler
import app.notifications.NotificationQueries
import app.observer.DisposableCallback
import app.signin3.RolesViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.utils.LifecycleDispatcher
import com.amazon.aws.console.mobile.miroza_aws.components.ComponentScope
import com.amazon.aws.console.mobile.notifications.model.NotificationConfiguration
import com.amazon.aws.console.mobile.signin.identity_model.model.Role
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchCompositeAlarmFragment
import java.util.Collections
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.serialization.json.JsonPrimitive

/**
 * Single function object whose behaviour is selected by [opcode];
 * [payload] and [context] are the two captured values.
 */
class DispatchLambda(val opcode: Int, val payload: Any?, val context: Any?) : Function1<Any?, Any?> {

    /**
     * Fixes the opcode at 20, the size-scaling branch, and does not store source; payload must
     * also pass the r2.o2_2 cast that branch 20 makes.
     */
    constructor(source: n2.f9_2, payload: b1.v1_2, context: r2.v0) : this(20, payload, context)

    /**
     * Most branches return Unit. The exceptions are: 10 returns gm.n9_2.b(connection); 18 returns
     * what cacheScope.b returns; 22 returns an entry or null; 27 returns false; 14, 15 and the
     * fallback return a DisposableCallback. Any opcode not matched, including negatives, falls to
     * the fallback branch.
     */
    override fun invoke(obj: Any?): Any? {
        when (this.opcode) {
            0 -> {
                val path = this.payload as n3.h_2
                val owner = this.context as n2.e4_2
                val drawScope = obj as f4.j0_2
                drawScope.b()
                val color = (owner.q0.d() as n3.s_2).a
                // Fills path with the colour read from owner.q0, after drawScope.b() has run.
                p3.e_2.u(drawScope, path, n3.s0_2(color), 0.0f, null, 60)
                return Unit
            }
            1 -> {
                val statusText = this.payload as String
                val action = this.context as Function0<*>
                val semantics = obj as n4.a0_2
                n4.y_2.o(semantics, 1.0f)
                n4.y_2.g(statusText, semantics)
                // The click action is wrapped as Action(3, action), after the float property and
                // statusText are set on the same semantics receiver.
                n4.y_2.c(semantics, Action(3, action))
                return Unit
            }
            2 -> {
                val sheetState = this.payload as n2.u7_2
                val progress = this.context as b1.b_2
                val layer = obj as n3.n0_2
                val offset = sheetState.e.e.floatValue
                // Height stored in the low 32 bits of the packed size
                val height = Float.fromBits((layer.j0 and 0xffffffffL).toInt())
                // Skips the layer update when offset or height is NaN or height is zero; otherwise
                // (offset + height) / height would divide by zero.
                if (!offset.isNaN() && !height.isNaN() && height != 0.0f) {
                    val fraction = (progress.d() as Number).toFloat()
                    layer.l(n2.p5_2.d(layer, fraction))
                    layer.m(n2.p5_2.e(layer, fraction))
                    // Worked example: offset -50 and height 200 give (-50 + 200) / 200 = 0.75,
                    // passed with 0.5f to n3.y_2.h.
                    layer.v(n3.y_2.h(0.5f, (offset + height) / height))
                }
                return Unit
            }
            3 -> {
                val holder = this.payload as o2.s0_2
                val previous = this.context as j1.w2_2
                val current = obj as j1.w2_2
                // Stores a value built from the previous and the current argument into holder.a.
                holder.a.value = j1.h0_2(previous, current)
                return Unit
            }
            4 -> {
                val dial = this.payload as n2.l
                val colors = this.context as n2.n9_2
                val drawScope = obj as f4.j0_2
                val centerX = drawScope.e0(c5.g_2.a(n2.da_2.u(dial)))
                val centerY = drawScope.e0(c5.g_2.b(n2.da_2.u(dial)))
                // Two floats packed into one long: x in the high bits, y in the low bits
                val center = (centerX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL)
                // radius is half of q2.l0_2.g after e0 conversion. selectorRadius scales it by
                // n0(scale) / n0(q2.l0_2.b), so it equals radius when scale equals that constant.
                val radius = drawScope.e0(q2.l0_2.g) / 2.0f
                val scale = dial.n()
                val canvasScope = drawScope.a
                val selectorRadius = radius * canvasScope.n0(scale) / canvasScope.n0(q2.l0_2.b)
                val selectorColor = colors.b
                // Draws a circle in n3.s_2.b and calls drawScope.b(). It then draws the same
                // circle in selectorColor with mode argument 11, so the second draw lands over the
                // first.
                p3.e_2.a0(drawScope, n3.s_2.b, selectorRadius, center, null, 0, 56)
                drawScope.b()
                p3.e_2.a0(drawScope, selectorColor, selectorRadius, center, null, 11, 56)
                val strokeWidth = drawScope.e0(q2.l0_2.h)
                val angle = (dial.F.d() as Number).toFloat()
                // cos and sin give the x and y parts of a vector of length selectorRadius at
                // angle; for example, angle 0 gives (selectorRadius, 0).
                val lineX = cos(angle) * selectorRadius
                val lineY = sin((dial.F.d() as Number).toFloat()) * selectorRadius
                // The vector is packed like center, x in the high bits and y in the low, before
                // m3.a_2.f combines it with center to give the line end.
                val lineEnd = m3.a_2.f(
                    center,
                    (lineY.toRawBits().toLong() and 0xffffffffL) or (lineX.toRawBits().toLong() shl 32),
                )
                p3.e_2.O(drawScope, selectorColor, fm.a2_2.b(canvasScope.d()), lineEnd, strokeWidth, null, 240)
                p3.e_2.a0(drawScope, selectorColor, drawScope.e0(q2.l0_2.e) / 2, fm.a2_2.b(canvasScope.d()), null, 0, 120)
                // The last circle uses colors.e with mode argument 4 at the same center and radius
                // as the selector.
                p3.e_2.a0(drawScope, colors.e, selectorRadius, center, null, 4, 56)
                return Unit
            }
            5 -> {
                val action = this.payload as Function0<*>
                val checked = this.context as r2.o2_2
                val semantics = obj as n4.a0_2
                n4.y_2.c(semantics, Action(5, action))
                n4.y_2.k(checked.value as Boolean, semantics)
                return Unit
            }
            // Opcodes 6 to 9, 12 and 13 share one shape: payload is a DAO whose b adapter inserts
            // the context entity over the connection passed to invoke.
            6 -> {
                val dao = this.payload as n9.b_2
                val entity = this.context as n9.a_2
                val connection = obj as n8.a_2
                dao.b.insert(connection, entity)
                return Unit
            }
            7 -> {
                val dao = this.payload as n9.d_2
                val entity = this.context as n9.c
                val connection = obj as n8.a_2
                dao.b.insert(connection, entity)
                return Unit
            }
            8 -> {
                val dao = this.payload as n9.g_2
                val entity = this.context as n9.f_2
                val connection = obj as n8.a_2
                dao.b.insert(connection, entity)
                return Unit
            }
            9 -> {
                val dao = this.payload as n9.j_2
                val entity = this.context as n9.i_2
                val connection = obj as n8.a_2
                dao.b.insert(connection, entity)
                return Unit
            }
            10 -> {
                val newState = this.payload as f9.g0_2
                val workSpecId = this.context as String
                val connection = obj as n8.a_2
                // Binds the converted state to parameter 1 and the id to parameter 2. The finally
                // block closes the statement even when binding or execution throws.
                val statement = connection.h1("UPDATE workspec SET state=? WHERE id=?")
                return try {
                    statement.g(1, fm.ia_2.j(newState))
                    statement.b0(2, workSpecId)
                    statement.c1()
                    gm.n9_2.b(connection)
                } finally {
                    statement.close()
                }
            }
            11 -> {
                val output = this.payload as f9.i_2
                val workSpecId = this.context as String
                val connection = obj as n8.a_2
                // Same pattern as the state update, but the output is converted by fm.rd_2.d and
                // bound with h, and the branch returns Unit.
                val statement = connection.h1("UPDATE workspec SET output=? WHERE id=?")
                return try {
                    statement.h(1, fm.rd_2.d(output))
                    statement.b0(2, workSpecId)
                    statement.c1()
                    Unit
                } finally {
                    statement.close()
                }
            }
            12 -> {
                val dao = this.payload as n9.o_2
                val entity = this.context as n9.m_2
                val connection = obj as n8.a_2
                dao.b.insert(connection, entity)
                return Unit
            }
            13 -> {
                val dao = this.payload as n9.q_2
                val entity = this.context as n9.p_2
                val connection = obj as n8.a_2
                dao.b.insert(connection, entity)
                return Unit
            }
            14 -> {
                val lifecycleOwner = this.payload as LifecycleOwner
                val state = this.context as r2.v0
                obj as r2.f0_2
                // Registers a LifecycleDispatcher for state on the owner's lifecycle and returns a
                // DisposableCallback built from the owner and that observer; obj is cast but not
                // used.
                val observer = LifecycleDispatcher(3, state)
                lifecycleOwner.lifecycle.addObserver(observer)
                return DisposableCallback(11, lifecycleOwner, observer)
            }
            15 -> {
                val view = this.payload as View
                val viewModel = this.context as LorvoLioViewModel
                obj as r2.f0_2
                return DisposableCallback(12, view, viewModel)
            }
            16 -> {
                val state = this.payload as r2.v0
                val placeables = this.context as ArrayList<*>
                val placementScope = obj as d4.k1_2
                val placeAction = app.actions2.DispatchLambda(1, placeables)
                // The flag is true only while placeAction.invoke runs and is reset to false right
                // after it.
                placementScope.a = true
                placeAction.invoke(placementScope)
                placementScope.a = false
                state.value
                return Unit
            }
            17 -> {
                val listener = this.payload as o2.o0_2
                val manager = this.context as AccessibilityManager
                // Only ON_RESUME does any work. On resume, each current flag is copied into its
                // state before the matching listener is added, so the state starts correct before
                // the first change callback.
                if ((obj as Lifecycle.Event) == Lifecycle.Event.ON_RESUME) {
                    val enabled = manager.isEnabled
                    listener.x.value = enabled
                    manager.addAccessibilityStateChangeListener(listener)
                    val touchListener = listener.y
                    if (touchListener != null) {
                        val touchExplorationEnabled = manager.isTouchExplorationEnabled
                        touchListener.a.value = touchExplorationEnabled
                        manager.addTouchExplorationStateChangeListener(touchListener)
                    }
                    // The services listener is attached only on API 33 and above, and only when
                    // listener.C is non-null.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val servicesListener = listener.C
                        if (servicesListener != null) {
                            val firstFlag = o2.o0_2.b(manager)
                            servicesListener.a.value = firstFlag
                            val secondFlag = o2.o0_2.c(manager)
                            servicesListener.b.value = secondFlag
                            o2.l0_2.a(manager, b2.f_2.i(servicesListener))
                        }
                    }
                }
                return Unit
            }
            18 -> {
                val shape = this.payload as n3.q0_2
                val colorSource = this.context as n2.b9_2
                val cacheScope = obj as k3.c
                // Builds the outline for the cache size and layout direction. It then wraps a
                // branch-19 instance that captures this outline in ClosureDispatchLambda(21, ...)
                // and passes that to cacheScope.b.
                val outline = shape.a(cacheScope.a.d(), cacheScope.a.layoutDirection, cacheScope)
                val drawOutline = DispatchLambda(19, outline, colorSource)
                return cacheScope.b(ClosureDispatchLambda(21, drawOutline))
            }
            19 -> {
                val outline = this.payload as n3.y_2
                val colorSource = this.context as n2.b9_2
                // Draws the captured outline using the colour that colorSource.a() returns at draw
                // time.
                n3.y_2.l(obj as p3.e_2, outline, colorSource.a())
                return Unit
            }
            20 -> {
                val scaleState = this.payload as r2.o2_2
                val sizeState = this.context as r2.v0
                val size = obj as m3.d_2
                val scale = (scaleState.value as Number).toFloat()
                // Width comes from the high 32 bits and height from the low 32 bits, each
                // multiplied by the current scale; for example, a 100x40 size at scale 1.5 gives
                // 150x60.
                val width = Float.fromBits((size.a shr 32).toInt()) * scale
                val height = Float.fromBits((size.a and 0xffffffffL).toInt()) * scale
                // sizeState is written only when either scaled dimension differs from the stored
                // one, so an unchanged size causes no state write.
                if (Float.fromBits(((sizeState.value as m3.d_2).a shr 32).toInt()) != width ||
                    Float.fromBits(((sizeState.value as m3.d_2).a and 0xffffffffL).toInt()) != height
                ) {
                    val packed = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                    sizeState.value = m3.d_2(packed)
                }
                return Unit
            }
            21 -> {
                val destination = this.payload as o7.a0_2
                val controller = (this.context as o7.p_2).b
                val options = obj as o7.j0_2
                val popUpTo = options.a
                // Clears popUpTo's f and g fields before any destination check.
                popUpTo.f = 0
                popUpTo.g = 0
                // For a c0 destination, walks its children until one equals the controller's
                // current entry x. Finding one returns with options otherwise untouched. Running
                // out of children sets options.b from controller.h() and sets options.c to true.
                if (destination is o7.c0) {
                    val iterator = fm.ya_2.e(destination).iterator()
                    do {
                        if (!iterator.hasNext()) {
                            options.b = fm.za_2.a(controller.h()).b.b
                            options.c = true
                            return Unit
                        }
                        val child = iterator.next() as o7.a0_2
                        val currentEntry = controller.g()
                    } while (child != currentEntry?.x)
                }
                return Unit
            }
            22 -> {
                val navigator = this.payload as o7.r0_2
                val navOptions = this.context as o7.i0_2
                val entry = obj as o7.k_2
                val arguments = entry.N
                val currentDest = entry.b
                var result: Any? = null
                if (currentDest != null) {
                    val navigated = navigator.c(currentDest, arguments.a(), navOptions)
                    if (navigated != null) {
                        // Result is null when the entry has no destination or the navigator
                        // returns null. It is the same entry when navigation stays on currentDest,
                        // and otherwise a new entry from navigator.b() for the returned
                        // destination.
                        result = if (navigated == currentDest) {
                            entry
                        } else {
                            navigator.b().b(navigated, navigated.i(arguments.a()))
                        }
                    }
                }
                return result
            }
            23 -> {
                val fragment = this.payload as CloudWatchCompositeAlarmFragment
                val alarmNames = this.context as String
                val scope = obj as ComponentScope
                scope.title("Child alarms")
                val pendingCount = fragment.pendingCount
                // Accessory title is null when pendingCount is 0; otherwise a count of 3, for
                // example, gives "3 In alarm".
                scope.accessoryTitle(if (pendingCount == 0) null else "$pendingCount In alarm")
                var target: ComponentTarget? = null
                // When resource navigation is blocked, target stays null and scope.target receives
                // null.
                if (!fragment.blockResourceNavigation) {
                    // alarmNames is inserted verbatim inside the quoted args value, so any quotes
                    // it contains must already be escaped for that string.
                    val parameters = Collections.singletonMap(
                        "parameters",
                        fragment.json.value.parseToJsonElement(
                            "{\"sdk\":{\"serviceName\":\"com.amazonaws.services.cloudwatch\", \"methodName\": \"describeAlarms\",\"args\": \"{\\\"alarmTypes\\\":[\\\"CompositeAlarm\\\",\\\"MetricAlarm\\\"],\\\"alarmNames\\\":" + alarmNames + "}\"},\"sort\": {\"inAlarmFirst\": true,\"desc\": true,\"property\": \"stateUpdatedTimestamp\"}}",
                        ),
                    )
                    val serviceRequest = ApiRequest("mobilesdk", "Post", parameters, null)
                    val layoutQuery = mapOf(
                        Pair("s", JsonPrimitive("cloudWatch")),
                        Pair("p", JsonPrimitive("metrics/childAlarmList")),
                    )
                    val layoutRequest = ApiRequest("mobile/layout", "Get", layoutQuery, null)
                    val alarmName = fragment.alarm.alarmName
                    val headers = Collections.singletonMap(
                        "compositeAlarmTitle",
                        JsonPrimitive(alarmName ?: ""),
                    )
                    // The target pairs a POST data request with a GET layout request; a null alarm
                    // name is sent as an empty header value.
                    target = ComponentTarget(serviceRequest, layoutRequest, headers)
                }
                scope.target(target)
                return Unit
            }
            24 -> {
                val dao = this.payload as NotificationHandler
                val configuration = this.context as NotificationConfiguration
                val connection = obj as n8.a_2
                // Opcode 24 updates one configuration; opcodes 25 and 26 insert whole lists
                // through each DAO's insertAdapter.
                dao.updateAdapter.handle(connection, configuration)
                return Unit
            }
            25 -> {
                val dao = this.payload as NotificationHandler
                val configurations = this.context as List<NotificationConfiguration>
                val connection = obj as n8.a_2
                dao.insertAdapter.insert(connection, configurations)
                return Unit
            }
            26 -> {
                val dao = this.payload as NotificationQueries
                val configurations = this.context as ArrayList<NotificationConfiguration>
                val connection = obj as n8.a_2
                dao.insertAdapter.insert(connection, configurations)
                return Unit
            }
            27 -> {
                val rolesViewModel = this.payload as RolesViewModel
                val role = this.context as Role
                obj as n2.q8_2
                // Logs the swipe event before storing role in uiState, then returns false to the
                // caller.
                RolesViewModel.trackEvent(rolesViewModel, "ui_swipe_role_remove")
                rolesViewModel.uiState.value = role
                return false
            }
            28 -> {
                val keyboardController = this.payload as g4.h2?
                val focusManager = this.context as l3.m_2
                obj as s1.r0_2
                // Calls a() on the controller only when it is non-null, cast to g4.j1_2, then
                // calls l3.m_2.a on focusManager in every case.
                if (keyboardController != null) {
                    (keyboardController as g4.j1_2).a()
                }
                l3.m_2.a(focusManager)
                return Unit
            }
            else -> {
                // Fallback for any opcode not matched above; it returns DisposableCallback(15,
                // state, observer).
                val state = this.payload as r2.o2_2
                val observer = this.context as q7.i_2
                obj as r2.f0_2
                return DisposableCallback(15, state, observer)
            }
        }
    }
}
