package com.amazon.aws.console.mobile.ui.service.home

import acma.AuthSessionManager
import analytics.CloudWatchMetric
import analytics.EventRecorder
import analytics.MetricParameter
import analytics.MetricsConstants
import analytics.MetricsListener
import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.work.impl.WorkManagerImpl
import app.analytics2.AnalyticsManager
import app.cookies.IdentityManager
import app.featureflags.FeatureFlagsFetcher
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.core.metrics.CloudWatchMetricLegacy
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.network_auth_model.model.ACMACredentials
import credentials.CachedIdentity
import java.io.File
import java.time.Duration
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.dsl.bind
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import testsupport.advanceUntil

/**
 * The services tab (ServicesHomeFragment on the app's own Koin and the stand-in) reports its load as
 * ServicesHomeScreen does: the list's load time once under p_l_time_srv_rt and p_l_time, and a
 * failed catalog load as a full-page error with the catalog's status code.
 */
@RunWith(RobolectricTestRunner::class)
class ServicesHomeLoadReportTest {
    private val messages = Collections.synchronizedList(mutableListOf<MetricParameter>())
    private val metrics = Collections.synchronizedList(mutableListOf<CloudWatchMetricLegacy>())
    private var server: StubServer? = null

    @After
    fun tearDown() {
        server?.stop()
        System.clearProperty("acma.stub.url")
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun theListsLoadTimeIsSentOnce() {
        val texts = openServicesTab(File("stubs/server/data")) { "Lambda" in it }
        assertTrue(texts.toString(), "Lambda" in texts)

        val loadTimes = messages.filter { it.name == "p_l_time_srv_rt" || it.name == "p_l_time" }
        assertEquals(loadTimes.toString(), listOf("p_l_time_srv_rt", "p_l_time"), loadTimes.map { it.name })
        assertEquals(loadTimes[0].version, loadTimes[1].version)
        assertTrue(loadTimes[0].version >= 0)
    }

    @Test
    fun aFailedCatalogIsReportedAsAFullPageError() {
        // The stand-in's data without the services catalog: it answers 404
        val data = File(System.getProperty("java.io.tmpdir"), "services-home-no-catalog").apply { deleteRecursively() }
        File("stubs/server/data").copyRecursively(data)
        File(data, "services.json").delete()

        openServicesTab(data) { it.any { text -> "404" in text } }

        val errors = messages.filter { it.name == "ui_services_rt_full_page_err" || it.name == "ui_services_full_page_err" }
        assertTrue(messages.toString(), errors.isNotEmpty() && errors.all { it.version == 1 })
        val fullPage = metrics.last { it.key == "ui_services_fpe" }
        assertEquals(1, fullPage.value)
        assertTrue(fullPage.detail, fullPage.detail!!.startsWith("404"))
        assertTrue(messages.none { it.name == "p_l_time_srv_rt" })
    }

    /** Signs in, shows the services tab on the stand-in serving [data] and returns its texts once [shown]. */
    private fun openServicesTab(data: File, shown: (List<String>) -> Boolean): List<String> {
        server = StubServer(data).start().also { System.setProperty("acma.stub.url", it.url) }
        val app = RuntimeEnvironment.getApplication()
        // The app's metrics, recorded here: messages through the listener, metrics through the uploader
        GlobalContext.get().loadModules(listOf(module {
            single<MetricsListener> {
                object : MetricsListener {
                    override fun onMetric(metric: MetricParameter) { messages += metric }
                    override fun onMetrics(list: MutableList<Any?>) { list.forEach { messages += it as MetricParameter } }
                }
            }
            single<MetricsConstants> {
                object : MetricsConstants {
                    override fun getScope(): CoroutineScope = CoroutineScope(Dispatchers.Unconfined)
                    override fun setScope(scope: CoroutineScope) {}
                    override fun recordEvents(events: List<CloudWatchMetric>, callerId: String?) {}
                    override fun recordMetric(metric: CloudWatchMetricLegacy, callerId: String?) { metrics += metric }
                    override fun recordAction(action: CloudWatchMetric, callerId: String?) {}
                    override fun recordEventBatch(list: List<CloudWatchMetricLegacy>, callerId: String?) { metrics += list }
                }
            }
            single { AnalyticsManager(app, CoroutineScope(Dispatchers.Unconfined)) } bind EventRecorder::class
        }), allowOverride = true)
        val identity = Identity("id-1", "111122223333", "me", null, IdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/me", 0L)
        GlobalContext.get().get<IdentityManager>().apply { currentIdentity = identity; identityLiveData.value = identity }
        GlobalContext.get().get<AuthSessionManager>().cachedSession = CachedIdentity(
            identity.arn, null, "cookie", "mbtc3", System.currentTimeMillis(), ACMACredentials("id", "key", "token"),
        )
        runBlocking { GlobalContext.get().get<FeatureFlagsFetcher>().fetchFlags() }

        val controller = Robolectric.buildActivity(ServicesHostActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        controller.setup()
        val fragment = ServicesHomeFragment().apply { arguments = Bundle() }
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val viewRoot = (fragment.requireView() as ComposeView).getChildAt(0) as ViewRootForTest
        val texts = { viewRoot.measureAndLayoutForTest(); texts(viewRoot.semanticsOwner.unmergedRootSemanticsNode) }
        advanceUntil { shown(texts()) }
        // A few more frames: a recomposition sends no second load time
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        val result = texts()
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        return result
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }
}
