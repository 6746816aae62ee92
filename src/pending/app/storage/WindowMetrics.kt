/*
 * Holds window bounds and a display density as a value type; the secondary constructor wraps an
 * Android Rect in Bounds.
 */
package app.storage

import android.graphics.Rect
import geometry.Bounds

class WindowMetrics(val _bounds: Bounds, val density: Float) {
    constructor(rect: Rect, density: Float) : this(Bounds(rect), density)

    // Only instances of exactly this class compare equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as WindowMetrics
        if (_bounds != other._bounds) return false
        return density == other.density
    }

    override fun hashCode(): Int {
        // Combines the same two fields that equals compares.
        return 31 * _bounds.hashCode() + density.hashCode()
    }

    override fun toString(): String {
        return "WindowMetrics(_bounds=$_bounds, density=$density)"
    }
}
