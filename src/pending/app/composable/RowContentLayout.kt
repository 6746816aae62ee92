/*
 * Places the already-measured parts of a row inside a height by maxWidth area. The background goes
 * first, then the leading icon, a floating item, prefix, content, secondary content, suffix,
 * trailing icon and bottom slot. When itemRef holds an item, that item is placed by blending two
 * alignments with alignmentBias, and the prefix, content, secondary and suffix share the y value
 * item.b plus verticalPadding. When itemRef is empty, each of those parts gets its own y from
 * RowLayoutSpec.verticalPosition, using a top padding that contentPadding yields once scaled by
 * density. In both paths, x positions build from the leading icon and prefix widths on one side
 * and from maxWidth minus the trailing parts on the other.
 */
package app.composable

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Every placeable arrives already measured; invoke only positions them and measures nothing.
 */
class RowContentLayout(
    val itemRef: Ref.ObjectRef<*>,
    val layoutSpec: RowLayoutSpec,
    val totalWidth: Int,
    val verticalPadding: Int,
    val measureScope: d4.v0,
    val maxWidth: Int,
    val height: Int,
    val contentPlaceable: d4.l1_2,
    val secondaryPlaceable: d4.l1_2?,
    val leadingIcon: d4.l1_2?,
    val trailingIcon: d4.l1_2?,
    val prefix: d4.l1_2?,
    val suffix: d4.l1_2?,
    val background: d4.l1_2,
    val bottomPlaceable: d4.l1_2?,
    val alignmentBias: Float
) : (d4.k1_2) -> Unit {
    override operator fun invoke(placementScope: d4.k1_2) {
        // A non-null element selects the first path; a null element selects the second, which does
        // not read alignmentBias, labelOffset or labelPosition.
        val item = itemRef.element
        if (item != null) {
            // Top of the item: centered, or offset by the spec's padding
            val topY = if (layoutSpec.centerVertically) {
                // For example, with height 56 and item.b 20, the centred value is (56 - 20) / 2 =
                // 18.0 before it goes through m.a_2.b.
                val itemHeight = (item as d4.l1_2).b
                m.a_2.b(1, 0.0f, (height - itemHeight) / 2.0f)
            } else {
                measureScope.n0(layoutSpec.labelOffset) + verticalPadding
            }
            val itemPlaceable = itemRef.element as d4.l1_2
            // For example, item.b 16 plus verticalPadding 8 gives slotY 24 for the prefix,
            // content, secondary and suffix.
            val slotY = itemPlaceable.b + verticalPadding
            val layoutDirection = measureScope.layoutDirection
            val labelPosition = layoutSpec.labelPosition

            // Layout background
            d4.k1_2.j(placementScope, background, 0, 0)

            // Calculate bottom anchor
            val bottomAnchor = height - (bottomPlaceable?.b ?: 0)

            // Place leading icon
            if (leadingIcon != null) {
                // Icons are centred in the area above the bottom slot; with height 56, no bottom
                // slot and leadingIcon.b 24, the value is (56 - 24) / 2 = 16.
                d4.k1_2.l(
                    placementScope,
                    leadingIcon,
                    0,
                    m.a_2.b(1, 0.0f, (bottomAnchor - leadingIcon.b) / 2.0f)
                )
            }

            // Apply vertical alignment bias
            val centralY = pm.b_2.d(topY, alignmentBias, verticalPadding)

            // In Ltr the item is shifted past leadingIcon.a, otherwise past trailingIcon.a, so it
            // clears the icon on the start side.
            val iconsXPosition = if (layoutDirection == c5.m_2.Ltr) {
                leadingIcon?.a ?: 0
            } else {
                trailingIcon?.a ?: 0
            }

            // Calculate central x-position
            val availableWidth = maxWidth - (leadingIcon?.a ?: 0) - (trailingIcon?.a ?: 0)
            // Both alignments work within availableWidth = maxWidth minus both icons' .a, for
            // example 300 - 24 - 24 = 252. pm.b_2.d then mixes startX and the end-alignment x by
            // alignmentBias.
            val startX = labelPosition.alignment.a(itemPlaceable.a, availableWidth, layoutDirection) + iconsXPosition
            val endAlignment = o2.d1_2.e(labelPosition) as g3.h_2
            placementScope.i(
                itemPlaceable,
                pm.b_2.d(
                    startX,
                    alignmentBias,
                    endAlignment.a(itemPlaceable.a, availableWidth, layoutDirection) + iconsXPosition
                ),
                centralY,
                0.0f
            )

            // Place prefix
            if (prefix != null) {
                d4.k1_2.l(placementScope, prefix, leadingIcon?.a ?: 0, slotY)
            }

            // Place central content
            val currentXOffset = (leadingIcon?.a ?: 0) + (prefix?.a ?: 0)
            // content and secondaryPlaceable get the same x and y.
            d4.k1_2.l(placementScope, contentPlaceable, currentXOffset, slotY)

            if (secondaryPlaceable != null) {
                d4.k1_2.l(placementScope, secondaryPlaceable, currentXOffset, slotY)
            }

            // Place suffix
            if (suffix != null) {
                // For example, maxWidth 300, trailingIcon.a 24 and suffix.a 40 put the suffix at x
                // 236, directly before the trailing icon.
                d4.k1_2.l(placementScope, suffix, maxWidth - (trailingIcon?.a ?: 0) - suffix.a, slotY)
            }

            // Place trailing icon
            if (trailingIcon != null) {
                d4.k1_2.l(
                    placementScope,
                    trailingIcon,
                    maxWidth - trailingIcon.a,
                    m.a_2.b(1, 0.0f, (bottomAnchor - trailingIcon.b) / 2.0f)
                )
            }

            // Place bottom slot
            if (bottomPlaceable != null) {
                // bottomAnchor is height minus the bottom slot's own .b, so the slot ends at
                // height.
                d4.k1_2.l(placementScope, bottomPlaceable, 0, bottomAnchor)
            }
        } else {
            // Layout when no item is available
            val density = measureScope.a()

            d4.k1_2.k(placementScope, background, 0L)

            val bottomHeight = height - (bottomPlaceable?.b ?: 0)

            // For example, contentPadding.d() 8 at density 2.625 gives 21.0, which rounds to 21.
            val topPadding = (layoutSpec.contentPadding.d() * density).roundToInt()

            if (leadingIcon != null) {
                d4.k1_2.l(
                    placementScope,
                    leadingIcon,
                    0,
                    m.a_2.b(1, 0.0f, (bottomHeight - leadingIcon.b) / 2.0f)
                )
            }

            // Unlike the first path, each of these parts gets its own y from verticalPosition,
            // based on bottomHeight and topPadding.
            if (prefix != null) {
                d4.k1_2.l(
                    placementScope,
                    prefix,
                    leadingIcon?.a ?: 0,
                    RowLayoutSpec.verticalPosition(layoutSpec, bottomHeight, topPadding, prefix)
                )
            }

            val xPosition = (leadingIcon?.a ?: 0) + (prefix?.a ?: 0)

            d4.k1_2.l(
                placementScope,
                contentPlaceable,
                xPosition,
                RowLayoutSpec.verticalPosition(layoutSpec, bottomHeight, topPadding, contentPlaceable)
            )

            if (secondaryPlaceable != null) {
                d4.k1_2.l(
                    placementScope,
                    secondaryPlaceable,
                    xPosition,
                    RowLayoutSpec.verticalPosition(layoutSpec, bottomHeight, topPadding, secondaryPlaceable)
                )
            }

            if (suffix != null) {
                d4.k1_2.l(
                    placementScope,
                    suffix,
                    maxWidth - (trailingIcon?.a ?: 0) - suffix.a,
                    RowLayoutSpec.verticalPosition(layoutSpec, bottomHeight, topPadding, suffix)
                )
            }

            if (trailingIcon != null) {
                d4.k1_2.l(
                    placementScope,
                    trailingIcon,
                    maxWidth - trailingIcon.a,
                    m.a_2.b(1, 0.0f, (bottomHeight - trailingIcon.b) / 2.0f)
                )
            }

            // Like the icons' centring area, this position uses bottomHeight, so the bottom slot
            // fills the space below it.
            if (bottomPlaceable != null) {
                d4.k1_2.l(placementScope, bottomPlaceable, 0, bottomHeight)
            }
        }
    }
}
