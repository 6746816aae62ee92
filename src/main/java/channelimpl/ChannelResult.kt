package channelimpl

/**
 * Wraps the outcome of a channel operation: either a plain value or a [ClosedMarker].
 */
public inline class ChannelResult<out T> (val value: Any?) {
    /**
     * Returns the wrapped value, or `null` if it is a [ClosedMarker].
     */
    @Suppress("UNCHECKED_CAST")
    public fun valueOrNull(): T? = if (value !is ClosedMarker) value as T else null

    /**
     * Only Closed prints itself. Any other value, including other markers, is shown as
     * "Value(...)".
     */
    public override fun toString(): String = if (value is Closed) value.toString() else "Value($value)"

    companion object {
        private val MARKER = ClosedMarker()
    }
}
