package com.amazon.aws.console.mobile.signin.signin_native.ui

import analytics.EventRecorder
import analytics.MetricParameter
import analytics.MetricsListener
import android.app.Application
import android.widget.Button
import android.widget.EditText
import androidx.room.Room
import app.analytics2.AnalyticsManager
import app.analytics3.CountlyAnalytics
import app.config.AwsConsoleUrls
import app.cookies.IdentityManager
import app.identity.store.IdentityRepository
import app.ui2.ToolbarActivity
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.SessionStore
import com.amazon.aws.console.mobile.multipass.networking.NetworkClient
import com.amazon.aws.console.mobile.multipass.ui.FederatedCallback
import com.amazon.aws.console.mobile.multipass.ui.LoginViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.preferences.KMPPreferences
import com.amazon.aws.console.mobile.signin.identity_repository.db.IdentityDatabase
import com.amazon.aws.fennoria.biometrics.BiometricsManager
import fennoria.store.FennoriaStore
import fennoria.store.NavHeaderBinding
import identities.IdentitiesStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FederatedLoginFragmentTest {
    class HostActivity : ToolbarActivity(), FederatedCallback {
        val opened = mutableListOf<String>()

        override fun openFederationUrl(url: String) {
            opened.add(url)
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun bareDomainIsHandedOnAsHttpsUrl() {
        val (activity, database) = showForm()
        val view = activity.supportFragmentManager.findFragmentByTag("federated")!!.requireView()
        val domain = view.findViewById<EditText>(R.id.text_input_edit_domain)!!
        val submit = view.findViewById<Button>(R.id.submit_button)!!

        // Neither a scheme nor a dot: not a sign-in URL.
        domain.setText("mycompany")
        assertFalse(submit.isEnabled)
        domain.setText("mycompany.example.com")
        assertTrue(submit.isEnabled)
        submit.performClick()

        assertEquals(listOf("https://mycompany.example.com"), activity.opened)
        assertEquals("https://mycompany.example.com", activity.getViewModel<LoginViewModel>().federatedUrl)
        database.close()
    }

    /** A sign-in URL that is plain http is refused with the invalid-domain message: nothing is opened. */
    @Test
    fun aPlainHttpUrlIsNotOpened() {
        val (activity, database) = showForm()
        val view = activity.supportFragmentManager.findFragmentByTag("federated")!!.requireView()
        view.findViewById<EditText>(R.id.text_input_edit_domain)!!.setText("http://mycompany.example.com")
        view.findViewById<Button>(R.id.submit_button)!!.performClick()

        assertEquals(emptyList<String>(), activity.opened)
        assertEquals(activity.getString(R.string.federated_login_invalid_domain), ShadowToast.getTextOfLatestToast())
        database.close()
    }

    /** The form in its host, with the sign-in view model it hands the URL to (over an in-memory identity database). */
    private fun showForm(): Pair<HostActivity, IdentityDatabase> {
        val json = Json { ignoreUnknownKeys = true }
        val database = Room.inMemoryDatabaseBuilder(app, IdentityDatabase::class.java).build()
        val urls = AwsConsoleUrls("", "", "", "3.24.0", "", "", "", "", "", "", "", "", "", "", "", "", "", "", emptyList())
        startKoin {
            androidContext(app)
            modules(module {
                single<EventRecorder> { AnalyticsManager(app, CoroutineScope(Dispatchers.Default)) }
                single { CountlyAnalytics(app) }
                single<MetricsListener> {
                    object : MetricsListener {
                        override fun onMetric(metric: MetricParameter) {}
                        override fun onMetrics(list: MutableList<Any?>) {}
                    }
                }
                single { SessionStore(app) }
                single { FennoriaStore(app, NavHeaderBinding { }) }
                single { BiometricsManager(app, get()) }
                viewModel {
                    LoginViewModel(
                        com.amazon.aws.console.mobile.data.identity.IdentityRepository(IdentityRepository(database),
                            IdentityManager(app, KMPPreferences("federated_test"), json), KMPPreferences("federated_test"), get(), json),
                        get(), NetworkClient(), urls, IdentitiesStore(), app
                    )
                }
            })
        }
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, FederatedLoginFragment.newInstance(), "federated")
            .commitNow()
        return activity to database
    }
}
