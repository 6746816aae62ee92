package app.featureflags

import analytics.ACMAMetric
import analytics.CloudWatchMetric
import analytics.EventRecorder
import analytics.MetricParameter
import android.app.Application
import app.cloudwatch.alarms.ConsoleRepository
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.StandInTest
import testsupport.consoleOnStandIn

/** Feature flags come from the stand-in web services' featureflags answer, per signed-in identity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureFlagsFetcherFromStandInTest : StandInTest() {
    private val json = Json { ignoreUnknownKeys = true }

    @After
    fun stop() {
        stopKoin()
    }

    private fun flags(features: String) = File(folder, "featureflags.json").writeText(
        """{"projects":[{"projectId":"01KPS0SJXQ1ECQP4PM1Q95Q0D4","features":{$features}},""" +
            """{"projectId":"other-project","features":{"not-asked":"true"}}]}"""
    )

    private fun identity(id: String) =
        Identity(id, id, id, null, IdentityType.IAM, "us-east-1", "arn:aws:iam::$id:user/me", 0L)

    @Test
    fun flagsOfTheSignedInIdentityAreFetchedOnceAndOnlyTrueEnables() = runBlocking {
        System.setProperty("acma.stub.url", server.url)
        val app = RuntimeEnvironment.getApplication()
        val metrics = mutableListOf<String>()
        val recorder = object : EventRecorder {
            override fun trackEvent(event: ACMAMetric) {}
            override fun recordEvents(events: List<CloudWatchMetric>) { events.forEach { metrics += it.metric.name } }
            override fun recordMessage(message: MetricParameter) {}
            override fun recordMessages(messages: List<MetricParameter>) {}
        }
        val session = IdentityManager(app, KMPPreferences("test.identity"), json)
        startKoin {
            modules(consoleOnStandIn(app, json), module {
                single<EventRecorder> { recorder }
                single<IdentityResolver> { session }
            })
        }
        val fetcher = FeatureFlagsFetcher(ConsoleRepository(json, org.koin.core.context.GlobalContext.get().get()), json, session, recorder)

        flags(""""layout-modernization-3-17-1":"true","recent-resource":"TRUE","arex-redesign":"false"""")
        session.identityLiveData.value = identity("111122223333")
        fetcher.fetchFlags()
        assertEquals(mapOf("layout-modernization-3-17-1" to true, "recent-resource" to false, "arex-redesign" to false), fetcher.flagsFlow.value)
        assertTrue(fetcher.isEnabled("layout-modernization-3-17-1"))
        assertFalse(fetcher.isEnabled("recent-resource"))
        assertFalse(fetcher.isEnabled("not-asked"))
        assertTrue("fms_ff_fetch_layout-modernization-3-17-1_true" in metrics)

        // The service now answers otherwise: the first identity keeps its cached flags, another one fetches.
        flags(""""layout-modernization-3-17-1":"false"""")
        fetcher.fetchFlags()
        assertTrue(fetcher.isEnabled("layout-modernization-3-17-1"))
        assertTrue("fms_ff_cache_layout-modernization-3-17-1_true" in metrics)
        session.identityLiveData.value = identity("444455556666")
        fetcher.fetchFlags()
        assertEquals(mapOf("layout-modernization-3-17-1" to false), fetcher.flagsFlow.value)
        session.identityLiveData.value = identity("111122223333")
        fetcher.fetchFlags()
        assertTrue(fetcher.isEnabled("layout-modernization-3-17-1"))
    }
}
