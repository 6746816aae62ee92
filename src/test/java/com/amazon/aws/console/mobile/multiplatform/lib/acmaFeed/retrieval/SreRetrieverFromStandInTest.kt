package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval

import android.app.Application
import com.amazon.aws.console.mobile.multiplatform.lib.ClientConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentity
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPNetworkingInterceptorDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkHttpClient
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkRequestTransformerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.ACMANetworkAuthData
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.ACMANetworkHeaders
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.HttpClientConfiguration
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
 * The feed's on-device retrieval of operational signals from the stand-in web services: CloudWatch's
 * DescribeAlarms and EC2's DescribeInstanceStatus answer in the query protocol's XML, and each alarm
 * in ALARM state and each instance status becomes one client signal for the feed agent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SreRetrieverFromStandInTest {
    private val folder: File = Files.createTempDirectory("stub").toFile()
    private val server = StubServer(folder).start()

    @After
    fun stop() {
        stopKoin()
        server.stop()
        System.clearProperty("acma.stub.url")
    }

    @Test
    fun alarmsAndInstanceStatusesBecomeSignals() = runBlocking {
        File(folder, "DescribeAlarms.json").writeText(
            """{"MetricAlarms":[
              {"AlarmName":"web-cpu-high","AlarmArn":"arn:aws:cloudwatch:us-east-1:111122223333:alarm:web-cpu-high","StateValue":"ALARM"},
              {"AlarmName":"db-free-storage","AlarmArn":"arn:aws:cloudwatch:us-east-1:111122223333:alarm:db-free-storage","StateValue":"OK"}]}"""
        )
        File(folder, "DescribeInstanceStatus.json").writeText(
            """{"DescribeInstanceStatusResponse":{"instanceStatusSet":{"item":[
              {"instanceId":"i-0abc","instanceStatus":{"status":"impaired"}}]}}}"""
        )
        System.setProperty("acma.stub.url", server.url)
        val region = KMPRegion("us-east-1", "US East", "N. Virginia", false)
        stopKoin()
        startKoin {
            modules(module {
                single { Json { ignoreUnknownKeys = true } }
                single { ClientConfiguration() }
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
                single<KMPRegionManagerInterface> {
                    object : KMPRegionManagerInterface {
                        override fun getCurrentRegionForKMP() = region
                        override fun getDefaultRegionForKMP() = region
                        override suspend fun getListOfRegionsForKMP() = listOf(region)
                    }
                }
                single { NetworkHttpClient(configuration = HttpClientConfiguration()) }
            })
        }

        val signals = SreRetriever().retrieve(ACMACredentials("AKID", "secret", "token"), "us-east-1")

        assertEquals(signals.toString(), listOf("cloudwatch:DescribeAlarms", "ec2:DescribeInstanceStatus"), signals.map { it.title })
        assertEquals(listOf("arn:aws:cloudwatch:us-east-1:111122223333:alarm:web-cpu-high"), signals[0].candidateArns)
    }
}
