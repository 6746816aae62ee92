/*
 * Callable reference to createSegment: given an id and an existing segment, it builds a segment
 * with that id that shares the existing one's cells.
 */
package channelimpl

import kotlin.jvm.internal.FunctionReferenceImpl

object CreateSegment : FunctionReferenceImpl(
    2,
    ChannelConstants::class.java,
    "createSegment",
    "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;",
    1
), Function2<Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val segment = p2 as ChannelSegment
        return ChannelSegment((p1 as Number).toLong(), segment, segment.cells!!, 0)
    }
}
