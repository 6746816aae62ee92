package com.amazon.aws.console.mobile.multiplatform.lib.support.api

import android.app.Application
import com.amazon.aws.console.mobile.multiplatform.lib.ClientConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentity
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentityType
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPConnectionType
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPNetworkingInterceptorDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPReachabilityServiceInterface
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.KMPACMAMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.PanoramaMetric
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkHttpClient
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkRequestTransformerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.ACMANetworkAuthData
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.ACMANetworkHeaders
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.HttpClientConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.CreateCaseRequest
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.DescribeCasesRequest
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportIssueType
import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.region.model.KMPRegion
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

/**
 * A support case created on the stand-in web services (acma.stub.url): CreateCase gives the case id,
 * DescribeCases on that id gives the display id the chat shows, as the case submission does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SupportCaseFromStandInTest {
    private val folder: File = Files.createTempDirectory("stub").toFile()
    private val server = StubServer(folder).start()
    private val credentials = ACMACredentials("AKID", "secret", "token")

    @After
    fun stop() {
        stopKoin()
        server.stop()
        System.clearProperty("acma.stub.url")
    }

    @Test
    fun createdCaseIsDescribedWithItsDisplayId() = runBlocking {
        startOnStandIn()
        val api = SupportApi()

        val created = api.createCase(
            credentials,
            CreateCaseRequest(SupportIssueType.TECHNICAL, "amazon-ec2", "instance-issue", "low", "EC2 will not start", "It stops at boot."),
        ).getOrThrow()
        val cases = api.describeCases(credentials, DescribeCasesRequest(caseIdList = listOf(created.caseId))).getOrThrow().cases

        assertEquals("case-111122223333-2026-7", created.caseId)
        assertEquals(listOf("1234567890"), cases.map { it.displayId })
        assertEquals(SupportIssueType.TECHNICAL, cases.single().issueType)
    }

    private fun startOnStandIn() {
        File(folder, "CreateCase.json").writeText("""{"caseId":"case-111122223333-2026-7"}""")
        File(folder, "DescribeCases.json").writeText(
            """{"cases":[{"caseId":"case-111122223333-2026-7","displayId":"1234567890","subject":"EC2 will not start",
            "status":"opened","issueType":"technical","serviceCode":"amazon-ec2","categoryCode":"instance-issue",
            "severityCode":"low","submittedBy":"alice@example.com","timeCreated":"2026-12-14T01:00:00Z","language":"en"}]}"""
        )
        System.setProperty("acma.stub.url", server.url)
        val region = KMPRegion("us-east-1", "US East", "N. Virginia", false)
        stopKoin()
        startKoin {
            modules(module {
                single { Json { ignoreUnknownKeys = true } }
                single { ClientConfiguration() }
                single<KMPReachabilityServiceInterface> {
                    object : KMPReachabilityServiceInterface {
                        override fun startInKMP() {}
                        override fun stopInKMP() {}
                        override fun isNetworkAvailableInKMP() = true
                        override fun getConnectionTypeInKMP() = KMPConnectionType.WiFi
                    }
                }
                single<IdentityServiceDelegate> {
                    object : IdentityServiceDelegate {
                        override fun getCookiesValuesForKMP(domain: String) = ""
                        override fun getCurrentIdentityForKMP() =
                            KMPIdentity("k", "id", "alice", null, KMPIdentityType.IAM, region.id, "arn:aws:iam::111122223333:user/alice", 0L)
                    }
                }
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
                single<NetworkRequestTransformerInterface> {
                    object : NetworkRequestTransformerInterface {
                        override suspend fun getACMANetworkHeaders(headers: Map<String, String>, pid: String) = headers
                        override suspend fun getAuthDataForIdentity(identity: KMPIdentity?, headers: Map<String, String>, skipMbtc3Header: Boolean) =
                            ACMANetworkAuthData(ACMANetworkHeaders(headers.toMutableMap()), "", "")
                        override fun identityARN(): String? = null
                        override fun regionId() = region.id
                    }
                }
                single<KMPNetworkingInterceptorDelegate> { KMPNetworkingInterceptorDelegate { _, _ -> } }
                single { NetworkHttpClient(configuration = HttpClientConfiguration()) }
            })
        }
    }
}
