/*
 * A closed marker carrying an optional cause; markers with equal causes compare equal.
 */
package channelimpl

class Closed(@JvmField val cause: Throwable?) : ClosedMarker() {
    override fun equals(other: Any?): Boolean = other is Closed && cause == other.cause
    override fun hashCode(): Int = cause?.hashCode() ?: 0
    override fun toString(): String = "Closed($cause)"
}
