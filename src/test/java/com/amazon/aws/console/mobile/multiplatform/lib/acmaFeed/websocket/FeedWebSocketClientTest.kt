package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.websocket

import android.app.Application
import com.amazon.aws.console.mobile.multiplatform.lib.ClientConfiguration
import java.net.ServerSocket
import java.security.MessageDigest
import java.util.Base64
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The feed's WebSocket reports its connect latency: once the socket opens, a Connected metric
 * event goes to the client's metric callback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedWebSocketClientTest {
    private val server = ServerSocket(0)

    @After
    fun stop() {
        stopKoin()
        server.close()
    }

    @Test
    fun openingTheSocketReportsConnected() = runBlocking {
        // A one-shot WebSocket peer: it accepts the upgrade, then closes the session.
        thread(isDaemon = true) {
            runCatching {
                while (true) server.accept().use { socket ->
                    val lines = socket.getInputStream().bufferedReader().let { r -> generateSequence { r.readLine() }.takeWhile { it.isNotEmpty() }.toList() }
                    val key = lines.first { it.startsWith("Sec-WebSocket-Key:", ignoreCase = true) }.substringAfter(':').trim()
                    val accept = Base64.getEncoder().encodeToString(
                        MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray())
                    )
                    val out = socket.getOutputStream()
                    out.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
                    out.flush()
                    Thread.sleep(300)
                    out.write(byteArrayOf(0x88.toByte(), 0))
                    out.flush()
                    Thread.sleep(300)
                }
            }
        }
        stopKoin()
        startKoin { modules(module { single { ClientConfiguration() } }) }
        val events = mutableListOf<FeedWebSocketMetricEvent>()
        val client = FeedWebSocketClient()
        client.onMetricEvent = { events += it }

        withTimeoutOrNull(15_000) { runCatching { client.connect("127.0.0.1", server.localPort) } }

        assertTrue(events.toString(), events.any { it is FeedWebSocketMetricEvent.Connected })
    }
}
