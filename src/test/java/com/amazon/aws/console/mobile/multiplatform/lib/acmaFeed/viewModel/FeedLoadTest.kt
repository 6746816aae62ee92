package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel

import android.app.Application
import android.content.ContentProvider
import android.os.Looper
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedStatus
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedViewModelConfig
import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.region.model.KMPRegion
import java.io.OutputStream
import java.net.ServerSocket
import java.security.MessageDigest
import java.util.Base64
import kotlin.concurrent.thread
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.idleUntil
import testsupport.kmpDelegates

/**
 * The home feed loads over its WebSocket: the agent's run streams the A2UI surface with its cards,
 * and once the run finishes the feed is DONE and counts the cards that have a title.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedLoadTest {
    private val server = ServerSocket(0)
    @Volatile private var runInput: String? = null

    @After
    fun stop() {
        stopKoin()
        server.close()
    }

    @Test
    fun feedRunShowsItsCards() {
        val viewModel = load(listOf(
            """{"type":"RUN_STARTED","threadId":"t","runId":"r"}""",
            """{"type":"CUSTOM","name":"a2ui","value":[
              {"version":"v0.9","createSurface":{"surfaceId":"feed","catalogId":"basic","sendDataModel":true}},
              {"version":"v0.9","updateComponents":{"surfaceId":"feed","components":[{"id":"root","component":"Column"}]}},
              {"version":"v0.9","updateDataModel":{"surfaceId":"feed","path":"/cards","value":[
                {"title":"Idle EC2 instances"},{"title":"Cost anomaly"},{"_shimmer":true}]}}]}""",
            """{"type":"RUN_FINISHED","threadId":"t","runId":"r"}""",
        ))

        assertEquals(viewModel.debugLogs.value.joinToString("\n"), FeedStatus.DONE, viewModel.feedStatus.value)
        assertEquals(2, viewModel.cardCount.value)
    }

    @Test
    fun runErrorEndsTheLoadInError() {
        val viewModel = load(listOf(
            """{"type":"RUN_STARTED","threadId":"t","runId":"r"}""",
            """{"type":"RUN_ERROR","message":"agent failed","code":"INTERNAL"}""",
            """{"type":"RUN_FINISHED","threadId":"t","runId":"r"}""",
        )) { it.debugLogs.value.any { log -> log.startsWith("RUN_FINISHED") } }

        // The agent's error, not a failed connection, ended the load, and its late RUN_FINISHED
        // does not turn it into a finished feed; no load time is recorded.
        assertEquals(FeedStatus.ERROR, viewModel.feedStatus.value)
        assertTrue(viewModel.debugLogs.value.toString(), "RUN_ERROR [INTERNAL]: agent failed" in viewModel.debugLogs.value)
        assertEquals(null, viewModel.lastLoadedAtMs.value)
    }

    @Test
    fun runInputNamesTheRegion() {
        load(listOf("""{"type":"RUN_STARTED","threadId":"t","runId":"r"}""", """{"type":"RUN_FINISHED","threadId":"t","runId":"r"}"""))

        // The agent builds the feed of the region that the run input names.
        assertEquals(runInput, "us-east-1", Json.parseToJsonElement(runInput!!).jsonObject["region"]?.jsonPrimitive?.content)
    }

    @Test
    fun runInputCarriesTheClientCapabilities() {
        // Compose resources' context provider, which the manifest declares: the capabilities file is read through it
        @Suppress("UNCHECKED_CAST")
        Robolectric.setupContentProvider(Class.forName("org.jetbrains.compose.resources.AndroidContextProvider") as Class<ContentProvider>)
        load(listOf("""{"type":"RUN_STARTED","threadId":"t","runId":"r"}""", """{"type":"RUN_FINISHED","threadId":"t","runId":"r"}"""))

        // The agent is told which catalog the app renders the feed's surface with.
        val capabilities = Json.parseToJsonElement(runInput!!).jsonObject["a2uiClientCapabilities"]!!
        assertEquals(runInput, "\"https://a2ui.org/specification/v0_9/basic_catalog.json\"",
            capabilities.jsonObject["v0.9"]?.jsonObject?.get("supportedCatalogIds")?.jsonArray?.singleOrNull()?.toString())
    }

    /** Loads the feed from a local peer that streams [events] as the feed agent's run, until [ended]. */
    private fun load(
        events: List<String>,
        ended: (FeedViewModel) -> Boolean = { it.feedStatus.value.let { s -> s == FeedStatus.DONE || s == FeedStatus.ERROR } },
    ): FeedViewModel {
        // A WebSocket peer standing in for the feed agent: it accepts the upgrade and streams the run.
        thread(isDaemon = true) {
            runCatching {
                server.accept().use { socket ->
                    val lines = socket.getInputStream().bufferedReader().let { r -> generateSequence { r.readLine() }.takeWhile { it.isNotEmpty() }.toList() }
                    val key = lines.first { it.startsWith("Sec-WebSocket-Key:", ignoreCase = true) }.substringAfter(':').trim()
                    val accept = Base64.getEncoder().encodeToString(
                        MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray())
                    )
                    val out = socket.getOutputStream()
                    out.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
                    events.forEach { textFrame(out, it) }
                    out.flush()
                    // The app's run input: one masked text frame.
                    val input = socket.getInputStream().apply { read() }
                    val length = (input.read() and 0x7f).let { if (it == 126) (input.read() shl 8) or input.read() else it }
                    val mask = input.readNBytes(4)
                    runInput = String(ByteArray(length) { (input.read() xor mask[it % 4].toInt()).toByte() })
                    Thread.sleep(2_000)
                }
            }
        }
        val region = KMPRegion("us-east-1", "US East", "N. Virginia", false)
        stopKoin()
        startKoin {
            modules(kmpDelegates(region) + module {
                single<KMPAuthenticationManagerInterface> {
                    object : KMPAuthenticationManagerInterface {
                        override suspend fun getACMACredentialsForKMP() = null
                        override suspend fun getCredentialsForACMAFeed() = null
                        override suspend fun getSessionForKMP(appName: String) = null
                    }
                }
            })
        }

        val viewModel = FeedViewModel()
        viewModel.initialize(FeedViewModelConfig(localServerUrl = "ws://127.0.0.1:${server.localPort}/ws"))
        viewModel.loadFeed()
        // the peer reads the run input after it has streamed the run, so the load can end first
        idleUntil { ended(viewModel) && runInput != null }
        viewModel.disconnect()
        shadowOf(Looper.getMainLooper()).idle()

        return viewModel
    }

    /** One unmasked text frame, as a server sends it. */
    private fun textFrame(out: OutputStream, text: String) {
        val payload = text.toByteArray()
        out.write(0x81)
        when {
            payload.size < 126 -> out.write(payload.size)
            else -> { out.write(126); out.write(payload.size shr 8); out.write(payload.size and 0xff) }
        }
        out.write(payload)
    }
}
