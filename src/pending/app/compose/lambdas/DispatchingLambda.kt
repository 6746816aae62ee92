/*
 * Routes one-argument callbacks to one of many small behaviours, chosen by the dispatcher number
 * fixed at construction and applied to the receiver object that number expects. Each branch casts
 * receiver and p1 to the types it needs, so pairing a number with the wrong receiver or argument
 * fails with a ClassCastException. The branches cover layout and pointer updates, back navigation,
 * listener fan-out, collection and map text, URL byte encoding, accessibility text, scroll
 * handling for lists and grids, a serializer descriptor, focus, clipping, indicator scaling and
 * dialog lifetime. Any number not listed, including negatives, falls through to the final branch.
 */
package app.compose.lambdas

import com.amazon.aws.console.mobile.base_ui.ConsoleActivity
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.LineChartPointerHandler
import com.amazon.aws.console.mobile.miroza_aws.components.RowDescriptiveComponent

import android.app.Dialog
import android.graphics.Path
import android.graphics.RectF

import activity.BackCallback
import activity.BackDispatcher

import animation.AnimatedValue

import async.Launchers

import charts.ChartState

import checks.InternalChecks

import collect.ObjectVector

import components.DescriptorFactory
import components.SizeConversions

import coords.Coordinates
import coords.Invalidatable

import data.IndexedLookup

import descriptors.ContextualKind
import descriptors.DescriptorBuilder

import draw.CacheDrawScope

import effects.DisposeAction

import errors.Unreachable

import events.Broadcaster
import events.Registration

import feature.DeferredAction

import filters.ItemFilter

import focus.FocusController

import forms.FormFragment

import geometry.PackedOffset
import geometry.PackedSize

import graphics.LayerScope
import graphics.OutlineShape
import graphics.PathOutline
import graphics.PathOutlines
import graphics.Paths
import graphics.RectOutline
import graphics.RoundedOutline

import grid.GridMeasureResult
import grid.GridState

import icons.IconInfo
import app.image.svg.IconRegistry

import input.PointerChange
import input.PointerChanges

import kotlinx.serialization.descriptors.SerialDescriptor

import layouts.RowKeys

import lazy.ItemProvider
import lazy.ListMeasureResult
import lazy.ListScrollState

import list.KeyedController
import list.ListController

import lookup.IndexedSource

import node.NodeLocals

import platform.PlatformLocals

import primitives.StringDescriptors

import rows.RowItem

import screens.BaseScreen

import semantics.SemanticsProperties
import semantics.SemanticsReceiver

import serializers.PolymorphicSerializerImpl

import text.OffsetTracker

import tokens.ShapeKeys

import unit.DensityScope
import unit.Dimension

import urlcodec.UrlChars

import widgets.ClipDrawer
import widgets.ClippedSurfaceNode
import widgets.FocusRequestTask
import widgets.FocusableNode
import widgets.IndicatorMath
import widgets.PopupDialog
import widgets.ShapeResolver
import widgets.Shapes
import widgets.TooltipEntry
import widgets.TooltipOwner

import kotlin.math.roundToInt

/**
 * Handles all lambdas with different dispatching.
 */
