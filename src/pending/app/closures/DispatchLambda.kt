/*
 * One class stands in for many one-argument callbacks. The constructor fixes an integer kind and
 * one captured value, and invoke switches on kind, casting both the incoming argument and the
 * capture to the types that branch expects. A cast to the wrong type throws ClassCastException, so
 * each kind must be paired with a capture of the right type when the object is built. Branches run
 * for side effects return Unit, predicates return a Boolean, and the rest return the value they
 * compute. Kind 20 creates new instances of itself so it can walk a layer subtree recursively.
 */
package app.closures

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.CancellationSignal
import android.view.MotionEvent
import app.ui.actions.CompatibilityFlags
import app.animation.StyleProps
import app.callbacks.Consumer
import app.channels.SignalChannel
import app.colorspace.ColorModel
import app.colorspace.ColorSpaces
import app.connections.Connection
import app.content.ContentProperties
import app.content.ContentScope
import app.content.PropertyHolder
import app.content.PropertyReceiver
import app.coroutines.CoroutineBuilders
import app.draw.Builder
import app.draw.Owner
import app.drawcontext.DrawingContext
import app.drawing.DataScope
import app.drawing.Inset
import app.effects.DisposeAction
import app.futures.Future
import app.geometry.RegionBounds
import app.graphics.ColorValue
import app.graphics.GraphicsValues
import app.graphics.PlatformState
import app.graphics.Props
import app.input.Holder
import app.input.MotionEventFilter
import app.input.MotionEventHandler
import app.layers.Slot
import app.layout.AlignmentCollector
import app.layout.DrawScopeNode
import app.layout.LayoutNodeHost
import app.layout.Layers
import app.layout.MeasureResult
import app.layout.MeasuredChild
import app.layout.TrackedNode
import app.layout.Traversal
import app.links.ContextLink
import app.maps.Scope
import app.measure.ColumnLayout
import app.measure.InsetRulerPair
import app.measure.InsetValues
import app.measure.LayoutLine
import app.measure.RectRulers
import app.modifiers.ModifierElement
import app.modifiers.ModifierNode
import app.nodes.LaunchingNode
import app.platform.BaseContentScope
import app.platform.ConnectionRegistry
import app.platform.DrawCallbackHolder
import app.platform.Flags
import app.platform.Host
import app.platform.PlatformResource
import app.providers.FloatProvider
import app.records.Rec
import app.runtime.EffectScope
import app.runtime.MutableStateHolder
import app.runtime.StyleHolder
import app.shadow.Offsets
import app.shared.Shared
import app.streams.ErrorEvent
import app.streams.Flow
import app.streams.StreamResource
import app.tasks.NodeTask
import app.transform.Window
import app.traversal.Layer
import app.units.DensityInfo
import app.util.ContextWrapperUtils
import app.vectors.Listener

/**
 * A generic single-capture `(Object) -> Object` lambda.
 *
 * The function to execute is selected by the [kind] parameter; [arg] is the captured value used by [invoke].
 */
