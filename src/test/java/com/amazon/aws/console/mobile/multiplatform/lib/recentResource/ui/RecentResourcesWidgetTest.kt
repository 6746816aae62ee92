package com.amazon.aws.console.mobile.multiplatform.lib.recentResource.ui

import android.app.Application
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentity
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentityType
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.KMPACMAMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.PanoramaMetric
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.model.RecentResource
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.model.RecentResourceConfig
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.RecentResourceManager
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.RecentResourceManagerTest
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.RecentResourceRepository
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.viewmodel.RecentResourcesViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.service.catalog.ServiceCatalogRepository
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsClock
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsSystemClock
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The home screen's recent resources card lists the visited resources; a tap opens one and logs its position. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecentResourcesWidgetTest {
    private val logged = mutableListOf<String>()
    private val identities = object : IdentityServiceDelegate {
        override fun getCookiesValuesForKMP(domain: String) = ""
        override fun getCurrentIdentityForKMP() =
            KMPIdentity("k", "id", "alice", null, KMPIdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/alice", 0L)
    }
    private val metrics = object : MetricServiceDelegate {
        override fun recordEvent(metric: KMPACMAMetric) {}
        override fun log(metric: PanoramaMetric) {}
        override fun putLogEvent(metric: CloudWatchMetric) { logged += metric.metric.name }
        override fun startPerformanceTrace(name: String) {}
        override fun endPerformanceTrace(name: String, attributes: Map<String, Int>?) {}
        override fun cancelPerformanceTrace(name: String) {}
    }

    @After
    fun stopContainer() {
        stopKoin()
    }

    @Test
    fun visitedResourcesAreListedAndATapOpensOne() {
        stopKoin()
        startKoin {
            modules(module {
                single<com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.RecentResourceDatabase> {
                    RecentResourceManagerTest.DatabaseInMemory()
                }
                single { RecentResourceRepository() }
                single<IdentityServiceDelegate> { identities }
                single<MetricServiceDelegate> { metrics }
                single { ServiceCatalogRepository() }
                single<AwsClock> { AwsSystemClock() }
            })
        }
        val manager = RecentResourceManager()
        runBlocking {
            manager.record(RecentResource("arn:aws:s3:::logs", "logs", "s3:bucket", "us-east-1"))
            manager.record(RecentResource("arn:aws:lambda:us-west-2:111122223333:function:api", "api", "lambda:function", "us-west-2"))
        }
        val opened = mutableListOf<String>()
        val viewModel = RecentResourcesViewModel(manager)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            RecentResourcesWidget(viewModel, RecentResourceConfig(onResourceClick = { opened += it.arn }))
        }
        ShadowLooper.idleMainLooper()
        val root = ((controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView)
            .getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode

        val shown = texts(root)
        assertEquals("Recent resources", shown.first())
        assertEquals(listOf("api", "lambda:function · us-west-2", "logs", "s3:bucket · us-east-1"), shown.drop(1))
        assertTrue("ui_recent_resource_show_list" in logged)
        // The second row (position 1): the header is the first clickable node.
        clickable(root)[2].config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf("arn:aws:s3:::logs"), opened)
        assertTrue("ui_recent_resource_index_t_1" in logged)

        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }

    private fun clickable(node: SemanticsNode): List<SemanticsNode> =
        (if (SemanticsActions.OnClick in node.config) listOf(node) else emptyList()) +
            node.children.flatMap { clickable(it) }
}
