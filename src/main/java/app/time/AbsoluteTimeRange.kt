/*
 * Pairs a start and end LocalDateTime as a value object whose equality, hash and text form all
 * depend on both fields.
 */
package app.time

import java.time.LocalDateTime

class AbsoluteTimeRange(
    val start: LocalDateTime,
    val end: LocalDateTime,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AbsoluteTimeRange) return false

        if (start != other.start) return false
        if (end != other.end) return false

        return true
    }

    override fun hashCode(): Int {
        // Field order matters: hashes 2 and 5 give 67, but swapped give 157.
        return 31 * start.hashCode() + end.hashCode()
    }

    override fun toString(): String {
        return "AbsoluteTimeRange(start=$start, end=$end)"
    }
}