class DispatchLambda(val kind: Int, val arg: Any?) : (Any?) -> Any? {
    /**
     * Any kind other than 0 through 28 falls to the else branch, which expects a Rec argument and
     * an Android Context capture.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?): Any? {
        when (kind) {
            // Equality test with ==, so a null argument matches a null capture.
            0 -> return param == arg
            1 -> {
                // Each component is clamped into its range before the colour is built: lightness
                // and alpha to 0..1, and the two channels to -0.5..0.5. For example, lightness 1.2
                // becomes 1.0 and channelA -0.7 becomes -0.5.
                val props = param as StyleProps
                val lightness = props.lightness.coerceIn(0f, 1f)
                val channelA = props.channelA.coerceIn(-0.5f, 0.5f)
                val channelB = props.channelB.coerceIn(-0.5f, 0.5f)
                val alpha = props.alpha.coerceIn(0f, 1f)
                // The colour is first built in ColorSpaces.labSpace, then converted into the
                // captured ColorModel and wrapped in a ColorValue.
                return ColorValue(
                    ColorValue.convert(
                        GraphicsValues.color(lightness, channelA, channelB, alpha, ColorSpaces.labSpace),
                        arg as ColorModel
                    )
                )
            }
            // Returns true when the argument differs from the value currently held in the captured
            // flags' state.
            2 -> return param != (arg as CompatibilityFlags).currentState.value
            3 -> {
                (param as PlatformState).setAlpha(((arg as StyleHolder).value as Number).toFloat())
                return Unit
            }
            4 -> {
                val event = param as MotionEvent
                ((arg as MotionEventFilter).handler() as MotionEventHandler).invoke(event)
                return Unit
            }
            5 -> {
                // Cancels any pending continuation with the given cause, which may be null, and
                // then clears it. A second call finds null and does nothing.
                val e = param as Throwable?
                val listener = arg as Holder
                val onError = listener.continuation
                onError?.cancel(e)
                listener.continuation = null
                return Unit
            }
            6 -> {
                // Copies one child's alignment lines into the collector, then adds the lines
                // reported by each coordinator that wraps the child.
                val child = param as MeasuredChild
                val collector = arg as AlignmentCollector
                // A child whose placeOrder equals Int.MAX_VALUE adds no lines at all.
                if (child.placeOrder() != Int.MAX_VALUE) {
                    // Dirty lines are recomputed by layoutChildren first, so the loop below reads
                    // current positions.
                    if (child.alignmentLines().dirty) {
                        child.layoutChildren()
                    }
                    for (entry in child.alignmentLines().lines.entries) {
                        AlignmentCollector.addLine(
                            collector,
                            entry.key as LayoutLine,
                            (entry.value as Number).toInt(),
                            child.innerCoordinator()
                        )
                    }
                    // Walks outward through each wrapping coordinator until it reaches the
                    // collector owner's inner coordinator, adding every line at the position that
                    // layer reports. The !! throws if the chain ends before that coordinator is
                    // reached.
                    var coordinator = child.innerCoordinator().wrappedBy!!
                    while (coordinator != (collector.owner as MeasuredChild).innerCoordinator()) {
                        for (line in collector.linesOf(coordinator).keys) {
                            line as LayoutLine
                            AlignmentCollector.addLine(collector, line, collector.positionOf(coordinator, line), coordinator)
                        }
                        coordinator = coordinator.wrappedBy!!
                    }
                }
                return Unit
            }
            7 -> {
                val c1 = param as ModifierElement
                (arg as Listener).notifyLayerContent(c1)
                // Notifies the listener about the element and always reports true.
                return true
            }
            8 -> {
                val c1 = param as DensityInfo
                (arg as LayoutNodeHost).setDispatchListener(c1)
                return Unit
            }
            9 -> {
                val bounds = param as RegionBounds
                val m: ModifierNode = arg as LaunchingNode
                // A disabled node drops the request. An enabled node launches a NodeTask for these
                // bounds in its own launch scope.
                if (m.isEnabled) {
                    CoroutineBuilders.launch(m.launchScope(), null, null, NodeTask(m, bounds, null, 4), 3)
                }
                return Unit
            }
            // The inset's value is read at call time and passed to applyWrapper, and whatever
            // applyWrapper returns is the result.
            10 -> return (param as DataScope).applyWrapper((arg as Inset).value)
            11 -> {
                // Publishes inset rulers for the measure result, but only while the host's insets
                // listener has at least one registered listener.
                val m1 = param as MeasureResult
                val host = (arg as Host).view
                if (host.insetsListener.listenerCount.intValue > 0) {
                    val size = m1.coordinates().packedSize()
                    val insets = host.insetsListener.insetsByType
                    // Width is packed in the high 32 bits, height in the low 32 bits.
                    val w = (size shr 32).toInt()
                    // For a packed size of 0x00000064_00000032, this gives w = 100 and h = 50.
                    val h = (size and 0xffffffffL).toInt()
                    // For each inset type, the outer left and right rulers are always provided.
                    // The inner pair is provided only while the type's valueAndDelegate holds
                    // true. The !! throws if insetsByType has no entry for a type.
                    for (type in ColumnLayout.types) {
                        val typeValue = insets.get(type)!! as InsetValues
                        val left = type as InsetRulerPair
                        ColumnLayout.provideRuler(m1, left.left, typeValue.rectLeft, w, h)
                        if (typeValue.valueAndDelegate.value as Boolean) {
                            ColumnLayout.provideRuler(m1, typeValue.innerLeft, typeValue.innerLeftValue, w, h)
                            ColumnLayout.provideRuler(m1, typeValue.innerRight, typeValue.innerRightValue, w, h)
                        }
                        ColumnLayout.provideRuler(m1, left.right, typeValue.rectRight, w, h)
                    }

                    // Each animated rect state is paired by index with the RectRulers entry at the
                    // same position. Its four edges are provided from the state's current Rect.
                    val animations = host.insetsListener.rectStates
                    if (animations.isNotEmpty()) {
                        val placeables = host.insetsListener.rulers
                        val content = animations.content
                        val count = animations.size
                        for (index in 0 until count) {
                            val longState: StyleHolder = content[index] as MutableStateHolder
                            val placeable = placeables[index] as RectRulers
                            val rect = longState.value as Rect
                            m1.provide(placeable.left(), rect.left)
                            m1.provide(placeable.top(), rect.top)
                            m1.provide(placeable.right(), rect.right)
                            m1.provide(placeable.bottom(), rect.bottom)
                        }
                    }
                }
                return Unit
            }
            12 -> {
                val scope = param as ContentScope
                // Looks up the scope's nodeId in the captured Scope and returns the result.
                return (arg as Scope).lookup(scope.nodeId)
            }
            13 -> return BaseContentScope.resolveText(param as ContentScope, arg as Resources)
            14 -> {
                param as EffectScope
                val r = arg as PlatformResource
                // Each call builds a fresh DisposeAction around the captured resource.
                return DisposeAction(2, r)
            }
            15 -> {
                // compareAndSet lets only the caller that flips Flags.scheduled from false to true
                // send a signal. Later calls send nothing while the flag stays true.
                if (Flags.scheduled.compareAndSet(false, true))
                    (arg as SignalChannel).send(Unit)
                return Unit
            }
            16 -> {
                val tid = param as Owner
                val threadName = arg as DrawCallbackHolder
                val name = tid.context().canvas()
                val onDraw = threadName.onDraw
                // With no onDraw callback set, the call does nothing. Otherwise the callback
                // receives the owner's canvas and its layer, cast to a Slot that may be null.
                if (onDraw != null) {
                    onDraw.invoke(name, tid.context().layer as Slot?)
                }
                return Unit
            }
            17 -> {
                val connectionManager = param as Connection
                // Closes and clears the session first, if there is one, so it is ended even when
                // the connection is not found in the registry.
                val session = connectionManager.session
                if (session != null) {
                    session.closeConnection()
                    connectionManager.session = null
                }
                val threadName = arg as ConnectionRegistry
                val clients = threadName.connections
                val content = clients.content
                val count = clients.size
                var i = 0
                // Linear search using ==. i stops at the first match, or becomes -1 when there is
                // none, in which case nothing is removed.
                while (true) {
                    if (i >= count) {
                        i = -1
                        break
                    }
                    if (content[i] as TrackedNode == connectionManager) {
                        break
                    }
                    i++
                }
                if (i >= 0) clients.removeAt(i)
                // onEmpty runs whenever the list is empty after this call. That includes the case
                // where the connection was never registered and the list was already empty.
                if (clients.size == 0) threadName.onEmpty.invoke()
                return Unit
            }
            18 -> {
                val cause = param as Throwable?
                (arg as Future).cancel(false)
                return Unit
            }
            19 -> {
                val o = param as PlatformState
                val v = arg as Window
                // Only fields that are not NaN are applied; NaN leaves the current value alone.
                // Pivot is set when either coordinate is given, and the missing one becomes 0.5.
                // For example, pivotX 0.2 with pivotY NaN gives a pivot of (0.2, 0.5).
                if (!v.pivotX.isNaN() || !v.pivotY.isNaN()) {
                    o.setPivot(GraphicsValues.pivot(
                        if (v.pivotX.isNaN()) 0.5f else v.pivotX,
                        if (v.pivotY.isNaN()) 0.5f else v.pivotY
                    ))
                }
                if (!v.offsetX.isNaN()) o.setOffsetX(v.offsetX)
                if (!v.offsetY.isNaN()) o.setOffsetY(v.offsetY)
                if (!v.rotation.isNaN()) o.setRotation(v.rotation)
                if (!v.tiltX.isNaN()) o.setTiltX(v.tiltX)
                if (!v.tiltY.isNaN()) o.setTiltY(v.tiltY)
                if (!v.elevation.isNaN()) o.setElevation(v.elevation)

                // Default scale is 1.
                if (!v.scaleX.isNaN() || !v.scaleY.isNaN()) {
                    // Scale is written as a pair. scaleX 2 with scaleY NaN sets X to 2 and resets
                    // Y to 1, rather than leaving Y unchanged.
                    o.setScaleX(if (v.scaleX.isNaN()) 1f else v.scaleX)
                    o.setScaleY(if (v.scaleY.isNaN()) 1f else v.scaleY)
                }
                if (!v.alpha.isNaN()) o.setAlpha(v.alpha)

                return Unit
            }
            20 -> {
                val node = param as Layer
                val result: Traversal
                // A layer whose root is disabled has its subtree skipped, and its pending fields
                // are left as they are.
                if (!node.root.isEnabled) {
                    result = Traversal.SkipSubtreeAndContinueTraversal
                } else {
                    val next = node.pendingChild
                    result = Traversal.ContinueTraversal
                    if (next != null) {
                        val link = arg as ContextLink
                        // A fresh visitor with the same capture visits the pending child. The
                        // child's descendants are walked only when that visit returns
                        // ContinueTraversal.
                        val traverseModifier = DispatchLambda(20, link)
                        if (traverseModifier(next) == result) {
                            Layers.traverseDescendants(next, traverseModifier)
                        }
                    }
                    // Clearing both pending fields after an enabled visit means each pending child
                    // is handled only once.
                    node.pendingChild = null
                    node.pendingTarget = null
                }
                return result
            }
            21 -> {
                val c1 = param as Builder
                (arg as Consumer).invoke(c1)
                (c1 as DrawScopeNode).finishDrawing()
                return Unit
            }
            22 -> {
                val o = param as PlatformState
                val offsets = arg as Offsets
                val elevation = offsets.elevation
                // Elevation is multiplied by density.toPixels(). For example, an elevation of 4
                // with a factor of 2.5 sets 10.
                o.setElevation(o.density.toPixels() * elevation)
                o.setShape(offsets.shape)
                o.setClipEnabled(offsets.clip)
                o.setAmbientColor(offsets.ambientColor)
                o.setSpotColor(offsets.spotColor)
                return Unit
            }
            23 -> {
                val t = param as Throwable?
                if (t != null) (arg as CancellationSignal).cancel()
                return Unit
            }
            24 -> {
                // Copies a full property set onto the state, resetting tilt and offsets to 0 and
                // taking every other field from props.
                val o = param as PlatformState
                val props = arg as Props
                o.setScaleX(props.scaleX)
                o.setScaleY(props.scaleY)
                o.setAlpha(props.alpha)
                o.setTiltX(0f)
                o.setTiltY(0f)
                o.setElevation(props.elevation)
                o.setOffsetX(0f)
                o.setOffsetY(0f)
                o.setRotation(props.rotation)
                val shadowAlpha = props.shadowAlpha
                // Shadow alpha, clip and renderEffect are written directly instead of through
                // setters. Each sets its own bit in mutationFlags only when the value differs, so
                // an unchanged value leaves the flags as they were.
                if (o.ambientShadowAlpha != shadowAlpha) {
                    o.mutationFlags = o.mutationFlags or 0x800
                    o.ambientShadowAlpha = shadowAlpha
                }
                o.setPivot(props.pivot)
                o.setShape(props.shape)
                o.setClipEnabled(props.clipEnabled)
                o.setAmbientColor(props.ambientColor)
                o.setSpotColor(props.spotColor)
                val clip = props.clip
                if (o.clip != clip) {
                    o.mutationFlags = o.mutationFlags or 0x8000
                    o.clip = clip
                }
                val r1 = props.renderEffect
                if (o.renderEffect != r1) {
                    o.mutationFlags = o.mutationFlags or 0x80000
                    o.renderEffect = r1
                }
                return Unit
            }
            25 -> {
                // The holder's value is read at call time and applied to the receiver.
                ContentProperties.apply(param as PropertyReceiver, (arg as PropertyHolder).value)
                return Unit
            }
            26 -> {
                (param as MutableList<Any?>).add((arg as FloatProvider).invoke() as Float)
                return true
            }
            27 -> {
                val n = param as Owner
                val slot = arg as Slot
                val blockMessage = slot.clipShape
                // The slot is drawn clipped only when clipping is on, the shape is valid and a
                // clip path exists. Otherwise it is drawn without clipping.
                if (slot.isClipping && slot.shapeValid && blockMessage != null) {
                    val composer = n.context()
                    val composerProviderScope = composer.sizeBits()
                    // The canvas is saved before clipping and restored in finally with the size
                    // bits read earlier, so the clip is removed even when draw throws.
                    composer.canvas().save()
                    try {
                        ((composer.link as ContextLink).target as DrawingContext).canvas().clipPath(blockMessage)
                        slot.draw(n)
                    } finally {
                        Transactions.restoreCanvas(composer, composerProviderScope)
                    }
                } else {
                    slot.draw(n)
                }
                return Unit
            }
            28 -> {
                val cause = param as Throwable?
                val flow = arg as Flow
                val state = flow.resource
                // A non-null cause is offered to the events as an ErrorEvent. The stream resource
                // is closed only if it was ever initialized, so a flow that never opened one is
                // left untouched.
                if (cause != null) flow.events.offer(ErrorEvent(cause))
                if (state.isInitialized()) (state.value as StreamResource).close()
                return Unit
            }
            else -> {
                // Stores the record and the unwrapped Context on the one shared instance and
                // returns that instance. Each call overwrites the previous values. The !! throws
                // when unwrap yields null.
                val c = param as Rec
                val shared = Shared.instance
                shared.record = c
                val context = ContextWrapperUtils.unwrap(arg as Context)!!
                shared.context = context
                return shared
            }
        }
    }
}
