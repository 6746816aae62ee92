package app.support

import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.WebSocketSession

object WebSocketClose {
    // Sends a close frame and flushes; any failure on the way is ignored.
    @JvmStatic
    public suspend fun WebSocketSession.sendAndAwait(reason: CloseReason) {
        try {
            this.send(Frame.Close(reason))
            this.flush()
        } catch (e: Throwable) {
        }
    }

    @JvmStatic
    public suspend fun WebSocketSession.sendNormalClose() {
        // 1000 is the WebSocket normal-closure code. It is sent here with an empty reason text.
        sendAndAwait(CloseReason(1000.toShort(), ""))
    }
}
