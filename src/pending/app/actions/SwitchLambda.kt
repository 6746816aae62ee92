/*
 * Routes a single-argument callback to one of many unrelated behaviours, chosen by the integer
 * kind. Each branch casts the captured object and the argument to the types that branch expects. A
 * branch either changes the captured object and returns Unit, or returns a computed value such as
 * an open helper, a list key, a consumed scroll delta or a cached draw result. Kinds 0 through 28
 * have their own branches, and any other kind sets text on a captured TextInputEditText. The
 * constructors fix kind and captured once, so an instance always takes the same branch.
 */
package app.actions

import app.coroutines2.NotificationsTabAction
import app.notifications.ui.SwitchedFunction1
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.CloudOpsRetriever
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.network.AccountApi
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.network.CashApplicationApi
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels.LogsInsightsViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.freetier.network.FreeTierApi
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.UiFunctionDispatcher
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.RepositorySwitchLambda
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticComponentBuilder
import com.amazon.aws.console.mobile.notifications.model.NotificationConfiguration
import com.amazon.aws.console.mobile.notifications.model.StatusSummary
import com.amazon.aws.console.mobile.tab.notifications.screen.NotificationsTabScreenResolver
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.region.ConfigurationCreateRegionSelectorDialog
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsOptInDialog
import com.amazon.aws.console.mobile.ui.resourceexplorer.ResourceExplorerTabFragment
import com.amazon.aws.console.mobile.ui.service.ServiceScreenResolver
import com.amazon.aws.miroza.PageBuilder
import com.google.android.material.textfield.TextInputEditText
import app.analytics2.MetricsRecorderImpl
import app.pageload.ServicesViewModel
import notifications.OptInDialogClickListener
import app.util.MetricDsl
import qh.ComponentScope
import analytics.MetricAction
import analytics.MetricBuilder
import analytics.MetricCategory
import analytics.MetricsRecorder
import actions.OpenUrlType
import java.util.Locale

/**
 * Single-argument callback whose behaviour is selected by [kind]; [captured] holds the value it works on.
 */
class SwitchLambda : Function1<Any?, Any?> {
    /**
     * Its runtime type must match what the branch for kind expects; a mismatched pair fails with a
     * ClassCastException only when invoke runs.
     */
    @JvmField
    val captured: Any?

    @JvmField
    val kind: Int

    /**
     * Fixes kind to 3, whose branch calls k(null) on target; owner is accepted but not kept.
     */
    constructor(target: au.c, owner: au.b_2) {
        this.kind = 3
        this.captured = target
    }

    /**
     * The caller picks the branch directly, so kind and the runtime type of captured must agree.
     */
    constructor(kind: Int, captured: Any?) {
        this.kind = kind
        this.captured = captured
    }

    // Only the action is kept; the resolver is not stored.
    constructor(resolver: NotificationsTabScreenResolver, action: Function0<*>, kind: Int) {
        this.kind = kind
        this.captured = action
    }

