package app.deeplink.resolver

import analytics.ACMAMetric
import analytics.CloudWatchMetric
import analytics.EventRecorder
import analytics.MetricParameter
import android.app.Application
import app.cookies.IdentityManager
import app.cookies.IdentityResolver
import com.amazon.aws.console.mobile.multiplatform.lib.preferences.KMPPreferences
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.bind
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

import com.amazon.aws.console.mobile.core.objects.PageType
import com.amazon.aws.console.mobile.deeplink.model.DeepLinkResolverRequest
import com.amazon.aws.console.mobile.deeplink.model.DeepLinkResolverResponse
import org.junit.Assert.assertNull
import testsupport.StandInTest
import testsupport.consoleOnStandIn

/** A console link resolved through the stand-in's deeplinkresolver answer: the page, service, region and scope it names; a failed call gives null. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkResolverTest : StandInTest() {
    private val json = Json { ignoreUnknownKeys = true }
    private lateinit var session: IdentityManager

    @After
    fun stop() {
        stopKoin()
    }

    private fun start() {
        System.setProperty("acma.stub.url", server.url)
        val app = RuntimeEnvironment.getApplication()
        val recorder = object : EventRecorder {
            override fun trackEvent(event: ACMAMetric) {}
            override fun recordEvents(events: List<CloudWatchMetric>) {}
            override fun recordMessage(message: MetricParameter) {}
            override fun recordMessages(messages: List<MetricParameter>) {}
        }
        session = IdentityManager(app, KMPPreferences("test.identity"), json)
        startKoin {
            modules(consoleOnStandIn(app, json), module {
                single<EventRecorder> { recorder }
                single<IdentityResolver> { session }
                single { DeepLinkResolverApiImpl() } bind AsyncOperations::class
            })
        }
        session.identityLiveData.value = Identity("111122223333", "111122223333", "me", null, IdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/me", 0L)
    }

    @Test
    fun consoleLinkResolvesToItsPage() = runBlocking {
        File(folder, "deeplinkresolver.json").writeText(
            """{"region":"eu-west-1","serviceId":"ec2","pageType":"layout","navigationTarget":"instances/list","scope":"REGIONAL"}"""
        )
        start()
        val response = DeepLinkResolver().resolveDeepLink(DeepLinkResolverRequest(url = "https://eu-west-1.console.aws.amazon.com/ec2/home#Instances:"))!!

        assertEquals("ec2", response.serviceId)
        assertEquals(PageType.LAYOUT, response.pageType)
        assertEquals("eu-west-1", response.region)
        assertEquals(DeepLinkResolverResponse.Scope.REGIONAL, response.scope)
    }

    @Test
    fun failedResolutionGivesNull() = runBlocking {
        // No deeplinkresolver data file: the stand-in answers 404.
        start()
        assertNull(DeepLinkResolver().resolveDeepLink(DeepLinkResolverRequest(url = "https://console.aws.amazon.com/nowhere")))
    }
}
