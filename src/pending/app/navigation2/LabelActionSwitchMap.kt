/*
 * Bundles many unrelated one-argument bodies into a single Function1 class, picking the body by
 * the integer kind fixed at construction. invoke casts its untyped argument to the type the chosen
 * body expects and runs it at once, so a wrong argument type fails with ClassCastException. The
 * bodies cover analytics attribute setup, lenient JSON configuration, sample card and icon-split
 * builders, chart creation, a gradient border drawing, type-projection rendering, key/value
 * formatting and small numeric helpers. Card kinds 3, 6, 7 and 8 build a fresh instance of split
 * kind 5, 9, 10 or 4 as their only child, so those pairs must stay in step.
 */
package app.navigation2

import android.content.Context
import analytics.ActionType
import analytics.ReportOperationAttribute
import analytics.ResultStatus
import app.assistant.ui.gradientColors
import app.lazy.layout.ItemSource
import app.lazy.layout.LayoutScope
import app.ui.theme.LargeGap
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.util.CostExplorerUtils
import com.amazon.aws.console.mobile.miroza_aws.actions.ScrapeComponent
import com.amazon.aws.console.mobile.miroza_aws.components.CardIconComponentBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.IconSplitBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.iconSplitComponent
import com.github.mikephil.charting.charts.BarChart
import content.ContentScope
import content.SqlSupport
import drawing.DrawScope
import drawing.Stroke
import events.ScreenEvent
import geometry.Offset
import geometry.Rect
import graphics.GradientBrush
import graphics.Path
import reflection.TypeProjection
import serialization.JsonBuilder
import support.Failures

/**
 * kind is the only state, so instances of the same kind behave identically and can be created
 * freely, as the card builders do for their nested splits.
 */
class LabelActionSwitchMap(val kind: Int) : Function1<Any?, Any?> {
    /**
     * The reference argument is ignored; this constructor only selects kind 24, the
     * type-projection renderer.
     */
    constructor(reference: kotlin.jvm.internal.d0_2) : this(24)
    /**
     * Both arguments are ignored and kind is set to 28, whose body accepts a ScreenEvent and does
     * nothing with it.
     */
    constructor(i: Int, scope: LayoutScope) : this(28)