    /**
     * Every branch casts arg with a hard cast, so an argument of the wrong type throws instead of
     * being ignored.
     */
    override fun invoke(arg: Any?): Any? {
        // Kinds outside 0 to 28 match no branch and fall through to setting arg as the text of a
        // captured TextInputEditText.
        when (this.kind) {
            0 -> {
                (this.captured as ResourceExplorerTabFragment).openUrl(OpenUrlAction(arg as String, OpenUrlType.INTERNAL_BROWSER, true, null, null, null, 0))
                return Unit
            }
            1 -> {
                (this.captured as androidx.room.f0_2).h = arg as o8.a_2
                return Unit
            }
            // Unlike most branches, this one returns a value: the open helper created from arg.
            2 -> return (this.captured as androidx.room.q0_2).createOpenHelper(arg as androidx.room.b_2)
            // arg is ignored here.
            3 -> {
                (this.captured as au.c).k(null)
                return Unit
            }
            4 -> {
                // Two values are taken from arg and passed to the captured callback; the second
                // goes through converter.b first.
                val callback = this.captured as Function2<Any?, Any?, Any?>
                val converter = b1.c.j
                val scope = arg as b1.i_2
                callback.invoke(scope.e.value, converter.b.invoke(scope.f))
                return Unit
            }
            5 -> {
                (this.captured as b2.x_2).a(arg as v4.g_2)
                return Unit
            }
            6 -> {
                // Failure handler: arg must be a Throwable, and once the call on i.a_2 returns,
                // the captured action runs, so the action runs for every error passed in.
                val action = this.captured as NotificationsTabAction
                val throwable = arg as Throwable
                throwable.toString()
                i.a_2.l()
                action.invoke()
                return Unit
            }
            7 -> {
                // Kind 7 takes exactly the same steps as kind 6.
                val action = this.captured as NotificationsTabAction
                val throwable = arg as Throwable
                throwable.toString()
                i.a_2.l()
                action.invoke()
                return Unit
            }
            8 -> {
                val summary = this.captured as StatusSummary
                val builder = arg as StatisticComponentBuilder
                val locale = Locale.ROOT
                // Casing uses Locale.ROOT so the result does not depend on the device language.
                // For example, a status of "IN_PROGRESS" becomes "In_progress". The length check
                // keeps an empty status empty instead of failing on the first character.
                var subtitle = summary.status.lowercase(locale)
                if (subtitle.length > 0) {
                    subtitle = subtitle[0].toString().uppercase(locale) + subtitle.substring(1)
                }
                // Only arg is changed: it gets the subtitle, a hidden title and the
                // statisticIconStatus type, and Unit is returned.
                builder.subtitle(subtitle)
                builder.ignoreTitle(true)
                builder.type("statisticIconStatus")
                return Unit
            }
            9 -> {
                val configuration = this.captured as NotificationConfiguration
                val builder = arg as MetricBuilder
                // The recorded action is the opposite of the current state: a subscribed
                // configuration records an unsubscribe, an unsubscribed one a subscribe.
                builder.action(
                    if (configuration.isSubscribed) MetricAction.UNSUBSCRIBE_FROM_NOTIFICATION_CONFIGURATION
                    else MetricAction.SUBSCRIBE_TO_NOTIFICATION_CONFIGURATION
                )
                builder.category = MetricCategory.NOTIFICATIONS
                return Unit
            }
            10 -> {
                val recorder = this.captured as MetricsRecorder
                val enabled = arg as Boolean
                // The toggle value is wrapped in a SwitchedFunction1 with kind 1 and turned into a
                // metric. The recorder must be a MetricsRecorderImpl or the cast throws.
                val metric = MetricDsl.metric(SwitchedFunction1(enabled, 1))
                (recorder as MetricsRecorderImpl).record(metric)
                return Unit
            }
            11 -> {
                // Builds a key for the item at index. When the lookup yields a configuration, the
                // key is its arn and tab joined by an underscore, so "x" and "y" give "x_y".
                // Otherwise the index itself, possibly null, is returned, so the result is a
                // String or an Int.
                val items = this.captured as y7.b_2
                val index = arg as Int?
                val configuration = items.b(index) as NotificationConfiguration?
                return if (configuration != null) "${configuration.arn}_${configuration.tab}" else index
            }
            12 -> {
                // Acts only when arg equals this resolver's id and r().H() is positive. Any other
                // id, or a result of zero or less, leaves everything unchanged.
                val resolver = this.captured as ServiceScreenResolver
                val id = arg as String?
                if (resolver.serviceScreenResolverId == id && resolver.r().H() > 0) {
                    resolver.r().V()
                }
                return Unit
            }
            // Kinds 13 to 17 pass the captured object and arg to a static handler on its class and
            // return the handler's result unchanged. Kind 16 takes a Boolean, the others a String.
            13 -> return CloudOpsRetriever.handleValue(this.captured as CloudOpsRetriever, arg as String)
            14 -> {
                return AccountApi.handleValue(this.captured as AccountApi, arg as String)
            }
            15 -> return CashApplicationApi.handleValue(this.captured as CashApplicationApi, arg as String)
            16 -> return LogsInsightsViewModel.handleFlag(this.captured as LogsInsightsViewModel, arg as Boolean)
            17 -> return FreeTierApi.handleValue(this.captured as FreeTierApi, arg as String)
            // Returns the page PageBuilder builds from the captured value and the ComponentScope
            // given as arg.
            18 -> {
                return PageBuilder.Companion.build(this.captured as kotlinx.serialization.json.b_2, arg as ComponentScope)
            }
            19 -> {
                // Builds a draw result for the captured node at the cache scope's size and picks
                // one of three strategies by outline type. An outline of any other type gives
                // null.
                val node = this.captured as d1.v_2
                val cacheScope = arg as k3.c
                // borderWidth is multiplied by cacheScope.a() before each use, so every comparison
                // and stroke size below is in scaled units.
                val borderWidth = node.j0
                val drawResult: i.a_2?
                // Nothing is cached for a negative border width or an empty area
                if (cacheScope.a() * borderWidth >= 0.0f && m3.d_2.d(cacheScope.a.d()) > 0.0f) {
                    // When c5.f_2.b(node.j0, 0.0f) holds, the stroke is 1. Otherwise the scaled
                    // width is rounded up, so a width of 1.5 at scale 2 gives ceil(3.0) = 3.
                    val strokeWidth: Float
                    if (c5.f_2.b(node.j0, 0.0f)) {
                        strokeWidth = 1.0f
                    } else {
                        val nodeWidth = node.j0
                        strokeWidth = Math.ceil((cacheScope.a() * nodeWidth).toDouble()).toFloat()
                    }
                    val minDimension = m3.d_2.d(cacheScope.a.d())
                    // Caps the stroke at half the smaller dimension, rounded up. With minDimension
                    // 5, a stroke of 4 becomes min(4, ceil(2.5)) = 3.
                    val stroke = Math.min(strokeWidth, Math.ceil((minDimension / 2f).toDouble()).toFloat())
                    // halfStroke is stored as both x and y in topLeft, so the stroke's centre line
                    // sits half a stroke in from each edge.
                    val halfStroke = stroke / 2f
                    // Two floats packed into a long, the first one in the high 32 bits
                    val topLeft = (halfStroke.toRawBits().toLong() shl 32) or (halfStroke.toRawBits().toLong() and 0xffffffffL)
                    // The size long holds width in the high 32 bits and height in the low bits.
                    // Each side loses one stroke, so 100 by 40 with stroke 3 gives 97 by 37,
                    // repacked into insetSize in the same layout.
                    val insetWidth = Float.fromBits((cacheScope.a.d() shr 32).toInt()) - stroke
                    val insetHeight = Float.fromBits((cacheScope.a.d() and 0xffffffffL).toInt()) - stroke
                    val widthBits = insetWidth.toRawBits().toLong()
                    val insetSize = (insetHeight.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
                    // When two strokes exceed the smaller dimension, the border would cover the
                    // whole area, so fillArea makes the branches below fill instead of stroke. For
                    // example, stroke 3 on minDimension 5 gives 6 > 5.
                    val doubleStroke = stroke * 2f
                    val fillArea = doubleStroke > m3.d_2.d(cacheScope.a.d())
                    // The outline depends on size, layout direction and scope; its runtime type
                    // selects the path, rounded-rectangle-style or plain branch below.
                    val outline = node.l0.a(cacheScope.a.d(), cacheScope.a.layoutDirection, cacheScope)
                    if (outline is n3.f0_2) {
                        val brush = node.k0
                        val path = outline.f
                        // A filled border needs no bitmap: the outline and brush go to a
                        // RepositorySwitchLambda with kind 8.
                        if (fillArea) {
                            drawResult = cacheScope.b(RepositorySwitchLambda(8, outline, brush))
                        } else {
                            // A brush of type n3.s0_2 gives bitmap config 1 and a colour filter
                            // built from brush.a at full alpha. Any other brush gives config 0 and
                            // no filter.
                            val config: Int
                            val colorFilter: n3.l?
                            if (brush is n3.s0_2) {
                                val color = n3.s_2.c(1.0f, brush.a)
                                colorFilter = n3.l(color, 5)
                                config = 1
                            } else {
                                config = 0
                                colorFilter = null
                            }
                            val bounds = (path as n3.h_2).e()
                            val top = bounds.b
                            val left = bounds.a
                            // The per-node cache on node.i0 is created once, and its path, bitmap,
                            // canvas and draw scope are reused by later draws of the same node.
                            if (node.i0 == null) {
                                node.i0 = d1.r_2()
                            }
                            val cache = node.i0!!
                            var borderPath = cache.d
                            if (borderPath == null) {
                                borderPath = n3.k_2.a()
                                cache.d = borderPath
                            }
                            // The reused path is reset first, so nothing from an earlier draw
                            // survives. It is then filled with the bounds shape and combined with
                            // the outline path using op 0.
                            borderPath.i()
                            n3.i0_2.b(borderPath, bounds)
                            borderPath.h(borderPath, path, 0)
                            // bitmapRef stays empty until drawing has finished, and the draw
                            // result reads the bitmap through this holder.
                            val bitmapRef = kotlin.jvm.internal.x_2(0)
                            // Pixel size of the cached border bitmap
                            val bitmapSize = (Math.ceil((bounds.c - left).toDouble()).toFloat().toInt().toLong() shl 32) or
                                (Math.ceil((bounds.d - top).toDouble()).toFloat().toInt().toLong() and 0xffffffffL)
                            // Width and height are each rounded up before packing, so bounds from
                            // 0 to 10.2 across and 0 to 4.5 down pack as 11 high and 5 low.
                            val cache2 = node.i0!!
                            var bitmap = cache2.a
                            var canvas = cache2.b
                            // configMatches is 1 when the cached bitmap's config reads as 0 or
                            // equals the wanted config, and 0 when there is no bitmap.
                            val currentConfig = if (bitmap != null) n3.b0_2(bitmap.a()) else null
                            val configMatches: Int
                            if (currentConfig == null || currentConfig.a != 0) {
                                val currentConfig2 = if (bitmap != null) n3.b0_2(bitmap.a()) else null
                                configMatches = if (currentConfig2 == null || config != currentConfig2.a) 0 else 1
                            } else {
                                configMatches = 1
                            }
                            // Reuse the cached bitmap only while it is large enough and has a fitting config
                            if (bitmap == null || canvas == null ||
                                Float.fromBits((cacheScope.a.d() shr 32).toInt()) > bitmap.a.width ||
                                Float.fromBits((cacheScope.a.d() and 0xffffffffL).toInt()) > bitmap.a.height ||
                                configMatches == 0
                            ) {
                                // A new bitmap and canvas replace the cached pair only when the
                                // check above fails; otherwise the old bitmap is drawn over again.
                                bitmap = n3.y_2.f((bitmapSize shr 32).toInt(), (bitmapSize and 0xffffffffL).toInt(), config, 24)
                                cache2.a = bitmap
                                canvas = n3.y_2.a(bitmap)
                                cache2.b = canvas
                            }
                            var drawScope = cache2.c
                            if (drawScope == null) {
                                drawScope = p3.b_2()
                                cache2.c = drawScope
                            }
                            val drawContext = drawScope.b
                            val drawParams = drawScope.a
                            val drawSize = fm.e2_2.c(bitmapSize)
                            val layoutDirection = cacheScope.a.layoutDirection
                            val scope: p3.e_2 = drawScope
                            // The shared draw scope's density, layout direction, canvas and size
                            // are saved, pointed at this bitmap, and restored after drawing, so
                            // later users find it as it was.
                            val previousDensity = drawParams.a
                            val previousLayoutDirection = drawParams.b
                            val previousCanvas = drawParams.c
                            val previousSize = drawParams.d
                            drawParams.a = cacheScope
                            drawParams.b = layoutDirection
                            drawParams.c = canvas
                            drawParams.d = drawSize
                            // All drawing onto the bitmap happens between canvas.e() here and
                            // canvas.p() after the try blocks.
                            canvas.e()
                            p3.e_2.r0(scope, n3.s_2.b, 0L, drawSize, 0.0f, 58)
                            // Drawing is shifted by minus the bounds' left and top, so the
                            // outline's corner lands at the bitmap origin. The outer finally block
                            // undoes the shift even if a draw throws.
                            val translateX = -left
                            val translateY = -top
                            (drawContext.b as i1.a_2).B(translateX, translateY)
                            try {
                                // The outline path is drawn first, with a stroke style of width
                                // doubleStroke.
                                p3.e_2.u(scope, outline.f, brush, 0.0f, p3.i_2(doubleStroke, 0.0f, 0, 0, null, 30), 52)
                                val scopeWidth = Float.fromBits((scope.d() shr 32).toInt())
                                // The scale grows each axis by one unit, so a 100 by 50 scope
                                // gives 101/100 = 1.01 and 51/50 = 1.02, applied around the centre
                                // while borderPath is drawn.
                                val scaleX = (scopeWidth + 1f) / Float.fromBits((scope.d() shr 32).toInt())
                                val scaleY = (Float.fromBits((scope.d() and 0xffffffffL).toInt()) + 1f) /
                                    Float.fromBits((scope.d() and 0xffffffffL).toInt())
                                val center = scope.p0()
                                val savedSize = drawContext.z()
                                // Canvas state is saved before scaling and restored, together with
                                // the saved size, in the inner finally block, so the scale never
                                // reaches the translation undo or later drawing.
                                drawContext.v().e()
                                try {
                                    (drawContext.b as i1.a_2).A(scaleX, scaleY, center)
                                    p3.e_2.u(scope, borderPath, brush, 0.0f, null, 28)
                                } finally {
                                    drawContext.v().p()
                                    drawContext.L(savedSize)
                                }
                            } finally {
                                (drawContext.b as i1.a_2).B(-translateX, -translateY)
                            }
                            canvas.p()
                            drawParams.a = previousDensity
                            drawParams.b = previousLayoutDirection
                            drawParams.c = previousCanvas
                            drawParams.d = previousSize
                            // prepareToDraw runs only after the scope is restored; the finished
                            // bitmap then reaches the result through bitmapRef.
                            bitmap.a.prepareToDraw()
                            bitmapRef.a = bitmap
                            drawResult = cacheScope.b(d1.u_2(bounds, bitmapRef, bitmapSize, colorFilter, 0))
                        }
                    } else if (outline is n3.h0_2) {
                        val brush = node.k0
                        val roundRect = outline.f
                        // When fm.z1_2.d holds for the rectangle, no path is built. The result
                        // uses its corner radius e with the stroke, halfStroke, topLeft and
                        // insetSize computed above.
                        if (fm.z1_2.d(roundRect)) {
                            val cornerRadius = roundRect.e
                            val strokeStyle = p3.i_2(stroke, 0.0f, 0, 0, null, 30)
                            drawResult = cacheScope.b(d1.t_2(fillArea, brush, cornerRadius, halfStroke, stroke, topLeft, insetSize, strokeStyle))
                        } else {
                            if (node.i0 == null) {
                                node.i0 = d1.r_2()
                            }
                            val cache = node.i0!!
                            var borderPath = cache.d
                            if (borderPath == null) {
                                borderPath = n3.k_2.a()
                                cache.d = borderPath
                            }
                            borderPath.i()
                            // The border path starts as the full rounded rectangle; unless
                            // fillArea is set, an inner rectangle is cut from it below.
                            n3.i0_2.a(borderPath, roundRect)
                            if (!fillArea) {
                                // Cut out the inner rounded rectangle, shrunk by the stroke width
                                val innerPath = n3.k_2.a()
                                // The inner shape is given stroke, stroke, innerWidth and
                                // innerHeight, which are 3, 3, 97 and 37 for a 100 by 40 rectangle
                                // with stroke 3. Each of its corner radii comes from d1.p_2.x of
                                // the stroke and the matching outer radius.
                                val innerWidth = roundRect.c - roundRect.a - stroke
                                val innerHeight = roundRect.d - roundRect.b - stroke
                                val topLeftRadius = d1.p_2.x(stroke, roundRect.e)
                                val topRightRadius = d1.p_2.x(stroke, roundRect.f)
                                val bottomLeftRadius = d1.p_2.x(stroke, roundRect.h)
                                val bottomRightRadius = d1.p_2.x(stroke, roundRect.g)
                                n3.i0_2.a(innerPath, m3.c(stroke, stroke, innerWidth, innerHeight, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius))
                                borderPath.h(borderPath, innerPath, 0)
                            }
                            drawResult = cacheScope.b(RepositorySwitchLambda(7, borderPath, brush))
                        }
                    } else if (outline is n3.g0_2) {
                        val brush = node.k0
                        // A filled border covers the whole size from offset 0; a stroked one uses
                        // the inset offset, the inset size and a stroke of width stroke.
                        val rectTopLeft = if (fillArea) 0L else topLeft
                        val rectSize = if (fillArea) cacheScope.a.d() else insetSize
                        val style: p3.f_2 = if (fillArea) p3.h_2.a else p3.i_2(stroke, 0.0f, 0, 0, null, 30)
                        drawResult = cacheScope.b(d1.s_2(brush, rectTopLeft, rectSize, style))
                    } else {
                        // For an unmatched outline type, t9.d_2.m() is called and the result is
                        // null.
                        t9.d_2.m()
                        drawResult = null
                    }
                } else {
                    // When the size or width check fails, the result comes from
                    // UiFunctionDispatcher with kind 26 and no border data.
                    drawResult = cacheScope.b(UiFunctionDispatcher(26))
                }
                return drawResult
            }
            20 -> {
                val state = this.captured as d1.d2_2
                val delta = arg as Float
                val value = state.a
                // Adds delta and the leftover fraction state.f to the integer value, bounds the
                // sum between 0 and state.e with fm.kb_2.f, moves the value by the rounded amount
                // and keeps the remainder in f. Example with value 10, max 12, f 0.3 and delta
                // 2.5: the target 12.8 becomes 12, 2.0 is consumed, the value becomes 12, f
                // becomes 0, and 2.0 is returned because the target was out of bounds. In bounds,
                // delta itself is returned.
                val target = value.intValue + delta + state.f
                val clamped = fm.kb_2.f(target, 0.0f, state.e.intValue.toFloat())
                val inBounds = target == clamped
                val consumed = clamped - value.intValue
                val round = Math.round(consumed)
                value.intValue = value.intValue + round
                state.f = consumed - round
                return if (!inBounds) consumed else delta
            }
            21 -> {
                val handler = this.captured as d2.k_2
                val event = arg as a4.w_2
                // The event's a() runs only when handler.f accepts event.c; otherwise the event is
                // left untouched.
                if (handler.f(event.c)) {
                    event.a()
                }
                return Unit
            }
            22 -> {
                // With no callback in x, the result is true; otherwise the callback's answer for
                // arg is returned.
                val callback = (this.captured as d3.d_2).x
                return if (callback != null) callback.a(arg) else true
            }
            23 -> {
                val dialog = this.captured as ConfigurationCreateRegionSelectorDialog
                val throwable = arg as Throwable
                // After the calls on sx.a_2 and i.a_2, the dialog runs W() and then receives the
                // operation-not-performed and region-status-error strings through t(), in that
                // order.
                sx.a_2.a.t("ConfigurationCreateDialog")
                throwable.toString()
                i.a_2.l()
                dialog.W()
                dialog.t(R.string.operation_not_performed)
                dialog.t(R.string.region_status_error_message)
                return Unit
            }
            24 -> {
                val viewModel = this.captured as ServicesViewModel
                val text = arg as String
                val flow = viewModel.textFlow
                // Rereads the current value and retries j(value, text) until it returns true, so
                // the text is written even when another writer changes the flow in between.
                do {
                    val value = flow.value
                } while (!flow.j(value, text))
                return Unit
            }
            25 -> {
                val source = this.captured as du.q1_2
                val target = arg as du.q_2
                du.u1_2.d(target, source.a)
                return Unit
            }
            26 -> {
                return (this.captured as e2.x0_2).a().e0(e2.w0_2.a)
            }
            27 -> {
                val owner = this.captured as e3.u_2
                // owner.i is read and changed only while holding owner.g. Both owner.i and its key
                // b must be non-null, or !! throws.
                synchronized(owner.g) {
                    val pending = owner.i!!
                    val key = pending.b!!
                    val count = pending.d
                    var entries = pending.c
                    // The entries collection is created once per pending item and stored in f
                    // under its key before first use, so later calls add to the same collection.
                    if (entries == null) {
                        entries = y0.e0_2()
                        pending.c = entries
                        pending.f.m(key, entries)
                    }
                    pending.b(arg, count, key, entries)
                }
                return Unit
            }
            28 -> {
                val dialog = this.captured as NotificationsOptInDialog
                // Each call sets new listeners on both buttons; kinds 0 and 1 tell the primary and
                // secondary listener apart.
                dialog.requireBinding().primaryButton.setOnClickListener(OptInDialogClickListener(dialog, 0))
                dialog.requireBinding().secondaryButton.setOnClickListener(OptInDialogClickListener(dialog, 1))
                return Unit
            }
        }
        (this.captured as TextInputEditText).setText(arg as String)
        return Unit
    }
}
