package com.amazon.aws.console.mobile.signin.signin_native.ui

import analytics.EventRecorder
import analytics.MetricParameter
import analytics.MetricsListener
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.analytics2.AnalyticsManager
import app.analytics3.CountlyAnalytics
import app.config.AppConfiguration
import app.config.AwsConsoleUrls
import app.cookies.IdentityManager
import app.identity.store.IdentityRepository
import app.identity.store.updateIdentity
import app.region2.RegionManager
import app.region2.RegionProvider
import app.ui2.ToolbarActivity
import biometrics.SignInUseCase
import com.amazon.aws.console.mobile.SessionStore
import com.amazon.aws.console.mobile.multipass.networking.NetworkClient
import com.amazon.aws.console.mobile.multipass.ui.LoginViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.preferences.KMPPreferences
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.identity_repository.db.IdentityDatabase
import com.amazon.aws.fennoria.biometrics.BiometricsManager
import fennoria.store.FennoriaStore
import fennoria.store.NavHeaderBinding
import identities.IdentitiesStore
import identities.IdentityListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.idleUntil

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IdentitiesFragmentTest {
    class HostActivity : ToolbarActivity()

    private val app = RuntimeEnvironment.getApplication()
    private val metrics = mutableListOf<String>()

    @After
    fun tearDown() {
        stopKoin()
    }

    // Lets the main looper and Room's threads run until the condition holds.
    private fun waitFor(condition: () -> Boolean) {
        idleUntil(condition = condition)
        check(condition()) { "timed out" }
    }

    @Test
    fun storedIdentitiesAreListedOnce() {
        val json = Json { ignoreUnknownKeys = true }
        val database = Room.inMemoryDatabaseBuilder(app, IdentityDatabase::class.java).build()
        val urls = AwsConsoleUrls("", "", "", "3.24.0", "", "", "", "", "", "", "", "", "", "", "", "", "", "", emptyList())
        startKoin {
            androidContext(app)
            modules(module {
                single { IdentityRepository(database) }
                single<RegionProvider> { RegionManager(json, AppConfiguration(), get()) }
                single<EventRecorder> { AnalyticsManager(app, CoroutineScope(Dispatchers.Default)) }
                single { CountlyAnalytics(app) }
                single<MetricsListener> {
                    object : MetricsListener {
                        override fun onMetric(metric: MetricParameter) { metrics.add(metric.name) }
                        override fun onMetrics(list: MutableList<Any?>) {}
                    }
                }
                single { IdentityManager(app, KMPPreferences("identities_test"), json) }
                single { FennoriaStore(app, NavHeaderBinding { }) }
                single { BiometricsManager(app, get()) }
                single { SessionStore(app) }
                single { IdentitiesStore() }
                single { SignInUseCase() }
                single { com.amazon.aws.console.mobile.data.identity.IdentityRepository(get(), get(), KMPPreferences("identities_test"), get(), json) }
                viewModel { IdentityListViewModel() }
                viewModel { LoginViewModel(get(), get(), NetworkClient(), urls, get(), app) }
            })
        }
        val admin = Identity("key-1", "123456789012", "admin", null, IdentityType.IAM, "us-east-1", "arn:aws:iam::123456789012:user/admin", 2000L)
        val dev = Identity("key-2", "210987654321", "dev", null, IdentityType.Root, "eu-west-1", "arn:aws:iam::210987654321:root", 1000L)
        var stored = false
        CoroutineScope(Dispatchers.Main).launch {
            val repository = org.koin.core.context.GlobalContext.get().get<IdentityRepository>()
            repository.updateIdentity(admin)
            repository.updateIdentity(dev)
            stored = true
        }
        waitFor { stored }

        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, IdentitiesFragment.newInstance(), IdentitiesFragment.TAG)
            .commitNow()
        val view = activity.supportFragmentManager.findFragmentByTag(IdentitiesFragment.TAG)!!.requireView()
        val list = view.findViewById<RecyclerView>(com.amazon.aws.console.mobile.R.id.recycler_view)!!
        waitFor { list.childCount == 2 }

        // Every text of the screen, its views' and its Compose views': each identity shows once, as a swipe list row
        val shown = texts(view)
        assertEquals(listOf("admin", "dev"), shown.filter { it == "admin" || it == "dev" })
        assertEquals(listOf("admin", "dev"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
        assertEquals(View.VISIBLE, view.findViewById<ViewGroup>(com.amazon.aws.console.mobile.R.id.list_container)!!.visibility)
        assertTrue(view.findViewById<View>(com.amazon.aws.console.mobile.R.id.empty_state)!!.visibility != View.VISIBLE)
        assertTrue(metrics.contains("id_count"))
        database.close()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }
}
