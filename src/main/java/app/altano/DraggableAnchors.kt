/*
 * Pairs each anchor key with a float position by list index and finds the key nearest a position,
 * optionally only in one direction, or the position of a key. Each lookup scans every position,
 * and equality, hashing and printing use keys and positions together.
 */
package app.altano

import kotlin.math.abs

class DraggableAnchors<T : Any>(
    val anchors: List<T>,
    val anchorPositions: FloatArray
) {
    /**
     * Keys and positions pair by index, so lists of unequal length are rejected before any lookup
     * can rely on that pairing.
     */
    init {
        if (anchors.size != anchorPositions.size) {
            throw IllegalArgumentException(
                "DraggableAnchors were constructed with inconsistent key-value sizes. " +
                        "Keys: $anchors | Anchors: ${anchorPositions.toList()}"
            )
        }
    }
    val size: Int = anchorPositions.size

    fun closestAnchor(position: Float): T? {
        var minDist = Float.POSITIVE_INFINITY
        var minDistIndex = -1
        anchorPositions.forEachIndexed { index, anchor ->
            val dist = abs(position - anchor)
            // Using <= lets a later anchor win a tie: positions [0, 100, 200] at 50 give distances
            // 50, 50 and 150, so index 1 is returned. With no positions, or a NaN input whose
            // comparisons all fail, the index stays -1 and the result is null.
            if (dist <= minDist) {
                minDistIndex = index
                minDist = dist
            }
        }
        if (minDistIndex == -1) {
            return null
        }
        return anchors[minDistIndex]
    }

    fun closestAnchor(
        position: Float,
        searchUpwards: Boolean
    ): T? {
        var minDist = Float.POSITIVE_INFINITY
        var minDistIndex = -1
        anchorPositions.forEachIndexed { index, anchor ->
            var dist =
                if (searchUpwards) {
                    anchor - position
                } else {
                    position - anchor
                }
            // Anchors on the other side get an infinite distance; if every anchor does, <= still
            // lets the last one win, so [0, 100] searched upwards from 150 returns the anchor at
            // 100.
            if (dist < 0) dist = Float.POSITIVE_INFINITY

            if (dist <= minDist) {
                minDistIndex = index
                minDist = dist
            }
        }
        if (minDistIndex == -1) {
            return null
        }
        return anchors[minDistIndex]
    }

    fun positionOf(value: T): Float {
        // indexOf finds the first equal key, and a missing key gives -1, which leads to NaN.
        val anchorIndex = anchors.indexOf(value)
        if (anchorIndex in 0 until anchorPositions.size) {
            return anchorPositions[anchorIndex]
        }
        return Float.NaN
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other is DraggableAnchors<*>) {
            anchors == other.anchors &&
                    anchorPositions.contentEquals(other.anchorPositions) &&
                    size == other.size
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return (31 * anchors.hashCode() + anchorPositions.contentHashCode()) * 31 + size
    }

    override fun toString(): String {
        return buildString {
            append("DraggableAnchors(")
            append("anchors={")
            for (i in 0 until size) {
                append("${anchors.getOrNull(i)}=${anchorPositions.getOrElse(i) { Float.NaN }}")
                if (i < size - 1) append(", ")
            }
            append("}")
            append(")")
        }
    }
}
