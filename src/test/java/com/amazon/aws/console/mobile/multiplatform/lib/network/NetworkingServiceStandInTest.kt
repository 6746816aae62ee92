package com.amazon.aws.console.mobile.multiplatform.lib.network

import com.amazon.aws.console.mobile.multiplatform.lib.ProdConfig
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.API
import com.amazon.aws.console.mobile.multiplatform.lib.region.model.KMPRegion
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.kmpOnStandIn

/** The kmp networking service's full-URL calls (the assistant's answer ratings) go where the app's engine sends them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkingServiceStandInTest {
    // The stand-in (acma.stub.url): it keeps the paths it is asked for
    private val paths = CopyOnWriteArrayList<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            paths += exchange.requestURI.path
            exchange.sendResponseHeaders(200, 2)
            exchange.responseBody.use { it.write("{}".toByteArray()) }
        }
        start()
    }

    @Before
    fun setUp() {
        System.setProperty("acma.stub.url", "http://127.0.0.1:${server.address.port}")
        startKoin { modules(kmpOnStandIn(KMPRegion("us-east-1", "US East", "N. Virginia", false)) + module { single<API> { ProdConfig.INSTANCE.api } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop(0)
        System.clearProperty("acma.stub.url")
    }

    @Test
    fun aRatingPostedToTheFeedbackAddressReachesTheStandIn() = runBlocking {
        val response = NetworkingService().requestUrl(ProdConfig.INSTANCE.api.FEEDBACK_URL, emptyMap(), HttpMethod.Post,
            mapOf("name" to JsonPrimitive("ThumbsResponse")))

        assertEquals(200, response.code)
        assertEquals(listOf("/aperture/feedback/submit"), paths)
    }
}