class DispatchingLambda(
    val dispatcher: Int,
    val receiver: Any?,
) : kotlin.jvm.functions.Function1<Any?, Any?> {

    /**
     * Branches that only cause side effects return Unit; the others return the lookup, text,
     * offset, boolean, float or DisposeAction they compute, so callers must know which number they
     * built the instance with.
     */
    override fun invoke(p1: Any?): Any? {

        when (dispatcher) {

            0 -> {
                val viewModel = receiver as ChartState
                p1 as Coordinates
                // With no parent coordinates nothing is written, and containerSize keeps its
                // previous value.
                p1.parentCoordinates()?.let { parent ->
                    val parentSize = SizeConversions.toSize(parent.size())
                    viewModel.containerSize.setValue(PackedSize(parentSize))
                }
                return Unit
            }

            1 -> {
                // The pointer change goes to the handler together with its horizontal movement,
                // and is consumed only after the handler has run.
                val onLoaded = receiver as LineChartPointerHandler
                p1 as PointerChange
                // x component of the position change
                onLoaded.invoke(p1, Float.fromBits((PointerChanges.positionChange(p1, false) shr 32).toInt()))
                p1.consume()
                return Unit
            }

            2 -> {
                val manager = receiver as OffsetTracker
                p1 as PackedOffset
                // The new offset comes from the tracker's anchor and extent plus the incoming
                // packed value, and is wrapped back into a PackedOffset for the caller.
                val newValue = manager.adjust(
                    manager.anchor,
                    p1.packed,
                    manager.extent,
                )
                return PackedOffset(newValue)
            }

            3 -> {
                val fragment = receiver as BaseScreen
                val backDispatcher = fragment.backDispatcher
                p1 as BackCallback
                val interceptBack = fragment.interceptBack
                // When the screen does not intercept back, its own callback is switched off before
                // dispatching, so the back event moves on to whatever the dispatcher handles next.
                if (!interceptBack) {
                    fragment.backCallback?.setEnabled(false)
                    (backDispatcher.value as BackDispatcher).dispatchBack()
                } else {
                    // handleBack decides whether this screen keeps its callback enabled; a false
                    // result also passes the event on through the dispatcher.
                    val isEnabled = fragment.handleBack()
                    fragment.backCallback?.setEnabled(isEnabled)
                    if (!isEnabled) {
                        (backDispatcher.value as BackDispatcher).dispatchBack()
                        // Re-enabled once the event has been passed on, so later back presses reach
                        // this screen again.
                        if (interceptBack) {
                            fragment.backCallback?.setEnabled(true)
                        }
                    }
                }
                return Unit
            }

            4 -> {
                val activity = receiver as ConsoleActivity
                p1 as BackCallback
                // The callback is disabled before dispatchBack, so that if it is registered with
                // this same dispatcher the dispatch does not come back to it.
                activity.backCallback?.setEnabled(false)
                activity.getOnBackPressedDispatcher().dispatchBack()
                return Unit
            }

            5 -> {
                val dispatched = receiver as DeferredAction
                // The deferred action's own result is returned unchanged.
                return dispatched.invoke()
            }

            6 -> {
                ((receiver as Broadcaster).listeners as ArrayList<Registration>).forEach {
                    // Each registration receives the same p1 along with its own tag, in list
                    // order; an empty list delivers nothing.
                    it.target.deliver(p1, it.tag)
                }
                return Unit
            }

            7 -> return (receiver as IndexedSource).itemAt(p1 as Int)

            8 -> {
                // The cause is passed to channel.b only when it is non-null and channel.l()
                // returns false; a null cause does nothing.
                val channel = receiver as io.ktor.utils.io.m_2
                val cause = p1 as Throwable?

                if (cause != null && !channel.l()) {
                    channel.b(cause)
                }
                return Unit
            }

            9 -> {
                val vector = receiver as ObjectVector
                val array = vector.content
                // Only the first vector.size slots of content are visited, so spare capacity past
                // size is never read.
                for (i in 0 until vector.size) {
                    (array[i] as Invalidatable).invalidate()
                }
                return Unit
            }

            10 -> {
                // Printing the collection itself as a placeholder stops a collection that contains
                // itself from recursing forever while its text is built.
                return if (p1 === receiver as AbstractCollection<*>) {
                    "(this Collection)"
                } else {
                    p1.toString()
                }
            }

            11 -> {
                val map = receiver as AbstractMap<*, *>
                p1 as Map.Entry<*, *>
                val k = p1.key
                // Keys and values that are the map itself get the same placeholder, so a
                // self-referencing map still prints, for example "k=(this Map)".
                val key = if (k === map) "(this Map)" else k.toString()
                val v = p1.value
                val escapedValue = if (v === map) "(this Map)" else v.toString()

                return "$key=$escapedValue"
            }

            12 -> {
                val item = receiver as RowItem
                val semanticsReceiver = p1 as SemanticsReceiver

                // Builds the spoken description from the title, subtitle, description text,
                // accessory title and icon label, each later part led by ", "; a title "Logs" with
                // subtitle "3 items" and nothing else gives "Logs, 3 items".
                val summary = StringBuilder()

                if (item.getTitle() != null) {
                    summary.append(item.getTitle())
                }

                item.getSubtitle()?.let { subtitle ->
                    summary.append(", $subtitle")
                }
                if (item is RowDescriptiveComponent) {
                    summary.append(", ${item.getDescriptionText()}")
                }
                item.getAccessoryTitle()?.let { accessory ->
                    summary.append(", $accessory")
                }
                // The icon label is added only when the row has an icon key and the registry holds
                // an entry for it.
                RowKeys.iconKey(item)?.let { layoutType ->
                    (IconRegistry.byKey.get(layoutType) as IconInfo?)?.let { details ->
                        summary.append(", ${details.label}")
                    }
                }

                SemanticsProperties.setDescription(summary.toString(), semanticsReceiver)

                return Unit
            }

            13 -> {
                val writer = receiver as StringBuilder
                val byteValue = p1 as Byte
                // A space becomes "%20" rather than a literal character; a byte in either set is
                // appended as its own character, and any other byte gets its percent-encoded form.
                if (byteValue == ' '.code.toByte()) {
                    writer.append("%20")
                } else if (UrlChars.unreserved.contains(byteValue) ||
                    UrlChars.allowed.contains(byteValue)
                ) {
                    writer.append(byteValue.toInt().toChar())
                } else {
                    writer.append(UrlChars.percentEncode(byteValue))
                }
                return Unit
            }

            14 -> {
                val resolver = receiver as ItemProvider
                // Resolves the item at the given index against the provider's current key.
                return resolver.itemFor(p1 as Int, resolver.currentKey)
            }

            15 -> {
                p1 as Float

                val listState = receiver as ListScrollState

                // Worked case: a drag of p1 = 10 gives scrollAmount = -10, which is allowed only
                // if the list can scroll forward; otherwise nothing is consumed and 0 is returned.
                var scrollAmount = -p1 // to invert scroll direction

                if (scrollAmount < 0f && !listState.canScrollForward() ||
                    scrollAmount > 0f && !listState.canScrollBackward()
                ) {
                    scrollAmount = 0f
                } else {
                    // A new drag must start with no more than half a pixel pending; larger
                    // leftovers are reported through InternalChecks.
                    if (!(Math.abs(listState.pendingScroll) <= 0.5f)) {
                        InternalChecks.fail("entered drag with non-zero pending scroll")
                    }
                    listState.dragging = true
                    listState.pendingScroll += scrollAmount
                    // Only deltas over half a pixel are acted on, rounded to whole pixels; for
                    // pendingScroll -10.4, roundedPixels is -10.
                    if (Math.abs(listState.pendingScroll) > 0.5f) {
                        val oldScrollPosition = listState.pendingScroll
                        val roundedPixels = Math.round(oldScrollPosition)
                        // The current measure result is shifted in place by the rounded delta; a
                        // null result means the shift cannot be applied that way.
                        var newLegacyItem = (listState.layoutResultState.getValue() as ListMeasureResult)
                            .copyWithScroll(roundedPixels, !listState.lookahead)
                        if (newLegacyItem != null) {
                            // When an approach result exists it must accept the same shift, or
                            // both are dropped and the remeasure path below runs instead.
                            val approach = listState.approachResult
                            if (approach != null) {
                                val shifted = approach.copyWithScroll(roundedPixels, true)
                                if (shifted != null) {
                                    listState.approachResult = shifted
                                } else {
                                    newLegacyItem = null
                                }
                            }
                        }
                        if (newLegacyItem != null) {
                            // The shifted result is applied and remeasureTrigger is set so readers
                            // of that state see the change, and listeners get the delta actually
                            // taken from pendingScroll.
                            listState.applyResult(newLegacyItem, listState.lookahead, true)
                            listState.remeasureTrigger.setValue(Unit)
                            listState.notifyScroll(oldScrollPosition - listState.pendingScroll, newLegacyItem)
                        } else {
                            // the shifted result can't take the delta; remeasure instead
                            listState.remeasurement?.requestRemeasure()
                            listState.notifyScroll(oldScrollPosition - listState.pendingScroll, listState.layoutResult())
                        }
                    }

                    // give back what is still pending
                    if (!(Math.abs(listState.pendingScroll) <= 0.5f)) {
                        // Worked case: if -3 is still pending after p1 = 10, scrollAmount becomes
                        // -10 - (-3) = -7 and 7 is returned, so the caller learns only 7 of its 10
                        // pixels were used.
                        scrollAmount -= listState.pendingScroll
                        listState.pendingScroll = 0f
                    }
                }
                return -scrollAmount
            }

            16 -> {
                val fragment = receiver as FormFragment
                // The submitted text is emitted paired with null as its second value.
                fragment.submissions.emit(Pair(p1 as String, null))
                return Unit
            }

            17 -> return (receiver as IndexedLookup).valueAt(p1 as Int)

            18 -> {
                p1 as Float

                val container = receiver as GridState
                // Follows the list branch step for step, with one difference: the grid state has
                // no dragging flag set here.
                var scrollAmount = -p1 // to invert scroll direction

                if (scrollAmount < 0f && !container.canScrollForward() ||
                    scrollAmount > 0f && !container.canScrollBackward()
                ) {
                    scrollAmount = 0f
                } else {
                    if (!(Math.abs(container.pendingScroll) <= 0.5f)) {
                        InternalChecks.fail("entered drag with non-zero pending scroll")
                    }
                    container.pendingScroll += scrollAmount
                    if (Math.abs(container.pendingScroll) > 0.5f) {
                        val oldScrollPosition = container.pendingScroll
                        // A pending -10.4 rounds to -10 before the grid result is shifted.
                        val roundedPixels = oldScrollPosition.roundToInt()
                        var newLegacyItem = (container.layoutResultState.getValue() as GridMeasureResult)
                            .copyWithScroll(roundedPixels, !container.lookahead)
                        if (newLegacyItem != null) {
                            val approach = container.approachResult
                            if (approach != null) {
                                val shifted = approach.copyWithScroll(roundedPixels, true)
                                if (shifted != null) {
                                    container.approachResult = shifted
                                } else {
                                    newLegacyItem = null
                                }
                            }
                        }
                        if (newLegacyItem != null) {
                            // Listeners receive the change in pendingScroll across this step,
                            // measured from the value saved before the shift.
                            container.applyResult(newLegacyItem, container.lookahead, true)
                            container.remeasureTrigger.setValue(Unit)
                            container.notifyScroll(oldScrollPosition - container.pendingScroll, newLegacyItem)
                        } else {
                            // the shifted result can't take the delta; remeasure instead
                            container.remeasurement?.requestRemeasure()
                            container.notifyScroll(oldScrollPosition - container.pendingScroll, container.layoutResult())
                        }
                    }

                    // give back what is still pending
                    if (!(Math.abs(container.pendingScroll) <= 0.5f)) {
                        // Leftover above half a pixel is handed back to the caller and cleared, as
                        // in the list branch.
                        scrollAmount -= container.pendingScroll
                        container.pendingScroll = 0f
                    }
                }
                return -scrollAmount
            }

            19 -> {
                val wrapping = receiver as PolymorphicSerializerImpl
                p1 as DescriptorBuilder
                // The descriptor gets two elements: "type", described as a string, and "value", a
                // contextual descriptor whose name wraps the text from baseValue.g() in
                // "kotlinx.serialization.Polymorphic<" and ">".
                p1.element("type", StringDescriptors.descriptor)
                val baseValue = wrapping.baseClass as kotlin.jvm.internal.e_2
                p1.element(
                    "value",
                    DescriptorFactory.build(
                        "kotlinx.serialization.Polymorphic<" + baseValue.g() + '>',
                        ContextualKind.instance,
                        arrayOf<SerialDescriptor>(),
                    ),
                )
                // The wrapping serializer's annotations are copied onto the descriptor after both
                // elements are added.
                p1.annotations = wrapping.annotations
                return Unit
            }

            20 -> {
                val controller = receiver as ListController
                // Returns a DisposeAction that holds the controller, built with selector 5; branch
                // 21 builds one with 7 for a keyed controller.
                return DisposeAction(5, controller)
            }

            21 -> {
                val keyProvider = receiver as KeyedController
                return DisposeAction(7, keyProvider)
            }

            22 -> {
                val action = receiver as ItemFilter?
                return action?.accepts(p1) ?: true
            }

            23 -> {
                val container = receiver as FocusableNode
                p1 as PackedOffset

                // Focus is cleared first, then a FocusRequestTask for this node at the tapped
                // offset is launched in the node's own coroutine scope, so the request runs after
                // this call returns.
                FocusController.clear(NodeLocals.currentValue(container, PlatformLocals.focus) as FocusController)
                Launchers.launch(
                    container.coroutineScope(),
                    null,
                    null,
                    FocusRequestTask(container, p1, null, 1),
                    3,
                )
                return Unit
            }

            24 -> {
                p1 as SemanticsReceiver
                // The first value of the receiving pair must be a String; it becomes the semantics
                // description.
                SemanticsProperties.setDescription((receiver as Pair<*, *>).first as String, p1)
                return Unit
            }

            25 -> {
                val node = receiver as ClippedSurfaceNode
                val scope = p1 as CacheDrawScope

                // The inset is the node's size state scaled by density; a density of 2 and a value
                // of 3 give a 6 pixel strip.
                val width = (node.sizeState.current() as Dimension).value
                val inset = scope.density() * width

                // outline of the shape
                val path = Paths.create()
                val shape: OutlineShape? = node.shape
                // The node's own shape wins; without one, the medium shape from the node's current
                // Shapes is used.
                val outline = (shape
                    ?: ShapeResolver.resolve(
                        NodeLocals.currentValue(node, ShapeResolver.localShapes) as Shapes,
                        ShapeKeys.medium,
                    ))
                    .createOutline(
                        scope.drawTarget.size(),
                        scope.drawTarget.getLayoutDirection(),
                        scope,
                    )
                // Each outline kind is copied into the path by its own helper, and any other kind
                // ends in Unreachable.fail with a null result.
                when (outline) {
                    is RectOutline -> {
                        PathOutlines.addRect(
                            path,
                            outline.shape,
                        )
                    }

                    is RoundedOutline -> {
                        PathOutlines.addRounded(
                            path,
                            outline.shape,
                        )
                    }

                    is PathOutline -> {
                        PathOutlines.addPath(
                            path,
                            outline.shape,
                        )
                    }

                    else -> {
                        Unreachable.fail()
                        return null
                    }
                }

                // bottom strip of height [inset]
                val clip = Paths.create()
                // The draw size is packed with width in the high 32 bits and height in the low 32;
                // for a 100 by 40 area and a 6 pixel inset the strip runs from (0, 34) to (100,
                // 40).
                val top = Float.fromBits((scope.drawTarget.size() and 0xffffffffL).toInt()) - inset
                val right = Float.fromBits((scope.drawTarget.size() shr 32).toInt())
                val bottom = Float.fromBits((scope.drawTarget.size() and 0xffffffffL).toInt())
                if (0.0f.isNaN() || top.isNaN() || right.isNaN() || bottom.isNaN()) {
                    Paths.invalidArgument("Invalid rectangle, make sure no value is NaN")
                }
                // The rectangle is created lazily on first use and reused after that.
                if (clip.rect == null) {
                    clip.rect = RectF()
                }
                clip.rect!!.set(0.0f, top, right, bottom)
                clip.path.addRect(clip.rect!!, Path.Direction.CCW)

                val combined = Paths.create()
                // The bottom strip and the shape outline are combined with operation 1, and the
                // result is what ClipDrawer draws for this node.
                combined.combine(clip, path, 1)
                return scope.onDraw(ClipDrawer(0, combined, node))
            }

            26 -> {
                val animatable = receiver as AnimatedValue
                p1 as LayerScope

                val height = animatable.current() as Number
                val width = IndicatorMath.scaledWidth(p1, height.toFloat())
                val imageWidth = IndicatorMath.fullWidth(p1, height.toFloat())
                // The layer is scaled by scaled width over full width, so 12 over 24 gives 0.5; a
                // zero full width keeps scale 1 and avoids dividing by zero.
                val scale = if (imageWidth == 0f) 1f else width / imageWidth
                p1.scale(scale)
                val dstX = IndicatorMath.origin
                p1.origin(dstX)
                return Unit
            }

            27 -> {
                val dialog: Dialog = receiver as PopupDialog
                // The dialog is shown as soon as this branch runs, and the returned DisposeAction
                // holds it for later disposal.
                dialog.show()
                return DisposeAction(9, dialog)
            }

            28 -> {
                val processor = receiver as TooltipOwner
                p1 as TooltipEntry
                // True only when the entry's owner equals this receiver.
                return p1.owner == processor
            }

            else -> {
                val processor = receiver as DensityScope
                p1 as Float
                // p1 must be a Float, but its value is not used; the result depends only on the
                // density scope.
                return processor.scaled(56)
            }
        }
    }

}
