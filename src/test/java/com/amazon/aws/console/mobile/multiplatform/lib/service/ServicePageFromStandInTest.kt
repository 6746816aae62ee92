package com.amazon.aws.console.mobile.multiplatform.lib.service

import android.app.Application
import com.amazon.aws.console.mobile.multiplatform.lib.ClientConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentity
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentityType
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.KMPACMAMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.PanoramaMetric
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPConnectionType
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPNetworkingInterceptorDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPReachabilityServiceInterface
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkHttpClient
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkRequestTransformerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.ACMANetworkAuthData
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.ACMANetworkHeaders
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.HttpClientConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.region.model.KMPRegion
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.DataFetcher
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.DataFetcherInterface
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.LayoutFetcher
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.LayoutFetcherInterface
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.ServicePageRepository
import com.amazon.aws.miroza.MirozaRenderer
import app.miroza.mirozaAwsJson
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** A service page: its layout and its data come from the stand-in web services and render into components. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServicePageFromStandInTest {
    private val folder: File = Files.createTempDirectory("stub").toFile()
    private val server = StubServer(folder).start()

    @After
    fun stop() {
        stopKoin()
        server.stop()
        System.clearProperty("acma.stub.url")
    }

    @Test
    fun theLayoutRendersWithTheFetchedData() = runBlocking {
        val layout = """{"header": {"type": "header", "properties": {"constants": {"id": "head"},
            "instructions": {"title": [{"type": "path", "values": [["name"]]}]}}}, "body": []}"""
        File(folder, "layout.json").writeText(JsonObject(mapOf("layout" to JsonPrimitive(layout))).toString())
        File(folder, "instances.json").writeText("""{"name": "web-1"}""")
        System.setProperty("acma.stub.url", server.url)
        val region = KMPRegion("eu-west-1", "Europe", "Ireland", false)
        stopKoin()
        startKoin {
            modules(module {
                single { Json { ignoreUnknownKeys = true } }
                single { ClientConfiguration() }
                single<MetricServiceDelegate> {
                    object : MetricServiceDelegate {
                        override fun recordEvent(metric: KMPACMAMetric) {}
                        override fun log(metric: PanoramaMetric) {}
                        override fun putLogEvent(metric: CloudWatchMetric) {}
                        override fun startPerformanceTrace(name: String) {}
                        override fun endPerformanceTrace(name: String, attributes: Map<String, Int>?) {}
                        override fun cancelPerformanceTrace(name: String) {}
                    }
                }
                single<KMPRegionManagerInterface> {
                    object : KMPRegionManagerInterface {
                        override fun getCurrentRegionForKMP() = region
                        override fun getDefaultRegionForKMP() = region
                        override suspend fun getListOfRegionsForKMP() = listOf(region)
                    }
                }
                single<KMPReachabilityServiceInterface> {
                    object : KMPReachabilityServiceInterface {
                        override fun startInKMP() {}
                        override fun stopInKMP() {}
                        override fun isNetworkAvailableInKMP() = true
                        override fun getConnectionTypeInKMP() = KMPConnectionType.values().first()
                    }
                }
                single<NetworkRequestTransformerInterface> {
                    object : NetworkRequestTransformerInterface {
                        override suspend fun getACMANetworkHeaders(headers: Map<String, String>, pid: String) = headers
                        override suspend fun getAuthDataForIdentity(identity: KMPIdentity?, headers: Map<String, String>, skipMbtc3Header: Boolean) =
                            ACMANetworkAuthData(ACMANetworkHeaders(headers.toMutableMap()), "", "")
                        override fun identityARN(): String? = null
                        override fun regionId() = region.id
                    }
                }
                single<IdentityServiceDelegate> {
                    object : IdentityServiceDelegate {
                        override fun getCookiesValuesForKMP(domain: String) = ""
                        override fun getCurrentIdentityForKMP() =
                            KMPIdentity("k", "id", "alice", null, KMPIdentityType.IAM, region.id, "arn:aws:iam::111122223333:user/alice", 0L)
                    }
                }
                single<KMPNetworkingInterceptorDelegate> { KMPNetworkingInterceptorDelegate { _, _ -> } }
                single<KMPAuthenticationManagerInterface> {
                    object : KMPAuthenticationManagerInterface {
                        override suspend fun getACMACredentialsForKMP() = ACMACredentials("AKID", "secret", "token")
                        override suspend fun getCredentialsForACMAFeed() = null
                        override suspend fun getSessionForKMP(appName: String) = null
                    }
                }
                single { NetworkHttpClient(configuration = HttpClientConfiguration()) }
                single<LayoutFetcherInterface> { LayoutFetcher(get(), get()) }
                single<DataFetcherInterface> { DataFetcher(get(), get()) }
            })
        }
        val repository = ServicePageRepository("instances", "ec2", "instances", 1, "instances", emptyMap(),
            pageRequestCustomData = null, pagination = null)

        val page = repository.execute(MirozaRenderer(json = mirozaAwsJson, debug = false)).getOrThrow()

        assertEquals("web-1", page.header?.title)
    }
}
