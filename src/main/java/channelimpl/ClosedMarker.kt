package channelimpl

/**
 * Marks a channel result that holds no value: the plain marker for a failed operation, or
 * [Closed] with the cause of the close.
 */
open class ClosedMarker {
    override fun toString(): String = "Failed"
}