    /**
     * Runs the body selected by [kind].
     */
    override fun invoke(p1: Any?): Any? {
        // Each branch builds a one-off typed Function1 and calls it immediately with p1 cast to
        // its parameter type. The when value is that call's result, which is Unit for the
        // side-effect bodies. The cast runs before the body, so a mismatched argument throws
        // without partial effects.
        return when (kind) {
            0 -> {
                object : Function1<ReportOperationAttribute, Unit> {
                    /**
                     * Reports a forced login of an unauthenticated user.
                     */
                    override fun invoke(it: ReportOperationAttribute) {
                        it.operation = ActionType.UNAUTHENTICATED_USER_FORCE_LOGIN
                        // The attribute is mutated in place and the branch result is Unit, so the
                        // caller sees the change only through the object it passed in.
                        it.result = ResultStatus.successful
                    }
                }.invoke(p1 as ReportOperationAttribute)
            }
            1 -> {
                object : Function1<JsonBuilder, Unit> {
                    override fun invoke(jsonBuilder: JsonBuilder) {
                        // Same body as kind 20; kind 19 sets up the same builder through a shared
                        // helper instead of setting the flag inline.
                        jsonBuilder.isLenient = true
                    }
                }.invoke(p1 as JsonBuilder)
            }
            2 -> {
                object : Function1<ScrapeComponent, String?> {
                    /**
                     * Returns the component id as is, including null when the component has none.
                     */
                    override fun invoke(p1: ScrapeComponent): String? =
                        p1.id

                }.invoke(p1 as ScrapeComponent)
            }
            3 -> {
                object : Function1<CardIconComponentBuilder, Unit> {
                    override fun invoke(builder: CardIconComponentBuilder) {
                        builder.apply {
                            title("Card icon title")
                            subtitle("Card icon subtitle")
                            // The single child is built by a fresh kind-5 instance, the split
                            // whose icon title is "Icon title"; kinds 6, 7 and 8 differ from this
                            // body only in the nested kind.
                            children(
                                listOf(
                                    iconSplitComponent(LabelActionSwitchMap(5) as (IconSplitBuilder) -> Unit)
                                )
                            )
                        }
                    }
                }.invoke(p1 as CardIconComponentBuilder)
            }
            4 -> {
                object : Function1<IconSplitBuilder, Unit> {
                    override fun invoke(builder: IconSplitBuilder) {
                        builder.apply {
                            id("iconSplit1")
                            title("Icon split title")
                            // Kinds 4, 5, 9 and 10 all use id "iconSplit1" and differ only in
                            // iconTitle: "0%", "Icon title", "-6%" and "6%". Each card nests just
                            // one split, so the shared id does not repeat within a card.
                            iconTitle("0%")
                            iconSubtitle("Icon subtitle")
                        }
                    }
                }.invoke(p1 as IconSplitBuilder)
            }
            5 -> {
                object : Function1<IconSplitBuilder, Unit> {
                    override fun invoke(builder: IconSplitBuilder) {
                        builder.apply {
                            id("iconSplit1")
                            title("Icon split title")
                            iconTitle("Icon title")
                            iconSubtitle("Icon subtitle")
                        }
                    }
                }.invoke(p1 as IconSplitBuilder)
            }
            6 -> {
                object : Function1<CardIconComponentBuilder, Unit> {
                    override fun invoke(builder: CardIconComponentBuilder) {
                        builder.apply {
                            title("Card icon title")
                            subtitle("Card icon subtitle")
                            // Nests kind 9, so this card shows the "-6%" split.
                            children(
                                listOf(
                                    iconSplitComponent(LabelActionSwitchMap(9) as (IconSplitBuilder) -> Unit)
                                )
                            )
                        }
                    }
                }.invoke(p1 as CardIconComponentBuilder)
            }
            7 -> {
                object : Function1<CardIconComponentBuilder, Unit> {
                    override fun invoke(builder: CardIconComponentBuilder) {
                        builder.apply {
                            title("Card icon title")
                            subtitle("Card icon subtitle")
                            // Nests kind 10, so this card shows the "6%" split.
                            children(
                                listOf(
                                    iconSplitComponent(LabelActionSwitchMap(10) as (IconSplitBuilder) -> Unit)
                                )
                            )
                        }
                    }
                }.invoke(p1 as CardIconComponentBuilder)
            }
            8 -> {
                object : Function1<CardIconComponentBuilder, Unit> {
                    override fun invoke(builder: CardIconComponentBuilder) {
                        builder.apply {
                            title("Card icon title")
                            subtitle("Card icon subtitle")
                            // Nests kind 4, so this card shows the "0%" split.
                            children(
                                listOf(
                                    iconSplitComponent(LabelActionSwitchMap(4) as (IconSplitBuilder) -> Unit)
                                )
                            )
                        }
                    }
                }.invoke(p1 as CardIconComponentBuilder)
            }
            9 -> {
                object : Function1<IconSplitBuilder, Unit> {
                    override fun invoke(builder: IconSplitBuilder) {
                        builder.apply {
                            id("iconSplit1")
                            title("Icon split title")
                            iconTitle("-6%")
                            iconSubtitle("Icon subtitle")
                        }
                    }
                }.invoke(p1 as IconSplitBuilder)
            }
            10 -> {
                object : Function1<IconSplitBuilder, Unit> {
                    override fun invoke(builder: IconSplitBuilder) {
                        builder.apply {
                            id("iconSplit1")
                            title("Icon split title")
                            iconTitle("6%")
                            iconSubtitle("Icon subtitle")
                        }
                    }
                }.invoke(p1 as IconSplitBuilder)
            }
            11 -> {
                object : Function1<ContentScope, Unit> {
                    override fun invoke(it: ContentScope) {
                        // Kinds 11 and 15 are identical and initialize SQL support on the scope;
                        // kinds 12, 14, 16 and 18 take the same scope type but leave it untouched.
                        SqlSupport.initialize(it)
                    }
                }.invoke(p1 as ContentScope)
            }
            12 -> {
                object : Function1<ContentScope, Unit> {
                    override fun invoke(it: ContentScope) {
                    }
                }.invoke(p1 as ContentScope)
            }
            13 -> {
                object : Function1<Context, BarChart> {
                    override fun invoke(it: Context): BarChart {
                        // A new chart bound to the given Context is created on every call; only
                        // its accessibility content description is set here, from a string
                        // resource looked up through that same Context.
                        return BarChart(it).apply {
                            setContentDescription(it.getString(R.string.history_chart_content_description))
                        }
                    }
                }.invoke(p1 as Context)
            }
            14 -> {
                object : Function1<ContentScope, Unit> {
                    override fun invoke(it: ContentScope) {
                    }
                }.invoke(p1 as ContentScope)
            }
            15 -> {
                object : Function1<ContentScope, Unit> {
                    override fun invoke(it: ContentScope) {
                        SqlSupport.initialize(it)
                    }
                }.invoke(p1 as ContentScope)
            }
            16 -> {
                object : Function1<ContentScope, Unit> {
                    override fun invoke(it: ContentScope) {
                    }
                }.invoke(p1 as ContentScope)
            }
            17 -> {
                object : Function1<Offset, Unit> {
                    /**
                     * The offset is accepted and ignored.
                     */
                    override fun invoke(p1: Offset) {
                    }
                }.invoke(p1 as Offset)
            }
            18 -> {
                object : Function1<ContentScope, Unit> {
                    override fun invoke(it: ContentScope) {
                    }
                }.invoke(p1 as ContentScope)
            }
            19 -> {
                object : Function1<JsonBuilder, Unit> {
                    override fun invoke(jsonBuilder: JsonBuilder) {
                        // Delegates the builder setup to a shared helper rather than setting
                        // isLenient inline as kinds 1 and 20 do.
                        CostExplorerUtils.configureLenientJson(jsonBuilder)
                    }
                }.invoke(p1 as JsonBuilder)
            }
            20 -> {
                object : Function1<JsonBuilder, Unit> {
                    override fun invoke(jsonBuilder: JsonBuilder) {
                        jsonBuilder.isLenient = true
                    }
                }.invoke(p1 as JsonBuilder)
            }
            21 -> {
                object : Function1<DrawScope, Unit> {
                    /**
                     * Draws a rounded border with a gradient stroke around the drawing area.
                     */
                    override fun invoke(scope: DrawScope) {
                        // The corner radius is LargeGap converted to pixels, and the border width
                        // is 1.5 converted through the same scope, so both follow the scope's
                        // density.
                        val shadowRadius = scope.toPx(LargeGap)
                        val borderSize = scope.toPx(1.5f)
                        val borderRadius = shadowRadius
                        // The stroke is centered on the path, so inset it by half its width
                        val halfBorder = borderSize / 2f
                        // Each corner arc is drawn inside a square whose side is twice the radius,
                        // inset by halfBorder so the stroke's outer edge meets the drawing bounds.
                        // Example: radius 16 px and border 3 px give halfBorder 1.5, so the
                        // top-left arc's square spans 1.5 to 33.5 on both axes.
                        val diameter = 2f * borderRadius
                        val path = Path().apply {
                            // Start on the left edge, above the bottom-left corner
                            moveTo(
                                x = halfBorder,
                                y = scope.size.height - borderRadius
                            )

                            // Draw the full rounded border path
                            lineTo(
                                x = halfBorder,
                                y = borderRadius
                            )
                            // Top-left corner: starts at 180 degrees, the left point of the
                            // square's oval, and sweeps 90 degrees to its top point, clockwise on
                            // screen because y grows downward. With forceMoveTo false the arc is
                            // joined to the current point by a line instead of starting a new
                            // contour, keeping the outline one figure.
                            arcTo(
                                rect = Rect(
                                    left = halfBorder,
                                    top = halfBorder,
                                    right = halfBorder + diameter,
                                    bottom = halfBorder + diameter
                                ),
                                startAngleDegrees = 180f,
                                sweepAngleDegrees = 90f,
                                forceMoveTo = false
                            )
                            // Top edge, running right toward the top-right corner.
                            lineTo(
                                x = scope.size.width - borderRadius,
                                y = halfBorder
                            )
                            // Top-right corner: from the top point at 270 degrees clockwise to the
                            // right point of the square inset from the top-right of the bounds.
                            arcTo(
                                rect = Rect(
                                    left = scope.size.width - halfBorder - diameter,
                                    top = halfBorder,
                                    right = scope.size.width - halfBorder,
                                    bottom = halfBorder + diameter
                                ),
                                startAngleDegrees = 270f,
                                sweepAngleDegrees = 90f,
                                forceMoveTo = false
                            )
                            // Right edge, running down to just above the bottom-right corner.
                            lineTo(
                                x = scope.size.width - halfBorder,
                                y = scope.size.height - borderRadius
                            )
                            // Sweeps from the right point at 0 degrees to the bottom point of the
                            // square inset from the bottom-right of the bounds.
                            arcTo(
                                rect = Rect(
                                    left = scope.size.width - halfBorder - diameter,
                                    top = scope.size.height - halfBorder - diameter,
                                    right = scope.size.width - halfBorder,
                                    bottom = scope.size.height - halfBorder
                                ),
                                startAngleDegrees = 0f,
                                // Bottom-right corner
                                sweepAngleDegrees = 90f,
                                forceMoveTo = false
                            )
                            // Bottom edge, running left toward the bottom-left corner.
                            lineTo(
                                x = borderRadius,
                                y = scope.size.height - halfBorder
                            )
                            // Sweeps from the bottom point at 90 degrees to the left point, ending
                            // on the left edge near where the path began.
                            arcTo(
                                rect = Rect(
                                    left = halfBorder,
                                    top = scope.size.height - halfBorder - diameter,
                                    right = halfBorder + diameter,
                                    bottom = scope.size.height - halfBorder
                                ),
                                startAngleDegrees = 90f,
                                // Bottom-left corner
                                sweepAngleDegrees = 90f,
                                forceMoveTo = false
                            )
                            // Joins the last point back to the moveTo start so the stroke has no
                            // open end or cap at the start point.
                            close()
                        }

                        // Only the outline is stroked, with a gradient over the shared
                        // gradientColors; the interior of the path is left unpainted.
                        scope.drawPath(
                            path = path,
                            brush = GradientBrush(
                                // Center packed as two NaN floats, i.e. left unset
                                9205357640488583168L,
                                gradientColors,
                                null
                            ),
                            style = Stroke(
                                width = borderSize
                            )
                        )
                    }

                }.invoke(p1 as DrawScope)
            }
            22 -> {
                object : Function1<Int, Int> {
                    override fun invoke(it: Int): Int {
                        // Integer division truncates toward zero: 10 gives 3 and -10 gives -3.
                        // Kinds 22 and 23 are identical.
                        return it / 3
                    }
                }.invoke(p1 as Int)
            }
            23 -> {
                object : Function1<Int, Int> {
                    override fun invoke(it: Int): Int {
                        // Same computation as kind 22.
                        return it / 3
                    }
                }.invoke(p1 as Int)
            }
            24 -> {
                object : Function1<TypeProjection, String?> {
                    /**
                     * Renders a type projection, "*" when it has no variance.
                     */
                    override fun invoke(it: TypeProjection): String? {
                        // A null variance returns "*" before the type is read at all.
                        val variance = it.variance ?: return "*"
                        // The safe cast yields null for any type that is not a d0_2, and toString
                        // is then used; toString is also used when e(true) itself returns null.
                        var result: String = (it.type as? kotlin.jvm.internal.d0_2)?.e(true) ?: it.type.toString()
                        // Branches on the ordinal, so the result depends on the enum's declaration
                        // order: 0 gives the bare type, 1 gives "in T" and 2 gives "out T". For
                        // example ordinal 2 with type text "List" gives "out List".
                        return when (variance.ordinal) {
                            0 -> result // invariance
                            1 -> "in $result"
                            2 -> "out $result"
                            else -> {
                                // Any other ordinal is reported through Failures.unexpectedBranch
                                // and the body returns null.
                                Failures.unexpectedBranch(); null
                            }
                        }
                    }
                }.invoke(p1 as TypeProjection)
            }
            25 -> {
                object : Function1<Pair<String, Any?>, String> {
                    override fun invoke(it: Pair<String, Any?>): String {
                        // Pair ("a", 1) gives "a=1" and ("a", null) gives just "a"; the value is
                        // rendered through its string template conversion.
                        return if (it.second != null) {
                            "${it.first}=${it.second}"
                        } else {
                            it.first
                        }
                    }
                }.invoke(p1 as Pair<String, Any?>)
            }
            26 -> {
                object : Function1<Int, Long?> {
                    override fun invoke(p1: Int): Long? {
                        // The index is ignored and null is returned for every input.
                        return null
                    }
                }.invoke(p1 as Int)
            }
            27 -> {
                object : Function1<List<Int>, ItemSource> {
                    override fun invoke(it: List<Int>): ItemSource {
                        // Uses the first two elements as the ItemSource arguments, so [4, 7] gives
                        // ItemSource(4, 7). A list with fewer than two elements throws
                        // IndexOutOfBoundsException, and any extra elements are ignored.
                        return ItemSource(it[0], it[1])
                    }
                }.invoke(p1 as List<Int>)
            }
            28 -> {
                object : Function1<ScreenEvent, Unit> {
                    /**
                     * The event is accepted and ignored.
                     */
                    override fun invoke(p1: ScreenEvent) {
                    }
                }.invoke(p1 as ScreenEvent)
            }
            else -> {
                // Every kind outside 0 to 28, negatives included, lands here and returns 1f for
                // any Context.
                object : Function1<Context, Float> {
                    override fun invoke(it: Context): Float {
                        return 1f
                    }
                }.invoke(p1 as Context)
            }
        }
    }
}
