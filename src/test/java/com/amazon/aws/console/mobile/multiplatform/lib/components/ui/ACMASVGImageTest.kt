package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import testsupport.idleUntil

/** An SVG icon given by address is fetched over the network by the injected loader. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ACMASVGImageTest {
    private val asked = AtomicInteger()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/icon.svg") { exchange ->
            asked.incrementAndGet()
            val body = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"8\" height=\"8\"><rect width=\"8\" height=\"8\"/></svg>".toByteArray()
            exchange.responseHeaders.add("Content-Type", "image/svg+xml")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun stop() {
        server.stop(0)
        stopKoin()
    }

    @Test
    fun iconAddressIsFetched() {
        stopKoin()
        startKoin { modules(module { single { SvgImageLoaderProvider() } }) }
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            ACMASVGImage(data = "http://127.0.0.1:${server.address.port}/icon.svg", contentDescription = "icon")
        }
        idleUntil { asked.get() != 0 }
        assertEquals(1, asked.get())
        controller.destroy()
    }
}
