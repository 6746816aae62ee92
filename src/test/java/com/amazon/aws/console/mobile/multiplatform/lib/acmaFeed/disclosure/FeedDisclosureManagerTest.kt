package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.disclosure

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentity
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentityType
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.KMPACMAMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.PanoramaMetric
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The home feed's disclosure: enabling it is stored for the signed-in identity only, so another
 * identity on the same device is asked again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedDisclosureManagerTest {
    private var arn = "arn:aws:iam::111122223333:user/alice"

    @After
    fun stop() = stopKoin()

    @Test
    fun acknowledgementIsKeptPerIdentity() = runBlocking {
        stopKoin()
        startKoin {
            modules(module {
                single<Context> { RuntimeEnvironment.getApplication() }
                single { FeedDisclosureStorage() }
                single<IdentityServiceDelegate> {
                    object : IdentityServiceDelegate {
                        override fun getCookiesValuesForKMP(domain: String) = ""
                        override fun getCurrentIdentityForKMP() =
                            KMPIdentity("k", "id", "alice", null, KMPIdentityType.IAM, "us-east-1", arn, 0L)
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
            })
        }
        val manager = FeedDisclosureManager()
        assertFalse(manager.isAcknowledgedForCurrentIdentity())

        assertTrue(manager.acknowledge())
        withTimeout(10_000) { manager.acknowledged.first { it } }
        assertTrue(manager.isAcknowledgedForCurrentIdentity())

        arn = "arn:aws:iam::444455556666:user/bob"
        assertFalse(manager.isAcknowledgedForCurrentIdentity())
    }
}
