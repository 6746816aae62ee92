/*
 * Registers a select clause as a receiver on a channel. It repeatedly reserves a receive position,
 * finds that position's segment and tries the cell. It then either stores a result in the select
 * or leaves the select suspended at that cell.
 */
package channelimpl

import kotlin.jvm.internal.FunctionReferenceImpl
import selects.SelectInstance

object RegisterSelectForReceive : FunctionReferenceImpl(
    3,
    Channel::class.java,
    "registerSelectForReceive",
    "registerSelectForReceive(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
    0
), Function3<Any?, Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val channel = p1 as Channel
        val select = p2 as SelectInstance
        var curSegment = Channel.receiveSegmentUpdater.get(channel) as ChannelSegment
        while (true) {
            // This is checked on every pass, so a channel that closes mid-loop reports CLOSED
            // instead of reserving more positions.
            if (channel.isClosedForReceive) {
                select.result = ChannelConstants.CLOSED
                return Unit
            }
            // Reserve the next receive position and locate its segment and cell.
            val r = Channel.receiversCounter.getAndIncrement(channel)
            val id = r / ChannelConstants.SEGMENT_SIZE
            val i = (r % ChannelConstants.SEGMENT_SIZE).toInt()
            if (curSegment.id != id) {
                // If no segment is found, the reserved position is abandoned and the loop reserves
                // a new one.
                curSegment = channel.findSegmentReceive(id, curSegment) ?: continue
            }
            val updCellResult = channel.updateCellReceive(curSegment, i, r, select)
            when {
                updCellResult === ChannelConstants.SUSPEND -> {
                    // Remember where the waiting receiver is stored.
                    select.segment = curSegment
                    select.index = i
                    return Unit
                }
                updCellResult === ChannelConstants.RETRY ->
                    if (r < channel.sendersCounter) curSegment.tryRemoveCell()
                updCellResult === ChannelConstants.FAILED ->
                    error("unexpected")
                else -> {
                    // A value was taken, so the cell is cleared before the value is handed to the
                    // select.
                    curSegment.tryRemoveCell()
                    select.result = updCellResult
                    return Unit
                }
            }
        }
    }
}
