package com.amazon.aws.console.mobile.multiplatform.lib.service.catalog

import android.app.Application
import com.amazon.aws.console.mobile.multiplatform.lib.ClientConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.KMPACMAMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.PanoramaMetric
import com.amazon.aws.console.mobile.multiplatform.lib.region.model.KMPRegion
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.kmpOnStandIn

/** The catalog is fetched over HTTP from a local server standing in for the console API. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServiceCatalogRepositoryTest {
    private lateinit var server: HttpServer
    private var status = 200
    private val paths = mutableListOf<String>()
    private val metricNames = mutableListOf<String>()

    private val catalog = """{"services":[{"serviceId":"EC2","serviceName":"EC2","serviceDescription":"d",
        "serviceIcon":"ec2.svg","supportedRegions":[],"pageType":"layout","webURL":"w","arnServiceIds":["ec2"]}],
        "additionalServices":[{"serviceId":"lambda","serviceName":"Lambda","serviceDescription":"d",
        "serviceIcon":"lambda.svg","supportedRegions":[],"pageType":"layout","webURL":"w","arnServiceIds":[]}]}"""

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            paths += exchange.requestURI.toString()
            val body = (if (status == 200) catalog else "<html>down</html>").toByteArray()
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val region = KMPRegion("us-east-1", "US East", "N. Virginia", false)
        stopKoin()
        startKoin {
            modules(kmpOnStandIn(region) + module {
                single { ClientConfiguration(API_URL = "http://127.0.0.1:${server.address.port}", LAYOUT_VERSION = 7) }
                single<MetricServiceDelegate> {
                    object : MetricServiceDelegate {
                        override fun recordEvent(metric: KMPACMAMetric) {}
                        override fun log(metric: PanoramaMetric) {}
                        override fun putLogEvent(metric: CloudWatchMetric) { metricNames += metric.metric.name }
                        override fun startPerformanceTrace(name: String) {}
                        override fun endPerformanceTrace(name: String, attributes: Map<String, Int>?) {}
                        override fun cancelPerformanceTrace(name: String) {}
                    }
                }
            })
        }
    }

    @After
    fun stop() {
        stopKoin()
        server.stop(0)
    }

    @Test
    fun theCatalogIsFetchedOnceAndIndexesIconsByEveryServiceId() = runBlocking {
        val repository = ServiceCatalogRepository()
        repository.fetchIfNeeded()
        repository.fetchIfNeeded()

        assertEquals(1, paths.size)
        assertTrue(paths.single(), paths.single().startsWith("/2012-11-05/us-east-1/services?lv=7"))
        assertTrue(repository.isReady)
        assertEquals(listOf("EC2"), repository.services.value?.map { it.serviceId })
        // Lookups are case-insensitive and also go through the ARN service ids and the additional list.
        assertEquals("ec2.svg", repository.iconUrlFor("ec2"))
        assertEquals("lambda.svg", repository.iconUrlFor("LAMBDA"))
        // The network client records its own request metrics through the same service.
        assertEquals("acma_service_catalog_loaded", metricNames.last())
        assertFalse("acma_service_catalog_fetch_failure" in metricNames)
    }

    @Test
    fun aFailedRefreshKeepsTheCatalogAndRecordsTheStatus() = runBlocking {
        val repository = ServiceCatalogRepository()
        repository.fetchIfNeeded()
        status = 503
        repository.refresh()

        assertEquals("http_503", repository.lastFailureDetail.value)
        assertEquals("<html>down</html>", repository.lastFailureErrorBody.value)
        assertEquals("ec2.svg", repository.iconUrlFor("EC2"))
        assertEquals("acma_service_catalog_fetch_failure", metricNames.last())
    }

    @Test
    fun nothingIsFetchedWithoutALayoutVersion() = runBlocking {
        val config: ClientConfiguration = org.koin.core.context.GlobalContext.get().get()
        config.LAYOUT_VERSION = 0
        val repository = ServiceCatalogRepository()
        assertTrue(runCatching { repository.fetchIfNeeded() }.isFailure)
        assertFalse(repository.isReady)
        assertNull(repository.lastFailureDetail.value)
        assertEquals(0, paths.size)
    }
}
