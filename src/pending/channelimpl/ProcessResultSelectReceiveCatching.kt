/*
 * Callable reference that turns the outcome of a select receive into a ChannelResult. The first
 * argument is the channel, the third is the raw outcome, and the second is ignored.
 */
package channelimpl

import kotlin.jvm.internal.FunctionReferenceImpl

object ProcessResultSelectReceiveCatching : FunctionReferenceImpl(
    3,
    Channel::class.java,
    "processResultSelectReceiveCatching",
    "processResultSelectReceiveCatching(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;",
    0
), Function3<Any?, Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val channel = p1 as Channel
        // The closed token becomes a [Closed] result carrying the close cause.
        val result = if (p3 === ChannelConstants.CLOSED) Closed(channel.closeCause) else p3
        return ChannelResult<Any?>(result)
    }
}
